package com.fenredor.junmeigongyuan.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.fenredor.junmeigongyuan.R;

/**
 * A dialog built at its first show: its layout, then initWindow, initView and initData. A click on
 * a view registered through getViewAndClick or setOnClickListener reaches onViewClick; the result
 * goes to the listener, with the dialog's tag.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    private IConfirmListener listener;
    private Object tag;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        initWindow();
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /** width and height as window sizes (-1 match the screen, -2 wrap the content) */
    protected void windowDeploy(float width, float height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    protected <T extends View> T getView(int id) {
        return findViewById(id);
    }

    protected <T extends View> T getViewAndClick(int id) {
        T view = getView(id);
        view.setOnClickListener(this);
        return view;
    }

    protected void setOnClickListener(int id) {
        getViewAndClick(id);
    }

    /** true when the touch falls outside the focused text field */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            return event.getX() < location[0] || event.getX() > location[0] + v.getWidth()
                    || event.getY() < location[1] || event.getY() > location[1] + v.getHeight();
        }
        return false;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public IConfirmListener getListener() {
        return listener;
    }

    public void setListener(IConfirmListener listener) {
        this.listener = listener;
    }

    public interface IConfirmListener {
        void onDlgConfirm(BaseDialog dlg);
    }
}
