/*
 * Drives one journey against the test server. Logged in as 100001, the test opens the more menu on
 * 100003's card and reaches the customer-service list. It opens a chat from the first row, sends a
 * message, and then opens a report on the agent from the chat title. Each step waits for loaded
 * data or a started intent before it reads views, because those loads finish after the click.
 */
package com.fenredor.junmeigongyuan.ui.hx;

import static com.fenredor.junmeigongyuan.AppTest.row;
import static com.fenredor.junmeigongyuan.ui.home.AccountDetails1ActivityTest.card;
import static com.fenredor.junmeigongyuan.ui.home.AccountDetails1ActivityTest.menu;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.home.ReportActivity;
import com.fenredor.junmeigongyuan.ui.mine.KeFuListActivity;

import org.junit.Test;

public class SendAMessageActivityTest extends AppTest {

    @Test
    public void chatWithCustomerServiceAndReportThem() throws Exception {
        loginAs("100001");
        menu(card("100003"), R.id.iv_more, R.id.menu_item4);
        KeFuListActivity staff = follow(nextStarted());
        RecyclerView list = staff.findViewById(R.id.lr_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("工作日 9:00-18:00", text(row(list, 0), R.id.tv_remarks));
        row(list, 0).findViewById(R.id.ll_main).performClick();
        SendAMessageActivity chat = follow(nextStarted());
        // The chat fragment is attached after the activity starts, so the lookup is retried until
        // the container holds one; reading it earlier would give null.
        waitFor(() -> chat.getSupportFragmentManager().findFragmentById(R.id.ec_layout_container) != null);
        // The chat view is walked by child position rather than by id: child 0 is the title bar,
        // child 1 wraps the message list and child 2 is the input row. Changing that order breaks
        // these casts.
        ViewGroup root = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.ec_layout_container).getView();
        ViewGroup title = (ViewGroup) root.getChildAt(0);
        ViewGroup messages = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        ViewGroup input = (ViewGroup) root.getChildAt(2);
        assertEquals("客服小美", ((TextView) title.getChildAt(0)).getText().toString());
        ((EditText) input.getChildAt(0)).setText("你好，我想咨询一下");
        input.getChildAt(1).performClick();
        assertEquals("你好，我想咨询一下", ((TextView) messages.getChildAt(0)).getText().toString());

        title.getChildAt(1).performClick();
        // The one-slot array lets the lambda keep the intent its successful poll returned, because
        // a lambda can only capture effectively final locals; the intent that is followed is the
        // one that was seen.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        ReportActivity report = follow(next[0]);
        assertEquals("客服小美", text(report.getWindow().getDecorView(), R.id.tv_name));
    }
}
