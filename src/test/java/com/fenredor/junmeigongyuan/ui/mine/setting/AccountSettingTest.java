/*
 * Runs four account flows against the test server, each ending with logins on the login screen to
 * prove which credentials the server now accepts. The flows are changing the password after
 * checking the old one, and resetting a forgotten one with a code sent to the phone. The others
 * are moving the account to a new number and deactivating it.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountSettingTest extends AppTest {

    /** logs in on the login screen and tells whether it let me in */
    private boolean logsIn(String phone, String password) {
        // Clearing toasts first lets the wait below tell this attempt's toast from earlier ones.
        // The result is whether the login screen finished, since a refused login only leaves a
        // toast.
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitFor(() -> login.isFinishing() || lastToast() != null);
        return login.isFinishing();
    }

    private String code(String phone) {
        // Codes are stored under the full phone key, with the country prefix where one was chosen;
        // the result is null when none was sent.
        return server.db.getJSONObject("verifyCodes").getString(phone);
    }

    private <T extends Activity> T next(Class<T> cls) throws Exception {
        // A one-slot array lets the lambda keep the intent it polled. The class check fails the
        // test if a different screen started.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return follow(intent[0]);
    }

    @Test
    public void changeThePasswordAfterCheckingTheOldOne() throws Exception {
        loginAs("100001");
        MineResetPasswordActivity reset = start(MineResetPasswordActivity.class);
        type(reset, R.id.et_password, "abc124");
        click(reset, R.id.btn_next);
        waitForToast("原密码错误");
        // A wrong old password must not start the next screen.
        assertNull(nextStarted());
        type(reset, R.id.et_password, "abc123");
        click(reset, R.id.btn_next);
        waitForToast("操作成功");
        MineReset2PasswordActivity reset2 = next(MineReset2PasswordActivity.class);
        type(reset2, R.id.et_password, "12345678");
        type(reset2, R.id.et_password_confirm, "12345678");
        click(reset2, R.id.btn_next);
        // The all-digit 12345678 is refused for its format, while abc456 below is accepted.
        assertEquals("设置密码格式错误！", lastToast());
        type(reset2, R.id.et_password, "abc456");
        type(reset2, R.id.et_password_confirm, "abc457");
        click(reset2, R.id.btn_next);
        assertEquals("输入新密码与重复密码不一致！", lastToast());
        type(reset2, R.id.et_password_confirm, "abc456");
        click(reset2, R.id.btn_next);
        waitForToast("修改成功，重新登录");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The old password is now refused and the new one works.
        assertFalse(logsIn("13800000001", "abc123"));
        assertTrue(logsIn("13800000001", "abc456"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToMyPhone() throws Exception {
        loginAs("100002");
        MineResetPasswordActivity reset = start(MineResetPasswordActivity.class);
        click(reset, R.id.tv_forget);
        MineForget2Activity forget = next(MineForget2Activity.class);
        assertEquals("请输入绑定手机号：138000****收到的验证码", text(forget.getWindow().getDecorView(), R.id.tv_hint));
        // A send that fails offline can be tried again once back online.
        offline();
        click(forget, R.id.tv_verify);
        waitForToast("网络异常，请稍后再试");
        online();
        click(forget, R.id.tv_verify);
        waitForToast("验证码已发送");
        // Types a code sure to differ from the stored one: 111111 when the stored code is 000000,
        // else 000000.
        type(forget, R.id.et_verify, code("13800000002").equals("000000") ? "111111" : "000000");
        click(forget, R.id.btn_next);
        waitForToast("验证码错误");
        type(forget, R.id.et_verify, code("13800000002"));
        click(forget, R.id.btn_next);
        MineReset2PasswordActivity reset2 = next(MineReset2PasswordActivity.class);
        type(reset2, R.id.et_password, "new789");
        type(reset2, R.id.et_password_confirm, "new789");
        click(reset2, R.id.btn_next);
        waitForToast("修改成功，重新登录");
        assertTrue(logsIn("13800000002", "new789"));
    }

    @Test
    public void changeMyPhoneWithACodeThenLogInWithTheNewNumber() throws Exception {
        loginAs("100001");
        ReplacePhone2Activity replace = start(ReplacePhone2Activity.class);
        type(replace, R.id.et_phone, "13900000099");
        // a send that fails may be tried again
        offline();
        click(replace, R.id.tv_verify);
        waitForToast("网络异常，请稍后再试");
        online();
        // liner4 opens the country popup; item 1 switches the prefix to +852, and the code is then
        // stored under the key +85213900000099.
        click(replace, R.id.liner4);
        ListView countries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        countries.performItemClick(null, 1, 1);
        assertEquals("+852", text(replace.getWindow().getDecorView(), R.id.tv_mHeadline));
        click(replace, R.id.tv_verify);
        waitForToast("验证码已发送");
        assertTrue(code("+85213900000099") != null);

        // A fresh screen keeps the default +86 prefix, and the code sent there is the one
        // accepted.
        replace = start(ReplacePhone2Activity.class);
        type(replace, R.id.et_phone, "13900000099");
        click(replace, R.id.tv_verify);
        waitFor(() -> code("+8613900000099") != null);
        type(replace, R.id.et_verify, code("+8613900000099"));
        click(replace, R.id.btn_next);
        waitForToast("修改成功");
        // The new number is saved locally and the screen closes without starting another. Only the
        // new number logs in, still with the old password.
        assertEquals("13900000099", MyApplication.myShare.getString("phone_"));
        assertTrue(replace.isFinishing());
        assertNull(nextStarted());
        assertFalse(logsIn("13800000001", "abc123"));
        assertTrue(logsIn("13900000099", "abc123"));
    }

    @Test
    public void deactivateMyAccountThenItsLoginIsRefused() throws Exception {
        loginAs("100001");
        String deviceToken = MyApplication.myShare.getString("deviceToken");
        AccountSettingActivity settings = start(AccountSettingActivity.class);
        click(settings, R.id.ll_account);
        AccountStateActivity state = next(AccountStateActivity.class);
        click(state, R.id.btn_next);
        // Pressing next before ll_3 is tapped opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        click(state, R.id.ll_3);
        click(state, R.id.btn_next);
        clickInDialog(R.id.btn_confirm);
        next(LoginActivity.class);
        // Confirming starts the login screen and finishes both settings screens; the session token
        // is emptied while the device token is kept unchanged.
        assertTrue(state.isFinishing() && settings.isFinishing());
        assertEquals("", MyApplication.myShare.getString("TOKEN"));
        assertFalse(deviceToken.isEmpty());
        assertEquals(deviceToken, MyApplication.myShare.getString("deviceToken"));
        assertFalse(logsIn("13800000001", "abc123"));
        // The refused login shows the toast for a deactivated account.
        assertEquals("账号已注销", lastToast());
    }
}
