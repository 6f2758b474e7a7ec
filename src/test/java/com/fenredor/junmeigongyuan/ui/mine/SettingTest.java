/*
 * Checks the settings screen for a logged-in user. The cases are sharing the app, removing someone
 * from the blacklist, loading a long blacklist only once, showing and clearing the image cache
 * size, the about page with its call button, and logging out. Outcomes are read from the recorded
 * list ShareAction.SHARES, toasts, shown dialogs, the test server's member record and
 * MyApplication.myShare.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.fenredor.junmeigongyuan.ui.mine.setting.AboutActivity;
import com.fenredor.junmeigongyuan.ui.mine.setting.BlackListActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

public class SettingTest extends AppTest {

    /**
     * Logs in as 100001 and starts the screen. Tests that seed the server do so before calling
     * this, so the screen's first load sees the seed.
     */
    private SettingActivity settings() {
        loginAs("100001");
        return start(SettingActivity.class);
    }

    @Test
    public void shareTheApp() {
        SettingActivity settings = settings();
        // The share count taken before the tap locates the new share at index `shares`, whatever
        // was recorded earlier.
        int shares = ShareAction.SHARES.size();
        click(settings, R.id.ll_share);
        clickInDialog(R.id.ll_friend);
        waitForToast("分享成功了！");
        assertEquals(shares + 1, ShareAction.SHARES.size());
        ShareAction share = ShareAction.SHARES.get(shares);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        assertEquals("君媒公园APP", share.getMedia().getTitle());
    }

    @Test
    public void removeSomeoneFromMyBlacklist() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.ll_blacklist);
        BlackListActivity blacklist = follow(nextStarted());
        RecyclerView list = blacklist.findViewById(R.id.rl_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("吴先生", text(list.getChildAt(0), R.id.tv_name));
        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        clickInDialog(R.id.btn_confirm);
        waitForToast("移除成功");
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, blacklist.findViewById(R.id.empty_view).getVisibility());
        assertTrue(server.member("100001").getJSONArray("blacklist").isEmpty());
    }

    @Test
    public void aLongBlacklistIsLoadedOnce() throws Exception {
        // Fifteen ids, 100002 to 100016, join the one already blacklisted, which makes 16 rows.
        for (int id = 100002; id <= 100016; id++) {
            server.member("100001").getJSONArray("blacklist").add("" + id);
        }
        click(settings(), R.id.ll_blacklist);
        BlackListActivity blacklist = follow(nextStarted());
        RecyclerView list = blacklist.findViewById(R.id.rl_list);
        // The wait also requires the loading dialog to be closed, so the count of shown dialogs is
        // stable before it is taken as the number of loads so far.
        waitFor(() -> list.getAdapter().getItemCount() == 16 && !ShadowDialog.getLatestDialog().isShowing());
        int requests = ShadowDialog.getShownDialogs().size();
        // The test scrolls to the last row, back to the first and to the last again. None of this
        // may start another load, so the dialog count must stay the same.
        row(list, 15);
        row(list, 0);
        row(list, 15);
        assertEquals(requests, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void seeTheImageCacheSizeAndClearIt() throws Exception {
        File cache = new File(MyApplication.getApp().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        // A file of 3*1024*1024/2 = 1572864 bytes in the image cache folder must show as 1.50MB.
        try (RandomAccessFile image = new RandomAccessFile(new File(cache, "1.0"), "rw")) {
            image.setLength(3 * 1024 * 1024 / 2);
        }
        SettingActivity settings = settings();
        assertEquals("1.50MB", text(settings.getWindow().getDecorView(), R.id.tv_cache));
        click(settings, R.id.ll_clear);
        // The toast and the new size are checked with no wait, so clearing and the refreshed label
        // both happen during the click.
        assertEquals("清理完成", lastToast());
        assertEquals("0.00MB", text(settings.getWindow().getDecorView(), R.id.tv_cache));
    }

    @Test
    public void readAbout() throws Exception {
        click(settings(), R.id.ll_about);
        AboutActivity about = follow(nextStarted());
        assertEquals(" V1.0.4", text(about.getWindow().getDecorView(), R.id.tv_version));
        assertEquals("010-00000000", text(about.getWindow().getDecorView(), R.id.tv_mobile));
        click(about, R.id.ll_contact);
        // The contact tap asks for a permission with request code 2004. The test grants CALL_PHONE
        // and feeds the result back by hand, with 0 being PERMISSION_GRANTED, after which a tel:
        // intent for the shown number must start.
        assertEquals(2004, shadowOf(about).getLastRequestedPermission().requestCode);
        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.onRequestPermissionsResult(2004, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        assertEquals("tel:010-00000000", nextStarted().getDataString());
    }

    @Test
    public void logOutKeepingTheDeviceToken() {
        SettingActivity settings = settings();
        // The device token is read before logout, so it can be checked unchanged after TOKEN and
        // ACCOUNTS_ID are cleared to empty strings.
        String deviceToken = MyApplication.myShare.getString("deviceToken");
        click(settings, R.id.tv_logout);
        clickInDialog(R.id.btn_confirm);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("", MyApplication.myShare.getString("TOKEN"));
        assertEquals("", MyApplication.myShare.getString("ACCOUNTS_ID"));
        assertTrue(!deviceToken.isEmpty() && deviceToken.equals(MyApplication.myShare.getString("deviceToken")));
    }
}
