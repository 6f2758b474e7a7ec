package com.fenredor.junmeigongyuan.ui.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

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
    public void nobodyAnsweredShowsTheEmptyView() {
        loginAs("100002");
        MineIssueSetActivity set = start(MineIssueSetActivity.class);
        waitFor(() -> set.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
