/*
 * A general confirm prompt with up to two text lines and two buttons whose text and visibility the
 * caller can override. Constructors and the chained setters only store values, and initView copies
 * them onto the views, so setters take effect only if called before initView reads the fields.
 * Confirm calls onDlgConfirm without setting a tag and closes; cancel just closes. The back key
 * and outside taps also close it.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;

public class ServiceItemBackDialog extends BaseDialog {
    private String content, cancel, confirm, content1;
    boolean cancelFlag, confirmFlag;
    Button btn_cancel, btn_confirm;

    public ServiceItemBackDialog(Context context) {
        super(context);
    }

    public ServiceItemBackDialog(Context context, String content) {
        super(context);
        this.content = content;
    }
    public ServiceItemBackDialog(Context context, String content, String cancel, String confirm) {
        super(context);
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    public ServiceItemBackDialog(Context context, String content, String content1, String cancel, String confirm) {
        super(context);
        this.content = content;
        this.content1 = content1;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    /**
     * A true flag hides that button; the default false leaves both shown.
     */
    public ServiceItemBackDialog setBtnGone(boolean confirmFlag, boolean cancelFlag){
        this.confirmFlag = confirmFlag;
        this.cancelFlag = cancelFlag;
        return this;
    }
    public ServiceItemBackDialog setBtnConfirm(String confirm){
        this.confirm = confirm;
        return this;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_serviceitemback;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-2.0F, -2.0F, Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.y = layoutParams.y + AppUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        btn_cancel = getViewAndClick(R.id.btn_cancel);
        btn_confirm = getViewAndClick(R.id.btn_confirm);
        TextView tv_content = getView(R.id.tv_content);
        TextView tv_content1 = getView(R.id.tv_content1);

        // Only values AppUtil.isNoEmpty accepts replace the layout's text; for any other value the
        // layout's own text stays.
        if (AppUtil.isNoEmpty(content)){
            tv_content.setText(content);
        }
        if (AppUtil.isNoEmpty(content1)){
            tv_content1.setText(content1);
        }
        if (AppUtil.isNoEmpty(cancel)){
            btn_cancel.setText(cancel);
        }
        if (AppUtil.isNoEmpty(confirm)){
            btn_confirm.setText(confirm);
        }
        // Visibility is set both ways, so each button follows its flag rather than the layout
        // default.
        if (confirmFlag){
            btn_confirm.setVisibility(View.GONE);
        }else {
            btn_confirm.setVisibility(View.VISIBLE);
        }
        if (cancelFlag){
            btn_cancel.setVisibility(View.GONE);
        }else {
            btn_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Nothing is put in the tag, so the listener learns only that confirm was tapped.
                getListener().onDlgConfirm(this);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

}
