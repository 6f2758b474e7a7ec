/*
 * Bottom sheet of five share targets. A tap on ll_wechat, ll_friend, ll_qq, ll_qzone or ll_weibo
 * reports tag "1" to "5" in that order, then the dialog closes. The back key and outside taps
 * close it without calling the listener.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;

//分享
public class ShareDialog extends BaseDialog {
    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_share;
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
        getViewAndClick(R.id.ll_qq);
        getViewAndClick(R.id.ll_qzone);
        getViewAndClick(R.id.ll_weibo);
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
            case R.id.ll_qq:
                setTag("3");
                break;
            case R.id.ll_qzone:
                setTag("4");
                break;
            case R.id.ll_weibo:
                setTag("5");
                break;
        }

        // Each of the five registered views sets its tag before this call, so the listener can
        // read the choice.
        getListener().onDlgConfirm(this);
        dismiss();
    }

}
