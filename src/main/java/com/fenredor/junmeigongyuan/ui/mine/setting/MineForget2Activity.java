/*
 * Second step of password reset. The user requests an SMS code for the phone number stored under
 * phone_, enters the code, and moves to the new-password screen once the server accepts it. The
 * flag field and the 60-second CountDownTimer work together to block repeat sends. flag is cleared
 * before a send, the timer starts only when the send succeeds, and flag becomes true again when
 * the timer finishes or the send fails.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

/**
 * 我-设置-账号设置-修改密码-重置密码2
 */
public class MineForget2Activity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_verify)
    TextView tvVerify;

    @Override
    public void initView() {
        setTitle("重置密码");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // The hint shows the first six characters of the stored phone followed by four asterisks,
        // so phone_ must hold at least six characters. For example, 12345678901 is shown as
        // 123456****.
        String phone = myShare.getString("phone_");
        phone = phone.substring(0, 6) + "****";
        tvHint.setText("请输入绑定手机号：" + phone + "收到的验证码");
    }


    @OnClick({R.id.btn_next, R.id.tv_verify})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The code must be non-empty and exactly 4 or 6 characters long. A 5-character
                // entry is rejected before any request is sent.
                if (AppUtil.isEmpty(etVerify.getText().toString())) {
                    MyToast.show(context, "请填写验证码！");
                    return;
                }
                if (!(etVerify.getText().toString().length() == 4 || etVerify.getText().toString().length() == 6)) {
                    MyToast.show(context, "请输入正确的验证码！");
                    return;
                }
                // forgotPassword receives the stored phone and the typed code. The next screen
                // opens only from the success callback.
                ApiUtil.getApiService().forgotPassword(myShare.getString("phone_"), etVerify.getText().toString())
                        .compose(compose(bindToLifecycle()))
                        .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                            @Override
                            public void onHandleSuccess(String s, String msg) {
                                MyToast.show(context, msg);
                                startAct(MineReset2PasswordActivity.class);
                            }
                        });
                break;
            case R.id.tv_verify:
                // flag is set false before the request, so taps during the send or the countdown
                // are ignored.
                if (flag) {
                    flag = false;
                    ApiUtil.getApiService().sendMessage(myShare.getString("phone_"))
                            .compose(compose(bindToLifecycle()))
                            .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {

                                @Override
                                public void onHandleSuccess(String s, String msg) {
                                    MyToast.show(context, msg);
                                    timer.start();
                                }

                                // Both the server-reported error and the transport error below
                                // restore flag so the user can retry at once, since the timer
                                // never started.
                                @Override
                                public void onHandleError(int code, String message) {
                                    super.onHandleError(code, message);
                                    flag = true;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    flag = true;
                                }
                            });
                }
                break;
        }
    }

    private boolean flag = true;
    /**
     * Counts down 60 seconds in one-second ticks. Each tick shows the remaining whole seconds; for
     * example, 59000 ms left gives 59000 / 1000 = 59, so the label reads "59s后重发".
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // If the activity is finishing, the timer is cancelled, but this tick still updates
            // the label.
            if (isFinishing()) {
                timer.cancel();
            }
            tvVerify.setText(millisUntilFinished / 1000 + "s后重发");
            tvVerify.setBackgroundResource(R.drawable.btn_register_verify_true);
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                timer.cancel();
            }
            // Only here, after the full minute, can the code button send again.
            flag = true;
            tvVerify.setText("重新获取");
            tvVerify.setBackgroundResource(R.drawable.btn_register_verify);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_mineforget2);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from touching views of the destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
