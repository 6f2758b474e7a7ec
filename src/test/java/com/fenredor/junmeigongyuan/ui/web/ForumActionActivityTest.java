/*
 * Tests the activity detail screen opened by id: the description handed to the web view, the
 * sign-up button's text, and the list of signed-up members and their cards. It also signs up,
 * including from a second screen that was opened before the first signed up and so still offers
 * sign-up.
 */
package com.fenredor.junmeigongyuan.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.home.AccountDetails1Activity;

import org.junit.Test;

public class ForumActionActivityTest extends AppTest {

    /** the screen as a row of the Activities tab opens it, once its sign-up button shows */
    public static ForumActionActivity open(long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        ForumActionActivity action = start(ForumActionActivity.class, bundle);
        // The button becomes visible only once the detail has loaded, so callers can read its text
        // at once.
        waitFor(() -> action.findViewById(R.id.tv_btn).getVisibility() == View.VISIBLE);
        return action;
    }

    /** the names in the tab of the members signed up */
    private static String members(ForumActionActivity action) {
        // checkbox_2 switches the list to the signed-up members. Waiting until every adapter item
        // has a laid-out child lets the loop read all of them.
        click(action, R.id.checkbox_2);
        RecyclerView list = action.findViewById(R.id.rl_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Name and id text run together per row, giving for example 林先生(100001)王阿姨(100003) for
            // two rows.
            names.append(text(list.getChildAt(i), R.id.tv_name)).append(text(list.getChildAt(i), R.id.tv_id));
        }
        return names.toString();
    }

    @Test
    public void detailShowsTheDescriptionAndTheMembersWhoseCardsOpen() throws Exception {
        loginAs("100001");
        ForumActionActivity action = open(2);
        MyWebView web = action.findViewById(R.id.web);
        // The description reaches the web view through loadDataWithBaseURL, whose last call the
        // shadow records.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>活动地点：西湖边。</p><p>欢迎报名。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("已报名", text(action.findViewById(R.id.tv_btn), R.id.tv_btn));
        assertEquals("林先生(100001)王阿姨(100003)", members(action));

        RecyclerView list = action.findViewById(R.id.rl_list);
        // The second row is 王阿姨, so her card opens with accountId 100003 in the TAG_BUNDLE bundle.
        list.getChildAt(1).findViewById(R.id.ll_main).performClick();
        Intent card = nextStarted();
        assertEquals(AccountDetails1Activity.class.getName(), card.getComponent().getClassName());
        assertEquals("100003", card.getBundleExtra("TAG_BUNDLE").getString("accountId"));
    }

    @Test
    public void signUpPutsTheMemberAmongThoseSignedUpAndLeavesANotice() {
        loginAs("100001");
        ForumActionActivity action = open(1);
        // Opened before signing up, this screen keeps offering sign-up, so its later tap reaches
        // the server as a repeat.
        ForumActionActivity stale = open(1);
        TextView button = action.findViewById(R.id.tv_btn);
        assertEquals("立即报名", button.getText().toString());
        click(action, R.id.tv_btn);
        waitForToast("报名已成功，正在审核中");
        assertEquals("已报名", button.getText().toString());
        // The new member is listed after the one already signed up.
        assertEquals("王阿姨(100003)林先生(100001)", members(action));
        // The newest server message is type 15, addressed to the member who signed up.
        assertEquals("100001", server.list("messages").get(0).getString("accountId"));
        assertEquals(15, server.list("messages").get(0).getIntValue("type"));

        click(stale, R.id.tv_btn);
        waitForToast("您已报名该活动");
        // The repeat is refused with a toast and adds no application, leaving two.
        assertEquals(2, server.list("activities").get(0).getJSONArray("applications").size());

        // Activity 12's button shows 报名已截止 as soon as it loads.
        assertEquals("报名已截止", ((TextView) open(12).findViewById(R.id.tv_btn)).getText().toString());
    }
}
