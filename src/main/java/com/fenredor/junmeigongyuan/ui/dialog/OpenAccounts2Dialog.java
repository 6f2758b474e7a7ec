/*
 * Presents two options: tapping one sets tag "A" or "B", calls onDlgConfirm and closes, while
 * tv_cancel only closes. When built for a main account, the ll_A row is hidden, leaving B and
 * cancel. The back key and outside taps cannot close it.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class OpenAccounts2Dialog extends BaseDialog {
    TextView tv_A, tv_B, tv_cancel;
    LinearLayout ll_A;
    /**
     * Set only through the constructor, so it is in place before initData reads it to decide
     * whether ll_A is shown.
     */
    boolean isMainAccounts = false;

    public OpenAccounts2Dialog(Context context, boolean isMainAccounts) {
        super(context);
        this.isMainAccounts = isMainAccounts;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_openaccounts2;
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
        ll_A = getView(R.id.ll_A);
    }

    @Override
    protected void initData() {
        if (isMainAccounts) {
            ll_A.setVisibility(View.GONE);
        }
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
        // Every click reaches this dismiss, whether or not the listener was called.
        dismiss();
    }
}
