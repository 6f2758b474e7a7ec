/*
 * Shows one message in full. initData reads messId and type from the bundle, asks the server for
 * the whole message, and fills the time and content views from the JSON reply. Only after that
 * reply succeeds does it send a second request that marks the message as read, so a failed load
 * leaves the message unread.
 */
package com.fenredor.junmeigongyuan.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;

/**
 * 消息详情: the whole text of a system message (types 15 to 17, bundle messId and type), marked
 * read once it has been shown.
 */
public class MessageDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_messagedetails);
    }

    @Override
    public void initView() {
        setTitle("消息详情");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // Declared final because both inner observers read it. The detail request sends the string
        // as it is, and the read-status call parses it as an int.
        final String messId = getBundle().getString("messId");
        ApiUtil.getApiService().getWholeMessageByid(messId, getBundle().getString("type"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // A missing createTime reads as 0 through getLongValue, and a missing
                        // content gives null, which the TextView shows as empty text.
                        JSONObject json = JSON.parseObject(s);
                        ((TextView) getView(R.id.tv_time)).setText(AppUtil.getDateTime(json.getLongValue("createTime")));
                        ((TextView) getView(R.id.tv_content)).setText(json.getString("content"));
                        // Integer.parseInt needs messId to be a decimal integer such as "42".
                        // Anything else throws NumberFormatException here, after the text has
                        // already been shown.
                        ApiUtil.getApiService().updateMessageReadStatus(Integer.parseInt(messId))
                                .compose(compose(bindToLifecycle()))
                                .subscribe(new BaseObserver<String>(context) {
                                    @Override
                                    public void onHandleSuccess(String s, String msg) {
                                    }
                                });
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }
}
