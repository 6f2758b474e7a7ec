package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;

/**
 * A warning with a title and a text: confirm tells the listener, cancel only closes.
 */
public class ChatBeforeDialog extends BaseDialog {
    private String title, content;

    public ChatBeforeDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_chatbefore;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1.0F, -2.0F, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        ((TextView) getView(R.id.tv_title)).setText(title);
        ((TextView) getView(R.id.tv_content)).setText(content);
        setOnClickListener(R.id.btn_cancel);
        setOnClickListener(R.id.btn_confirm);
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
