package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;

/**
 * Asks to confirm putting the single on the blacklist; only confirm reaches the listener.
 */
public class DefriendDialog extends BaseDialog {

    public DefriendDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_defriend;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-2.0F, -2.0F, Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        getViewAndClick(R.id.btn_cancel);
        getViewAndClick(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            getListener().onDlgConfirm(this);
        }
        dismiss();
    }
}
