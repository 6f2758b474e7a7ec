/*
 * Final step of password reset. The code checks the new password and its repeat, then sends it
 * through ComUtil.encode along with the stored TOKEN. On success it clears app state and returns
 * to the login screen so the user signs in with the new password.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

/**
 * 我-设置-账号设置-修改密码-重置密码
 */
public class MineReset2PasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    public void initView() {
        setTitle("重置密码");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.btn_next})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The length must be 6 to 16 characters inclusive; 5 or 17 characters are
                // rejected.
                if (!(etPassword.getText().toString().length() >= 6 && etPassword.getText().toString().length() <= 16)) {
                    MyToast.show(context, "请输入6-16位新密码！");
                    return;
                }
                // 判断2次密码是否一致
                if (etPasswordConfirm.getText().toString().length() == 0) {
                    MyToast.show(context, "请输入重复密码！");
                    return;
                }
                if (!etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
                    MyToast.show(context, "输入新密码与重复密码不一致！");
                    return;
                }
                // Rejects the password when AppUtil classifies it as all numbers or all English
                // letters.
                if (AppUtil.isNumber(etPassword.getText().toString())||AppUtil.isEnglish(etPassword.getText().toString())){
                    MyToast.show(context, "设置密码格式错误！");
                    return;
                }

                // The password is sent only in the form ComUtil.encode returns. The stored TOKEN
                // identifies the account.
                ApiUtil.getApiService().updatePassword2(myShare.getString("TOKEN"), ComUtil.encode(etPassword.getText().toString()))
                        .compose(compose(bindToLifecycle()))
                        .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                            @Override
                            public void onHandleSuccess(String s, String msg) {
                                MyToast.show(context, "修改成功，重新登录");
                                // Only app-level state is cleared before the login screen opens;
                                // stored preferences are left as they are.
                                getApp().clear();
                                startAct(LoginActivity.class);
                            }

                        });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_minereset2);
        ButterKnife.bind(this);
    }

}
