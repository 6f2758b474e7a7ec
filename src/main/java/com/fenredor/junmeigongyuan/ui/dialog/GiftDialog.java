/*
 * A one-field input dialog. initView shows the title given at construction and registers both
 * buttons. onViewClick either validates the trimmed text and returns it through the tag and the
 * listener, or closes on cancel. Blank input shows a toast and keeps the dialog open.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

/**
 * Asks for one line of text under the title. On confirm the text becomes the dialog's tag and the
 * listener is told; an empty text is refused.
 */
public class GiftDialog extends BaseDialog {
    private String title;
    private EditText et_content;

    public GiftDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_gift;
    }

    @Override
    protected void initWindow() {
        // Spans the screen width, wraps its height and is centered.
        windowDeploy(-1.0F, -2.0F, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        TextView tv_title = getView(R.id.tv_title);
        tv_title.setText(title);
        et_content = getView(R.id.et_content);
        setOnClickListener(R.id.btn_cancel);
        setOnClickListener(R.id.btn_confirm);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                String text = et_content.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty.
                if (AppUtil.isEmpty(text)) {
                    MyToast.show(getContext(), "内容不能为空");
                    return;
                }
                // The tag holds the trimmed text, which the listener reads with getTag and a cast
                // to String.
                setTag(text);
                // The listener has to be set before confirm, as it is called without a check.
                getListener().onDlgConfirm(this);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
