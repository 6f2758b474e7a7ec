/*
 * Checks the signed-in user's current password before a new one can be set. Tapping next validates
 * the typed text locally, then sends the stored TOKEN and the encoded text to checkPassword. A
 * successful response shows the server message and opens MineReset2PasswordActivity. The forget
 * link opens MineForget2Activity instead, with no check.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

//密码重置
public class MineResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    public void initView() {
        setTitle("修改密码");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {
    }

    @Override
    @OnClick({R.id.btn_next, R.id.tv_forget})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Length is tested first, so 5 or 17 characters get the 6–16 hint without reaching
                // the format test.
                if (etPassword.getText().toString().length() >= 6 && etPassword.getText().toString().length() <= 16) {
                    // The request goes out only when both AppUtil.isNumber and AppUtil.isEnglish
                    // return false for the typed text; any other result shows the format toast and
                    // nothing is sent.
                    if (!AppUtil.isNumber(etPassword.getText().toString()) && !AppUtil.isEnglish(etPassword.getText().toString())) {
                        // The server sees only the ComUtil.encode form of the password, tied to
                        // the user by the stored TOKEN.
                        ApiUtil.getApiService().checkPassword(myShare.getString("TOKEN"), ComUtil.encode(etPassword.getText().toString()))
                                .compose(compose(this.<String>bindToLifecycle()))
                                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                    @Override
                                    public void onHandleSuccess(String response, String message) {
                                        MyToast.show(context, message);
                                        startAct(MineReset2PasswordActivity.class);//密码设置
                                    }
                                });
                    } else {
                        MyToast.show(context, "设置密码格式错误！");
                    }
                } else {
                    MyToast.show(context, "请输入6-16位原密码！");
                }
                break;
            case R.id.tv_forget:
                startAct(MineForget2Activity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent data) {
        setContentView(R.layout.act_minereset);
        // Binding must follow setContentView so the @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
    }
}
