/*
 * Account-settings menu that opens one of three screens: change phone number, change password, or
 * account status. Layout inflation and view binding happen in onCreate. Only the three row ids
 * listed in @OnClick are routed to onViewClick.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;

/**
 * 个人中心 - 设置 - 账号设置
 */
public class AccountSettingActivity extends BaseActivity {
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;

    @Override
    public void initView() {
        setTitle("账号设置");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_phone,R.id.ll_modify, R.id.ll_account})
    @Override
    public void onViewClick(View v) {
        // Each case launches its target through startAct and passes no extra data. A view id
        // missing from @OnClick never reaches this switch.
        switch (v.getId()) {
            case R.id.ll_phone://更换手机号
                startAct(ReplacePhone2Activity.class);
                break;
            case R.id.ll_modify://修改密码
                startAct(MineResetPasswordActivity.class);
                break;
            case R.id.ll_account://账号状态
                startAct(AccountStateActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_accountsetting);
        ButterKnife.bind(this);
    }
}
