/*
 * Validates the two fields, then calls the login API with the stored device token. Only the
 * success callback acts: it saves the returned token and account id under keys other screens read,
 * then starts chat login and alias setup. It does not wait for either one before opening
 * MainActivity and finishing.
 */
package com.fenredor.junmeigongyuan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.MainActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.message.UTrack;

/**
 * 登录: phone and password. The account is stored, chat is logged in, the push alias is set and
 * the main screen opens.
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_login);
    }

    @Override
    public void initView() {
        setTitle("登录");
        etPhone = getView(R.id.et_phone);
        etPassword = getView(R.id.et_password);
        getViewAndClick(mContent, R.id.btn_login);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        final String phone = etPhone.getText().toString().trim();
        // Encoded before validation. The emptiness check below looks at the raw text, so a
        // password of spaces passes, unlike the phone, which is trimmed.
        final String password = ComUtil.encode(etPassword.getText().toString());
        if (AppUtil.isEmpty(phone)) {
            MyToast.show(context, "请输入手机号！");
            return;
        }
        if (etPassword.getText().length() == 0) {
            MyToast.show(context, "请输入密码！");
            return;
        }
        // The device token is whatever was stored under deviceToken earlier; the last argument is
        // always 1.
        ApiUtil.getApiService().login(phone, password, myShare.getString("deviceToken"), 1)
                .compose(compose(this.<String>bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // The success payload is a JSON string carrying accountId and token; a
                        // missing key yields null, which is passed on as is.
                        JSONObject json = JSON.parseObject(s);
                        String accountId = json.getString("accountId");
                        // TOKEN is the key AuthenticationActivity reads for its verifyId call.
                        myShare.putString("TOKEN", json.getString("token"));
                        myShare.putString("ACCOUNTS_ID", accountId);
                        // the chat id and the push alias are the account id
                        myShare.putString("HX_ID_", accountId);
                        myShare.putString("phone_", phone);
                        // The chat service gets the same encoded password that was sent to the
                        // server, not the typed text.
                        EMClient.getInstance().login(accountId, password, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                MyLog.e("环信登录成功");
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }

                            @Override
                            public void onError(int code, String message) {
                                // A failed chat login is only logged; the main screen opens
                                // regardless.
                                MyLog.e("环信登录失败: " + message);
                            }
                        });
                        getApp().getPushAgent().addAlias(accountId, "alias_type", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                            }
                        });
                        // Finishing after starting MainActivity keeps the login screen off the
                        // back stack.
                        startAct(MainActivity.class);
                        finish();
                    }
                });
    }
}
