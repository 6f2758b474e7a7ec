package com.fenredor.junmeigongyuan.ui.mine.minefollow;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;

import org.junit.Test;

public class IssueActivityTest extends AppTest {

    @Test
    public void showsTheAnswersOfOneMember() {
        loginAs("100001");
        Bundle bundle = new Bundle();
        bundle.putString("accountId", "100004");
        IssueActivity a = start(IssueActivity.class, bundle);
        RecyclerView list = a.findViewById(R.id.rl_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("1你喜欢旅行吗？", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("在家看书，或者去爬山。", text(list.getChildAt(1), R.id.et_issue));
    }
}
