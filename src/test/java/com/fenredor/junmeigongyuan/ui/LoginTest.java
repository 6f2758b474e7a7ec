/*
 * Drives login end to end. For a signed-out user the splash screen opens the login screen, and a
 * correct phone and password lead to the main screen. A successful login saves the token, account
 * id, HX id and phone, and after that a second launch goes straight to the main screen. Wrong
 * input keeps the login screen open with a toast and saves nothing.
 */
package com.fenredor.junmeigongyuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void launcherOpensLoginThenTheMainScreen() throws Exception {
        start(SplashActivity.class);
        LoginActivity login = follow(nextStarted());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        Intent[] next = new Intent[1];
        // The login request is asynchronous, so a one-slot array lets the lambda keep the first
        // intent that gets started.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The phone 13800000001 signs in as member 100001, so the saved token must equal the one
        // the server holds for that member.
        assertEquals(server.member("100001").getString("token"), MyApplication.myShare.getString("TOKEN"));
        assertEquals("100001", MyApplication.myShare.getString("ACCOUNTS_ID"));
        assertEquals("100001", MyApplication.myShare.getString("HX_ID_"));
        assertEquals("13800000001", MyApplication.myShare.getString("phone_"));

        // With a token now saved, the splash screen skips login.
        start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyPhoneIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        // An empty phone is refused before any request is sent, so the toast is already there
        // without waiting.
        assertEquals("请输入手机号！", lastToast());

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        // The toast text comes from the server's reply to the wrong password; no screen opens and
        // the token stays empty.
        waitForToast("密码错误");
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        assertEquals("", MyApplication.myShare.getString("TOKEN"));
    }
}
