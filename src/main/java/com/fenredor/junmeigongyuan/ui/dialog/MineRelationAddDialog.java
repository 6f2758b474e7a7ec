/*
 * Collects another user's ID or phone number and a relation type, and hands both to the dialog
 * listener as one JSON string. The relation is picked from a drop-down PopupWindow anchored under
 * ll_relation, and the tapped item's text is copied into tv_relation. On confirm, that label is
 * mapped to a numeric code. A soft-keyboard listener registered in initData keeps softkeyFlag
 * current, so the drop-down opens only while the keyboard is hidden and is closed when the
 * keyboard goes away. A press outside the focused input can hide the keyboard first.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.SoftKeyBoardListener;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

public class MineRelationAddDialog extends BaseDialog {
    LinearLayout ll_relation;
    TextView tv_relation;
    EditText et_id;

    private PopupWindow mPopupWindow;
    /**
     * Passed to SoftKeyBoardListener.setListener. Because the constructor casts to Activity, the
     * dialog must be built with an Activity context or it throws ClassCastException.
     */
    Activity activity;

    public MineRelationAddDialog(Context context) {
        super(context);
        activity = (Activity) context;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_minerelationadd;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1.0F, -1.0F, Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Adds AppUtil.dip2px(getContext(), 45) to the window's vertical offset from its centered
        // position.
        layoutParams.y = layoutParams.y + AppUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(layoutParams);
        // Neither the back key nor an outside tap closes the dialog; only cancel or a valid
        // confirm does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        getViewAndClick(R.id.btn_cancel);
        getViewAndClick(R.id.btn_confirm);
        ll_relation = getViewAndClick(R.id.ll_relation);
        tv_relation = getView(R.id.tv_relation);
        et_id = getView(R.id.et_id);
    }

    @Override
    protected void initData() {
        // Registered against the host Activity. The flag it maintains gates the relation drop-down
        // in onViewClick.
        SoftKeyBoardListener.setListener(activity,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener(){
            @Override
            public void keyBoardShow(int height) {
                softkeyFlag = true;
            }

            @Override
            public void keyBoardHide(int height) {
                softkeyFlag = false;
                if (mPopupWindow!=null&&mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }
    /**
     * True while the soft keyboard is shown; only the keyboard listener writes it.
     */
    boolean softkeyFlag;
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Each validation step stops at the first failure with a toast and leaves the
                // dialog open.
                String id = et_id.getText().toString().trim();
                if (AppUtil.isEmpty(id)){
                    MyToast.show(getContext(),"请输入TA的ID或手机号");
                    return;
                }
                // Rejects the user's own phone number or account ID, as stored in myShare under
                // "phone_" and "ACCOUNTS_ID".
                if (id.equals(MyApplication.getApp().myShare.getString("phone_"))||id.equals(MyApplication.getApp().myShare.getString("ACCOUNTS_ID"))){
                    MyToast.show(getContext(),"不能与自己关联");
                    return;
                }
                String relation = tv_relation.getText().toString().trim();
                // A label still equal to "选择" is treated as no relation chosen yet.
                if (relation.equals("选择")){
                    MyToast.show(getContext(),"请选择关系");
                    return;
                }
                // Maps the label to codes "1" to "8" in the order listed, so 同事 gives "3". A label
                // matching none of them leaves str empty, and that empty code is still sent.
                String str = "";

                if (relation.equals("朋友")){
                    str = "1";
                }else if (relation.equals("亲属")){
                    str = "2";
                }else if (relation.equals("同事")){
                    str = "3";
                }else if (relation.equals("同学")){
                    str = "4";
                }else if (relation.equals("战友")){
                    str = "5";
                }else if (relation.equals("师生")){
                    str = "6";
                }else if (relation.equals("同乡")){
                    str = "7";
                }else if (relation.equals("其他")){
                    str = "8";
                }
                // Id "12345" with 同事 becomes an object with id "12345" and relation "3". The tag
                // is set before onDlgConfirm so the listener can read it.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id",id);
                jsonObject.put("relation",str);
                setTag(jsonObject.toJSONString());
                getListener().onDlgConfirm(this);
                dismiss();
                break;
            case R.id.ll_relation:
                // Taps are ignored while the keyboard is up; it has to be closed before a relation
                // can be picked.
                if (!softkeyFlag){
                    setPopupWindow();
                }
                break;
        }
    }

    /**
     * Builds a new focusable popup on each tap and replaces mPopupWindow, so the keyboard listener
     * and the item clicks act on the latest one.
     */
    private void setPopupWindow(){
        View view = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 触摸外面窗口可销毁
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        view.measure(0, 0);
        mPopupWindow.showAsDropDown(ll_relation);
    }
    private View getPopupWindowContentView() {
        //一个自定义的布局，作为显示的内容
       int layoutId = R.layout.popup_minerelation_dialog;
        View contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                // The clicked item's own text becomes the relation label, so item texts must match
                // the labels compared in onViewClick for a code to be found.
                tv_relation.setText(((TextView)v).getText());
            }
        };
        contentView.findViewById(R.id.menu_item1).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_item2).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_item3).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_item4).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_item5).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_item6).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_item7).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.menu_item8).setOnClickListener(menuItemOnClickListener);
        return contentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture checks whether to hide the keyboard, using the
        // focused view's window token.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // All other events go straight to the window, falling back to the dialog's onTouchEvent
        // when nothing consumes them.
        return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
    }
}
