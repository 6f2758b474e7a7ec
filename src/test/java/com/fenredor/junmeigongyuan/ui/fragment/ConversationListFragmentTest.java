/*
 * Tests the Messages tab. open() signs in, switches to the tab, finds its list and waits until
 * page 1 has loaded and its loading dialog has closed. The tests read rows, open the screen a row
 * points to, scroll to load page 2, retry a page that failed while offline, and check that coming
 * back to the tab reloads page 1.
 */
package com.fenredor.junmeigongyuan.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.MainActivity;
import com.fenredor.junmeigongyuan.ui.message.MessageDetailsActivity;
import com.fenredor.junmeigongyuan.ui.mine.IntentionActivity;
import com.fenredor.junmeigongyuan.ui.mine.MineIssueSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConversationListFragmentTest extends AppTest {

    /**
     * Both are set by open(), which every test calls first.
     */
    private MainActivity main;
    private RecyclerView list;

    /** the Messages tab of the main screen, once its first page shows */
    private void open() {
        loginAs("100001");
        main = start(MainActivity.class);
        click(main, R.id.rb_message);
        // The fragment is found by type among those the manager holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) {
                list = f.getView().findViewById(R.id.rl_list);
            }
        }
        // showing the tab loads page 1 again: both loads end before the list is used
        waitFor(() -> rows() == 10 && list.getChildCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    private View row(int position) {
        return row(list, position);
    }

    /** the screen that a tap on the row opens */
    private String opens(int position) {
        row(position).performClick();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void readMessagesPageByPageAndOpenTheirTargets() throws Exception {
        open();
        assertEquals("系统消息1：您有一条新的通知", text(row(0), R.id.tv_content));
        assertEquals(IntentionActivity.class.getName(), opens(0));
        assertEquals(MineIssueSetActivity.class.getName(), opens(1));
        assertEquals(IntentionActivity.class.getName(), opens(3));
        // Bringing row 9, the last of page 1, into view loads page 2, which adds two messages for
        // 12 rows.
        row(9);
        waitFor(() -> rows() == 12);
        assertEquals(MineIssueSetActivity.class.getName(), opens(11));

        // Opening a message marks it read on the server, seen as the fifth stored message's isRead
        // turning to 1.
        row(4).performClick();
        View details = ((MessageDetailsActivity) follow(nextStarted())).getWindow().getDecorView();
        waitFor(() -> server.list("messages").get(4).getIntValue("isRead") == 1);
        assertEquals("系统消息5的全文：请留意您的账号动态。", text(details, R.id.tv_content));
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScroll() {
        open();
        // 9 is the row that starts the page 2 request, and 12 is the row count expected once that
        // page loads.
        scrollOfflineThenOnline(list, 9, 12);
    }

    @Test
    public void showingTheTabAgainReloadsTheFirstPage() {
        open();
        row(9);
        waitFor(() -> rows() == 12);
        // Back at the top before leaving the tab, with both pages loaded.
        row(0);
        click(main, R.id.rb_home);
        click(main, R.id.rb_message);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Only page 1 is left after the reload, so the count drops from 12 to 10.
        assertEquals(10, rows());
    }
}
