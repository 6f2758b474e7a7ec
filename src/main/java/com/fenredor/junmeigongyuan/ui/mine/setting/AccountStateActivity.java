/*
 * Lets the user put the account into the cancelled state. Selecting the single option and pressing
 * next opens a confirmation dialog, and confirming sends setStatus with state 2. On a successful
 * reply the code signs out of the Hyphenate chat client, removes the Umeng push alias, and clears
 * stored preferences except the device token. It then clears app-level state and opens login. Each
 * step starts inside the previous step's callback, so a chat logout error stops the chain with a
 * toast and skips the cleanup.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.dialog.ServiceItemBackDialog;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.fenredor.junmeigongyuan.view.SpanRadioGroup;
import com.umeng.message.UTrack;

/**
 * 个人中心 - 设置 - 账号设置 - 账号状态
 */
public class AccountStateActivity extends BaseActivity {

    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rg_group)
    SpanRadioGroup rgGroup;

    @Override
    public void initView() {
        setTitle("账号状态");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.ll_3, R.id.btn_next})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_3:
                // A tap anywhere on the row checks its radio button, so the whole row works as the
                // touch target.
                rgGroup.check(R.id.rb_3);
                break;
            case R.id.btn_next:
                // Only rb_3 is handled. With nothing checked, the group returns -1 and pressing
                // next does nothing.
                switch (rgGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_3:
                        ServiceItemBackDialog dialog = new ServiceItemBackDialog(context,"确定要将账号设置成注销状态吗？");
                        dialog.setListener(new BaseDialog.IConfirmListener() {
                            @Override
                            public void onDlgConfirm(BaseDialog dlg) {
                                setState(2);
                            }
                        });
                        dialog.show();
                        break;
                }
                break;
        }
    }

    /**
     * The state is sent with the stored TOKEN. Only values 1 and 2 start the sign-out chain; any
     * other value just shows the server message.
     */
    private void setState(final int state) {
        ApiUtil.getApiService().setStatus(myShare.getString("TOKEN"), state)
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        MyToast.show(context, msg);
                        if (state == 2 || state == 1) {
                            EMClient.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    MyLog.e("环信退出成功");
                                    // The alias is removed using the stored account id. The
                                    // cleanup in the callback runs whether isSuccess is true or
                                    // false.
                                    getApp().getPushAgent().removeAlias(myShare.getString("ACCOUNTS_ID"), "alias_type", new UTrack.ICallBack() {
                                        @Override
                                        public void onMessage(boolean isSuccess, String message) {
                                            // deviceToken is read before clear() and written back
                                            // afterwards, so it survives the clear.
                                            String deviceToken = myShare.getString("deviceToken");
                                            myShare.clear();
                                            myShare.putString("deviceToken", deviceToken);
                                            getApp().clear();
                                            startAct(LoginActivity.class);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }

                                @Override
                                public void onError(int code, String message) {
                                    MyToast.show(context, "退出失败请重试！");
                                }
                            });

                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_accountstate);
        ButterKnife.bind(this);

    }
}
