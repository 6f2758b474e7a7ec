/*
 * Checks the screen of the user's own activities and the detail page opened from a row. The screen
 * has three tabs switched by checkboxes, each listing a different set. One test fills every tab
 * past one page and checks that a failed page load recovers on a later scroll. Another signs up
 * through the forum's activity page and checks that the activity then appears under the first tab.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.web.ForumActionActivityTest;
import com.fenredor.junmeigongyuan.ui.web.MineActionWebActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;

import org.junit.Test;

public class MineActionTest extends AppTest {

    /** waits until the tab shown lists just these activities */
    private static RecyclerView shows(MineActionActivity screen, String... names) {
        waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.rl_list);
            StringBuilder shown = new StringBuilder();
            // The null check lets the poll run before the list is inflated. The comma after every
            // title makes the match exact, so names A and B expect "A,B,", and any extra or
            // missing row fails.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                shown.append(text(list.getChildAt(i), R.id.tv_title)).append(',');
            }
            return shown.toString().equals(String.join(",", names) + ",");
        });
        return screen.findViewById(R.id.rl_list);
    }

    @Test
    public void seeMyActivitiesUnderEachTabAndOpenOne() throws Exception {
        loginAs("100001");
        MineActionActivity screen = start(MineActionActivity.class);
        shows(screen, "相亲交友会第2期");
        click(screen, R.id.checkbox_2);
        shows(screen, "相亲交友会第3期");
        click(screen, R.id.checkbox_3);
        shows(screen, "相亲交友会第4期");
        // On the third tab, the first tab's marker v_1 is hidden and v_3 is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.v_1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_3).getVisibility());
        click(screen, R.id.checkbox_1);
        shows(screen, "相亲交友会第2期").getChildAt(0).performClick();

        MineActionWebActivity detail = follow(nextStarted());
        // Index 1 of the server's activities is the one behind 第2期, so its dates and content are
        // what the detail page must show.
        JSONObject activity = server.list("activities").get(1);
        View root = detail.getWindow().getDecorView();
        assertEquals("状态：我已申请", text(root, R.id.tv_state));
        assertEquals("活动地点：浙江省-杭州市-西湖区", text(root, R.id.tv_address));
        assertEquals("活动时间：" + AppUtil.getDateTime(activity.getLongValue("startDate"), "yyyy/MM/dd") + "-"
                + AppUtil.getDateTime(activity.getLongValue("endDate"), "yyyy/MM/dd"), text(root, R.id.tv_time));
        // The description is loaded into the WebView as data, so the shadow's last loaded data is
        // compared with the stored content.
        assertEquals(activity.getString("content"), shadowOf(detail.<android.webkit.WebView>getView(R.id.web)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScrollInEachTab() {
        loginAs("100001");
        // Each of the first 12 activities gets an application from 100001 with status 1, 2 and 3,
        // so every tab holds more rows than its first page of 10.
        for (int i = 0; i < 12; i++) {
            for (int status = 1; status <= 3; status++) {
                server.db.getJSONArray("activities").getJSONObject(i).getJSONArray("applications")
                        .add(new JSONObject().fluentPut("accountId", "100001").fluentPut("status", status));
            }
        }
        MineActionActivity screen = start(MineActionActivity.class);
        for (int tab : new int[]{R.id.checkbox_1, R.id.checkbox_2, R.id.checkbox_3}) {
            click(screen, tab);
            RecyclerView list = screen.findViewById(R.id.rl_list);
            waitFor(() -> list.getAdapter().getItemCount() == 10);
            // Each tab pages on its own, so the offline-then-online scroll is repeated per tab,
            // with 13 as the total expected after recovery.
            scrollOfflineThenOnline(list, 9, 13);
        }
    }

    @Test
    public void anActivityISignUpForShowsUnderApplied() {
        loginAs("100001");
        // Signing up for the forum's first activity makes 第1期 appear before 第2期 under the default
        // tab.
        click(ForumActionActivityTest.open(1), R.id.tv_btn);
        waitForToast("报名已成功，正在审核中");
        shows(start(MineActionActivity.class), "相亲交友会第1期", "相亲交友会第2期");
    }
}
