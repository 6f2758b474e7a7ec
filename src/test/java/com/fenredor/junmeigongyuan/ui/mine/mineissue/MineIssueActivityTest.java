/*
 * Adds eight questions, ids 103 to 110, to the member's record on the server. It then checks that
 * scrolling the questions list to its end counts twelve rows, each shown once.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineissue;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.MineSteps;

import org.junit.Test;

public class MineIssueActivityTest extends AppTest {

    @Test
    public void tenQuestionsShowOnceWhenScrolledToTheEnd() {
        // loginAs returns the member's server record, so questions added to its array are the ones
        // the screen loads.
        JSONArray questions = loginAs("100001").getJSONArray("questions");
        for (int i = 3; i <= 10; i++) {
            questions.add(new JSONObject().fluentPut("id", 100 + i).fluentPut("question", "问题" + i));
        }
        MineIssueActivity mine = start(MineIssueActivity.class);
        RecyclerView list = mine.findViewById(R.id.rl_list);
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(12, MineSteps.rowsAtTheEnd(list));
    }
}
