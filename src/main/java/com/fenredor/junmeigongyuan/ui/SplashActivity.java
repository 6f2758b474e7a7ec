package com.fenredor.junmeigongyuan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;

/**
 * The launcher: the main screen when a login is stored, else the login screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean loggedIn = AppUtil.isNoEmpty(MyApplication.myShare.getString("TOKEN"));
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
