/*
 * Offers two choices, tv_A and tv_B, and reports the pick to the listener as tag "A" or "B";
 * tv_cancel only closes the dialog. The back key and outside taps are disabled, so one of the
 * three must be tapped.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class OpenAccountDialog extends BaseDialog {
    private TextView tv_A, tv_B, tv_cancel;

    public OpenAccountDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_openaccount;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-2.0F, -2.0F, Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.y = layoutParams.y + AppUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        tv_A = getViewAndClick(R.id.tv_A);
        tv_B = getViewAndClick(R.id.tv_B);
        tv_cancel = getViewAndClick(R.id.tv_cancel);
        // setFlags replaces every paint flag with just the underline, so anti-aliasing has to be
        // turned back on in the next call.
        tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_cancel.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_A:
                setTag("A");
                getListener().onDlgConfirm(this);
                break;
            case R.id.tv_B:
                setTag("B");
                getListener().onDlgConfirm(this);
                break;
        }
        // Runs for every registered click, including cancel, after any listener call.
        dismiss();
    }
}
