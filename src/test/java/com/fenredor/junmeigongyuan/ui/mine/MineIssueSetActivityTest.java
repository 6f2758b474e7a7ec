/*
 * Checks the list of people who answered the user's questions. Rows show the answerers' names, and
 * a tap opens that person's answers. A long list pages in on scroll without doubling rows, and a
 * user with no answerers sees the empty view.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.minefollow.IssueActivity;

import org.junit.Test;

public class MineIssueSetActivityTest extends AppTest {

    @Test
    public void listsWhoAnsweredAndOpensTheirAnswers() throws Exception {
        loginAs("100001");
        MineIssueSetActivity set = start(MineIssueSetActivity.class);
        ViewGroup list = set.findViewById(R.id.rl_list);
        // There are three children for two answerers, and the first is not an answerer row, so
        // names are read at positions 1 and 2.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("陈叔叔", text(list.getChildAt(1), R.id.tv_name));
        assertEquals("刘女士", text(list.getChildAt(2), R.id.tv_name));
        MineSteps.tap(list.getChildAt(1));
        IssueActivity answers = follow(nextStarted());
        ViewGroup rows = answers.findViewById(R.id.rl_list);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("1你喜欢旅行吗？", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("在家看书，或者去爬山。", text(rows.getChildAt(1), R.id.et_issue));
    }

    @Test
    public void manyAnswerersShowOnceWhenScrolledToTheEnd() {
        loginAs("100001");
        // Nine more answerers are added, 100006 to 100014; the ternary pads single digits, so 6
        // becomes 100006. Together with the three rows already shown, the end of the list must
        // hold exactly 12, so any page loaded twice would raise the count.
        for (int i = 6; i <= 14; i++) {
            server.db.getJSONArray("answers").add(new JSONObject().fluentPut("accountId", "100001")
                    .fluentPut("answerAccountId", "1000" + (i < 10 ? "0" : "") + i).fluentPut("createTime", i));
        }
        MineIssueSetActivity set = start(MineIssueSetActivity.class);
        RecyclerView list = set.findViewById(R.id.rl_list);
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(12, MineSteps.rowsAtTheEnd(list));
    }

    @Test
    public void nobodyAnsweredShowsTheEmptyView() {
        loginAs("100002");
        MineIssueSetActivity set = start(MineIssueSetActivity.class);
        // User 100002 has no answerers, so the empty view must become visible.
        waitFor(() -> set.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
