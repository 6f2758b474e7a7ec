/*
 * Lets the user edit one free-text field and save it to the account through updateAccountReferrer,
 * always sent with type 6. initData fills the text and the record id from the JSON passed in the
 * launching bundle under "data". onRightClick reads the text back, adds the id, the stored token
 * and the type, and posts them. On success it shows the server's message, sets the app-wide
 * "refresh" flag so another screen can reload, and finishes.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.SoftHideKeyBoardUtil3;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.HashMap;
import java.util.Map;

public class MineFamilyActivity extends BaseActivity {


    /**
     * Set to 6 in initView and sent as the "type" parameter, so the save call relies on initView
     * having run first.
     */
    private Integer type;
    private String id;
    private String data;
    private JSONObject jsonObject;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_minefamily);
        // Binds etContent, which initData and onRightClick both read, so this must run before
        // either of them.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        type = 6;
        SoftHideKeyBoardUtil3.assistActivity(mContent, context);
        setTitle("择偶要求");
        setHeaderLeft(R.drawable.ic_back);
        setHeaderRightTxt(R.string.act_dataverify2_right);

        // Restyles the header's right-hand text as a fixed-size white button, sized and inset from
        // dimension resources and pinned to the right of the toolbar.
        TextView tv = (TextView) getHeaderRight();
        tv.setBackgroundResource(R.drawable.pay_result_right);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x100), getResources().getDimensionPixelSize(R.dimen.y54));
        lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y20), getResources().getDimensionPixelSize(R.dimen.x20), getResources().getDimensionPixelSize(R.dimen.y20));
        lp.gravity = Gravity.RIGHT;
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, 0);
        tv.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        data = getBundle().getString("data");
        // This is only a starting value; when "data" holds JSON, the id inside that JSON replaces
        // it.
        id = getBundle().getString("id");

        if (!AppUtil.isEmpty(getBundle().getString("data"))) {

            jsonObject = JSON.parseObject(getBundle().getString("data"));
            id = jsonObject.getString("id");
            // The cursor is placed after the last character so the user keeps typing at the end of
            // the saved text.
            if (AppUtil.isNoEmpty(jsonObject.getString("intention"))) {
                etContent.setText(jsonObject.getString("intention"));
                etContent.setSelection(jsonObject.getString("intention").length());
            }

        }

    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        String content = etContent.getText().toString();

        // Empty input is rejected with a toast and no request is sent.
        if (AppUtil.isEmpty(content)) {
            MyToast.show(context, "内容不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("intention", content);
            // An empty id is sent as an empty string. Otherwise the id read in initData is sent.
            if (AppUtil.isEmpty(id)) {
                map.put("id", "");
            } else {
                map.put("id", id);
            }
            map.put("token", myShare.getString("TOKEN"));
            map.put("type", String.valueOf(type));
            // bindToLifecycle ties the subscription to this activity's lifecycle, and the observer
            // is given a progress dialog built for the call.
            ApiUtil.getApiService().updateAccountReferrer(map)
                    .compose(compose(this.<String>bindToLifecycle()))
                    .subscribe(new BaseObserver<String>(this.context, buildProgressDialog(true)) {
                        @Override
                        public void onHandleSuccess(String s, String message) {
                            MyToast.show(MineFamilyActivity.this.context, message);
                            // The flag is set before finish() so a screen that checks "refresh"
                            // sees it once this one closes.
                            getApp().putValue("refresh", true);
                            finish();
                        }
                    });
        }
    }
}
