/*
 * A tap on ll_wechat reports tag "1" and a tap on ll_friend reports tag "2" to the listener, after
 * which the dialog closes. The back key or an outside tap closes it with no callback.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;

//微信分享
public class ShareDialog1 extends BaseDialog {
    public ShareDialog1(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_share1;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1.0F, -2.0F, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        getViewAndClick(R.id.ll_wechat);
        getViewAndClick(R.id.ll_friend);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                setTag("1");
                break;
            case R.id.ll_friend:
                setTag("2");
                break;
        }

        // The listener reads the tag set just above, so it has to be assigned before this call.
        getListener().onDlgConfirm(this);
        dismiss();
    }

}
