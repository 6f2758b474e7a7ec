package com.fenredor.junmeigongyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The base of the tests: the server replacement on a free port for each test, and the steps that
 * the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = new Server();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** stores the login of the seeded member with this account id, as the login screen does */
    protected JSONObject loginAs(String accountId) {
        JSONObject member = server.member(accountId);
        member.put("token", "token-" + accountId);
        MyApplication.myShare.putString("TOKEN", "token-" + accountId);
        MyApplication.myShare.putString("ACCOUNTS_ID", accountId);
        MyApplication.myShare.putString("HX_ID_", accountId);
        MyApplication.myShare.putString("phone_", member.getString("phone"));
        return member;
    }

    /** points the app at a port of this machine where nothing answers, as with no network */
    protected static void offline() {
        System.setProperty(ApiUtil.SERVER_PROPERTY, "http://127.0.0.1:1/jmsj/");
    }

    protected void online() {
        System.setProperty(ApiUtil.SERVER_PROPERTY, server.url());
    }

    /** scrolls to the last row with no network, then again with it, until the list holds rows */
    protected void scrollOfflineThenOnline(RecyclerView list, int last, int rows) {
        offline();
        row(list, last);
        waitForToast("网络异常，请稍后再试");
        online();
        ShadowToast.reset();
        row(list, 0);
        row(list, last);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** idles the main looper until the condition holds, or fails after ten seconds */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** the row at this position of the list (a header counts), scrolled into view */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** starts the screen as startAct(cls, bundle) does */
    public static <T extends Activity> T start(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("TAG_BUNDLE", bundle);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** the next screen that the app started, or null */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** starts the screen that the intent names, as the system would */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** clicks the view with this id in the dialog shown last */
    public static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View view(Fragment fragment) {
        return fragment.getView();
    }
}
