/*
 * Lets the user pick an occupation from six radio buttons and passes the result to the listener as
 * a String tag; the sixth button stands for free text typed into et_other. Cancel just closes.
 * Confirm builds the text, checks it, sets the tag, calls onDlgConfirm and closes. The back key
 * and outside taps cannot dismiss it.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.List;

public class ModifyJobDialog extends BaseDialog {
    private EditText et_other;
    private RadioButton rb_1, rb_2, rb_3, rb_4, rb_5, rb_6;
    List<CheckBox> list;

    public ModifyJobDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_modifyjob;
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
        getViewAndClick(R.id.btn_cancel);
        getViewAndClick(R.id.btn_confirm);

        rb_1 = getView(R.id.rb_1);
        rb_2 = getView(R.id.rb_2);
        rb_3 = getView(R.id.rb_3);
        rb_4 = getView(R.id.rb_4);
        rb_5 = getView(R.id.rb_5);
        rb_6 = getView(R.id.rb_6);
        et_other = getView(R.id.et_other);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The checks run in order and each checked button overwrites content, so the last
                // checked one wins. With nothing checked, the empty string is passed on.
                String content = "";
                if (rb_1.isChecked()) {
                    content = rb_1.getText().toString();
                }
                if (rb_2.isChecked()) {
                    content = rb_2.getText().toString();
                }
                if (rb_3.isChecked()) {
                    content = rb_3.getText().toString();
                }
                if (rb_4.isChecked()) {
                    content = rb_4.getText().toString();
                }
                if (rb_5.isChecked()) {
                    content = rb_5.getText().toString();

                }
                // rb_6 uses the typed text rather than its own label. An empty entry blocks
                // confirmation with a toast and keeps the dialog open.
                if (rb_6.isChecked()) {
                    content = et_other.getText().toString();
                    if (AppUtil.isEmpty(content)) {
                        MyToast.show(getContext(), "请填写职业");
                        return;
                    }
                }
                // The tag is set before onDlgConfirm so the listener reads the chosen occupation
                // from it.
                setTag(content);
                getListener().onDlgConfirm(this);
                dismiss();
                break;
        }
    }
}
