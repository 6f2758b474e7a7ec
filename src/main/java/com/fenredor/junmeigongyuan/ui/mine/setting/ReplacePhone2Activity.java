/*
 * Changes the account's phone number using an SMS code. A country-code header, chosen from a
 * centred popup list, is joined to the typed number; that joined string is what both sendMessage
 * and changeMobile receive. The flag field and a 60-second CountDownTimer together gate the
 * send-code link, and a successful change stores the bare number and calls getApp().removeAct().
 * The activity adds itself to getApp().getAct() in onCreate and removes itself in onDestroy.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.adapter.CountriesAdapter;
import com.fenredor.junmeigongyuan.bean.CountriesBean;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.Constant;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

//更换手机号
public class ReplacePhone2Activity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.liner4)
    LinearLayout liner4;
    @BindView(R.id.tv_mHeadline)
    TextView mHeadline;
    @BindView(R.id.liner)
    LinearLayout liner;
    private ListView lv;
    private View view;
    private PopupWindow popupWindow;
    private List<CountriesBean> mCountries;
    /**
     * Starts true, so the first tap on the send-code link is allowed.
     */
    private boolean flag = true;

    @Override
    public void initView() {
        setTitle("更换手机号");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {
    }

    @Override
    @OnClick({R.id.btn_next, R.id.tv_verify})
    public void onViewClick(View view) {
        // Built once before the switch so both the change and send-code requests use the same
        // header (which holds its "+") and number string.
        String phonStr = mHeadline.getText().toString() + etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.btn_next:
                if (etPhone.getText().toString().length() == 0) {
                    MyToast.show(context, "请输入手机号！");
                } else if (mHeadline.getText().toString().equals("+86") && ((etPhone.getText().toString().length() == 11) ||
                        !AppUtil.isMobile(etPhone.getText().toString())) && !isChinaPhoneLegal(etPhone.getText().toString())) {
                    // Shown only while the header is "+86" and the number fails isChinaPhoneLegal,
                    // provided it is also 11 characters long or fails AppUtil.isMobile; for
                    // example "+86" with "12345678901" lands here. A header other than "+86" skips
                    // this check entirely.
                    MyToast.show(context, "请输入正确的手机号！");
                } else if (AppUtil.isEmpty(etVerify.getText().toString())) {
                    MyToast.show(context, "请填写验证码！");
                } else if (etVerify.getText().toString().length() == 4 || etVerify.getText().toString().length() == 6) {
                    // Reached only for a 4- or 6-character code; other lengths fall through to the
                    // toast below. For "+86" and "13800000000" the number sent is
                    // "+8613800000000".
                    ApiUtil.getApiService().changeMobile(phonStr, myShare.getString("TOKEN"), etVerify.getText().toString())
                            .compose(compose(this.<String>bindToLifecycle()))
                            .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                @Override
                                public void onHandleSuccess(String response, String message) {
                                    MyToast.show(context, message);
                                    // Only the typed number is saved under "phone_", without the
                                    // header.
                                    myShare.putString("phone_", etPhone.getText().toString());
                                    // The activity added itself to getApp().getAct() in onCreate,
                                    // so it is among the activities this call acts on.
                                    getApp().removeAct();
                                }
                            });
                } else {
                    MyToast.show(context, "请输入正确的验证码！");
                }
                break;
            case R.id.tv_verify:
                // flag is false from the moment a send starts until it fails or the countdown's
                // onFinish, so taps during that time are ignored.
                if(flag){
                    if (etPhone.getText().toString().length() == 0) {
                        MyToast.show(context, "请输入手机号！");
                    } else if (etPhone.getText().toString().length() == 11) {
                        if(AppUtil.isMobile(etPhone.getText().toString())){
                            // Cleared before the request leaves, so further taps are ignored while
                            // it is in flight and during the countdown.
                            flag=false;
                            ApiUtil.getApiService().sendMessage(phonStr)
                                    .compose(compose(this.<String>bindToLifecycle()))
                                    .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
                                        @Override
                                        public void onHandleSuccess(String response, String message) {
                                            MyToast.show(context, message);
                                            // The countdown runs only after a successful send; the
                                            // error paths below just re-enable the link.
                                            timer.start();
                                        }

                                        @Override
                                        public void onHandleError(int code, String message) {
                                            super.onHandleError(code, message);
                                            // a failed send may be tried again
                                            flag = true;
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            flag = true;
                                        }
                                    });
                        }else{
                            MyToast.show(context, "请输入正确的手机号！");
                        }
                    } else if (!AppUtil.isMobile(etPhone.getText().toString()) || etPhone.getText().toString().length() != 11) {
                        // Reached only for a non-empty length other than 11, so the length test
                        // alone makes this true and the toast always shows here.
                        MyToast.show(context, "请输入正确的手机号！");
                    }
                }
                break;
        }
    }

    /**
     * Accepts exactly 11 characters: a listed three-character prefix then eight digits. The ^ and
     * $ anchors make find() match the whole string, so "13812345678" passes, while "15412345678"
     * fails because 15 must not be followed by 4. The pattern is compiled again on every call.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp =
                "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.find();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent data) {
        setContentView(R.layout.act_replacephone2);
        ButterKnife.bind(this);
        getApp().getAct().add(this);
        initList();

    }

    /**
     * Pairs Constant.STRNAME[i] with Constant.STRPHONE[i] by index, so STRPHONE must have at least
     * as many entries as STRNAME. The popup view and its listeners are built once here and reused
     * by every popup.
     */
    private void initList() {
        mCountries = new ArrayList<>();
        //遍历添加数据源
        for (int i = 0; i < Constant.STRNAME.length; i++) {
            mCountries.add(new CountriesBean(Constant.STRNAME[i].toString(), Constant.STRPHONE[i].toString()));
        }
        //获取弹出框布局视图
        view = LayoutInflater.from(context).inflate(R.layout.popwin, null);
        //列表视图
        lv = view.findViewById(R.id.lv);

        //设置列表项点击侦听器
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                popupWindow.setFocusable(true);
                // The header comes straight from Constant.STRPHONE[position], which matches the
                // tapped row because mCountries was filled in that same index order.
                mHeadline.setText(Constant.STRPHONE[position]);
                popupWindow.dismiss();
            }
        });
        //设置弹出框点击消失
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every tap creates a fresh adapter and a fresh PopupWindow and stores it in the field.
        // The listeners above read that field when they fire, so they always close the most recent
        // popup.
        liner4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lv.setAdapter(new CountriesAdapter(mCountries, ReplacePhone2Activity.this));

                //创建弹出框视图
                popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                // 有下面这两行来保证popupWindow里面的ListView的子view有焦点事件。
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setOutsideTouchable(true);


                //设置背景（必要）
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                //居中弹出
                popupWindow.showAtLocation(liner, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Counts down 60 seconds in 1-second steps. The label is the remaining time in whole seconds,
     * for example 42500 ms shows "42s后重发".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // When the activity is finishing the timer is cancelled, but the label is still
            // updated on this tick.
            if (isFinishing()) {
                timer.cancel();
            }
            tvVerify.setText((millisUntilFinished / 1000 + "s后重发"));
            tvVerify.setBackgroundResource(R.drawable.btn_register_verify_true);
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                timer.cancel();
            }
            // Re-enables the send-code link once the 60 seconds are up.
            flag=true;
            tvVerify.setText("重新获取");
            tvVerify.setBackgroundResource(R.drawable.btn_register_verify);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops pending ticks from touching the views after the activity is gone.
            timer.cancel();
        }
        // Pairs with the add in onCreate.
        getApp().removeThisAct(this);
    }
}
