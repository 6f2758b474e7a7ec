/*
 * Screen for editing a recommendation text. initData prefills the editor from a JSON string passed
 * in the bundle under data. The header right button sends the text, an id, the stored token and a
 * type of 7 to updateAccountReferrer. On success it shows the server message, stores a refresh
 * flag at app level, and closes. The bundle's id value only decides whether an id is sent; the id
 * itself is taken from the parsed data JSON.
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
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人介绍
 */

public class PersonalIntroductionActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Set to 7 in initView and sent as the type field of the update.
     */
    private Integer type;
    private String data;
    private String id;
    /**
     * Parsed from the bundle's data string in initData; it stays null when that string is empty.
     */
    private JSONObject jsonObject;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_personalintroduction);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        setTitle("推荐信");
        type = 7;


        setHeaderLeft(R.drawable.ic_back);
        setHeaderRightTxt(R.string.act_dataverify2_right);
        // The header right text is styled as a fixed-size white-text button at the right edge, in
        // the same way as the label screen.
        TextView tv = (TextView) getHeaderRight();
        tv.setBackgroundResource(R.drawable.pay_result_right);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(getResources().getDimensionPixelSize(R.dimen.x100), getResources().getDimensionPixelSize(R.dimen.y54));
        lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.y20), getResources().getDimensionPixelSize(R.dimen.x20), getResources().getDimensionPixelSize(R.dimen.y20));
        lp.gravity = Gravity.RIGHT;
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 0, 0, 0);
        tv.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        data = getBundle().getString("data");
        id = getBundle().getString("id");

        // The editor is prefilled only when data is non-empty and its recommendDes is non-empty.
        // The cursor is then placed at the end. For example, a recommendDes of "abc" gives a
        // selection of 3.
        if (!AppUtil.isEmpty(getBundle().getString("data"))) {
            jsonObject = JSON.parseObject(getBundle().getString("data"));
            if (AppUtil.isNoEmpty(jsonObject.getString("recommendDes"))) {
                etContent.setText(jsonObject.getString("recommendDes"));
                etContent.setSelection(jsonObject.getString("recommendDes").length());
            }
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        String content = etContent.getText().toString();
        // Empty content is refused with a toast and no request is made.
        if (AppUtil.isEmpty(content)) {
            MyToast.show(context, "内容不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("recommendDes", content);
            // An empty bundle id sends an empty id string. Otherwise the id sent is the id field
            // of the parsed data, not the bundle string.
            if (AppUtil.isEmpty(id)) {
                map.put("id", "");
            } else {
                map.put("id", jsonObject.getString("id"));
            }
            // The token comes from shared storage under the TOKEN key.
            map.put("token", myShare.getString("TOKEN"));
            map.put("type", String.valueOf(type));
            ApiUtil.getApiService().updateAccountReferrer(map)
                    .compose(compose(bindToLifecycle()))
                    .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                        @Override
                        public void onHandleSuccess(String s, String msg) {
                            MyToast.show(context, msg);
                            // A refresh flag is stored in app-level values before this screen
                            // finishes.
                            getApp().putValue("refresh", true);
                            finish();
                        }
                    });
        }
    }
}
