/*
 * An ID search box pinned to the top of the screen. tv_search is its only clickable view, so each
 * onViewClick is a search attempt. A blank ID leaves the dialog open with a toast; otherwise the
 * trimmed ID goes out as the tag and the dialog closes.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

/**
 * Search by ID: the typed ID becomes the dialog's tag, then the listener hears it.
 */
public class HomeSearchDialog extends BaseDialog {

    private EditText etId;

    public HomeSearchDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_homesearch;
    }

    @Override
    protected void initWindow() {
        // Full width at the top; a touch outside closes it without telling the listener.
        windowDeploy(-1.0F, -2.0F, Gravity.TOP);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        etId = getView(R.id.et_id);
        getViewAndClick(R.id.tv_search);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClick(View v) {
        String id = etId.getText().toString().trim();
        if (AppUtil.isEmpty(id)) {
            MyToast.show(getContext(), "请输入要搜索的ID");
            return;
        }
        // The listener reads the ID as a String through getTag, and it has to be set before the
        // search is tapped.
        setTag(id);
        getListener().onDlgConfirm(this);
        dismiss();
    }
}
