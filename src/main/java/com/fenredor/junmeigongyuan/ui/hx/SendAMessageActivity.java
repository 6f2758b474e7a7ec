/*
 * Opens a one-to-one chat screen by hosting an EaseChatFragment inside R.id.ec_layout_container.
 * initView reads the nickname from the launching intent and initData later uses it, so initView
 * has to run before initData. initData wires the fragment's item callback and then fetches the
 * blacklist. Only when that request succeeds are the intent extras given to the fragment as its
 * arguments, with a "black" flag added when the peer is listed, and the fragment added. A failed
 * request closes the activity, and the peer's "chatObject" extra is saved under its user id in the
 * shared "chatLocal" JSON map.
 */
package com.fenredor.junmeigongyuan.ui.hx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.BlackListBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.home.ReportActivity;

import java.util.List;

public class SendAMessageActivity extends BaseActivity {

    private EaseChatFragment chatFragment;
    private boolean isFromFragment;
    public String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set only on API levels above LOLLIPOP; on other levels the
        // system default stays.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected boolean isTranslucentStatus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.activity_send_a_message);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // nickName feeds both the title set here and the "nickName" argument built in initData.
        nickName = getIntent().getStringExtra("userName");
        getIntent().getStringExtra("userId");
        getIntent().getStringExtra("headPic");
        isFromFragment = getIntent().getBooleanExtra("isFromFragment", false);

        setTitle(nickName);
        hideHeader();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initData() {
        //new出EaseChatFragment或其子类的实例
        chatFragment = new EaseChatFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putString("nickName", nickName);//nickname
        args.putString("accountId", getIntent().getStringExtra("accountId"));
        args.putString("headPic", getIntent().getStringExtra("headPic"));
        args.putString("userId", getIntent().getStringExtra("userId"));
        args.putBoolean("isFromFragment", isFromFragment);


        chatFragment.setmFragmentCallBack(new EaseChatFragment.FragmentCallBack() {
            @Override
            public void onItem(int pos, String data) {

                // Only position 5 is handled. Its data string is sent with the stored token to
                // selectAccountReferrer, and the response body is passed unchanged to
                // ReportActivity under the key "json". Every other position does nothing.
                switch (pos) {
                    case 5:
                        ApiUtil.getApiService()
                                .selectAccountReferrer(myShare.getString("TOKEN"),
                                        data)
                                .compose(compose(bindToLifecycle()))
                                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {

                                    @Override
                                    public void onHandleSuccess(String s, String msg) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("json", s);
                                        startAct(ReportActivity.class, bundle);
                                    }
                                });


                        break;
                }
            }
        });
        ApiUtil.getApiService()
                .getBlackList(myShare.getString("TOKEN"))
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        // The launching intent's extras become the fragment arguments, so extras
                        // such as "userId" and "chatObject" reach the fragment along with the
                        // "black" flag set here.
                        Bundle bundle = getIntent().getExtras();
                        List<BlackListBean> list = JSONArray.parseArray(s, BlackListBean.class);
                        // The extras must hold "userId" as a string. Each account id is turned
                        // into text before comparing, so account 1024 matches "1024". The loop
                        // stops at the first match, and an empty list leaves "black" unset.
                        for (BlackListBean bean : list) {
                            if (bundle.getString("userId")
                                    .equals(bean.getAccountId() + "")) {
                                bundle.putBoolean("black", true);
                                break;
                            }
                        }
                        // "chatLocal" holds one JSON object keyed by user id. When nothing has
                        // been stored yet the parse gives null and the map starts empty; an
                        // existing entry for the same user is overwritten.
                        JSONObject jsonObject = JSON.parseObject(MyApplication.myShare.getString("chatLocal"));
                        if (jsonObject == null) {
                            jsonObject = new JSONObject();
                        }
                        jsonObject.put(bundle.getString("userId"), bundle.getString("chatObject"));
                        MyApplication.myShare.putString("chatLocal", jsonObject.toJSONString());
                        //set arguments
                        chatFragment.setArguments(bundle);
                        // The fragment is attached only here, after its arguments are set, so it
                        // never starts without the blacklist result.
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.ec_layout_container, chatFragment)
                                .commit();
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        // A blacklist failure closes the chat after the base handler has processed
                        // the error.
                        finish();
                    }
                });
    }
}
