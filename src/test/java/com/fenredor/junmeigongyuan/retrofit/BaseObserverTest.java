/*
 * Checks how BaseObserver, the subscriber used for API calls, treats a reply. The first test sends
 * a real request with a token the server no longer accepts. It checks that the app signs out to
 * the login screen, clears the saved token and account id, and keeps the device token. The second
 * test feeds parsed replies straight into onNext and records which handler each ret value reaches.
 */
package com.fenredor.junmeigongyuan.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.MainActivity;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BaseObserverTest extends AppTest {

    @Test
    public void expiredTokenLogsOutKeepingTheDeviceToken() {
        loginAs("100001");
        String deviceToken = MyApplication.myShare.getString("deviceToken");
        assertTrue(!deviceToken.isEmpty());
        MainActivity main = start(MainActivity.class);
        // Giving the member a different token on the server makes the token saved at login stale,
        // so the next request is answered as an expired login.
        server.member("100001").put("token", "a newer login");

        ApiUtil.getApiService().selectAccountInfo(MyApplication.myShare.getString("TOKEN"))
                .compose(main.<BaseEntity<String>>compose(main.bindToLifecycle()))
                .subscribe(new BaseObserver<String>(main) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                    }
                });
        // The request is asynchronous; waiting until the main screen finishes lets the sign-out
        // complete before the preferences are read.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", MyApplication.myShare.getString("TOKEN"));
        assertEquals("", MyApplication.myShare.getString("ACCOUNTS_ID"));
        assertEquals(deviceToken, MyApplication.myShare.getString("deviceToken"));
    }

    @Test
    public void routesEachRetToItsHandler() {
        MainActivity main = start(MainActivity.class);
        final List<String> calls = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>(main) {
            @Override
            public void onHandleSuccess(String s, String msg) {
                calls.add("success " + s);
            }

            @Override
            public void onHandleOther(String s, int ret, String msg) {
                calls.add("other " + ret);
            }

            @Override
            public void onHandleError(int code, String message) {
                calls.add("error " + code);
            }
        };
        // From the expected list below: ret 1 goes to onHandleSuccess, ret 0 and 2 to 4 go to
        // onHandleOther, and ret 5 and -1 go to onHandleError with the ret as its code.
        for (int ret : new int[]{1, 0, 2, 3, 4, 5, -1}) {
            // Gson parses each reply so that BaseEntity is filled as a network reply would fill
            // it, with msg "m" and data "d".
            observer.onNext(new Gson().<BaseEntity<String>>fromJson("{\"ret\":" + ret + ",\"msg\":\"m\",\"data\":\"d\"}",
                    new TypeToken<BaseEntity<String>>() { }.getType()));
        }
        assertEquals("[success d, other 0, other 2, other 3, other 4, error 5, error -1]", calls.toString());
    }
}
