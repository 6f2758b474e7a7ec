/*
 * Shows the account's display name and its real-name verification state. getData fetches account
 * info with the stored TOKEN and fills the views: the nickname, or accountId when there is none,
 * as the name. If verified, it shows a masked name with an ID prefix; otherwise it shows a button
 * that opens AuthenticationActivity. onResume fetches again through a "refresh" flag in the
 * app-level store. The class also holds an education-level lookup and a static listener setter
 * that other classes can call.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.login.AuthenticationActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

import java.util.Map;

public class MineDataActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_Verification)
    TextView tvVerification;
    @BindView(R.id.tv_Verification_btn)
    TextView tvVerificationBtn;
    @BindView(R.id.v_divider)
    View vDivider;

    private String nickName, realName;// 名字
    private Map<String, String> map;
    private JSONObject jsonObject;

    /**
     * Because it is static, one listener is shared by all instances and outlives any single
     * activity.
     */
    private static OnTvlickListener tvClickListener;

    @Override
    public void initView() {

        setTitle("真实身份验证");

        setHeaderLeft(R.drawable.ic_back);

    }

    @Override
    public void initData() {

        getData();

    }

    public void getData() {
        // 查看个人信息
        ApiUtil.getApiService().selectAccountInfo(myShare.getString("TOKEN")).compose(compose(this.<String>bindToLifecycle())).subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {
            @Override
            public void onHandleSuccess(String s, String msg) {
                // An empty response leaves every view unchanged.
                if (!AppUtil.isEmpty(s)) {
                    jsonObject = JSON.parseObject(s);

                    // 昵称
                    nickName = jsonObject.getString("nickName");

                    // The name falls back to accountId when AppUtil.isEmpty reports nickName as
                    // empty.
                    if (AppUtil.isEmpty(nickName))
                        tvName.setText(jsonObject.getString("accountId"));
                    else
                        tvName.setText(nickName);

                    // 验证状态
                    realName = jsonObject.getString("realName");
                    String idNumber = jsonObject.getString("idNumber");

                    // The verified text needs both idNumber and realName. If either is missing,
                    // the verify button is shown instead.
                    if (!AppUtil.isEmpty(idNumber) && !AppUtil.isEmpty(realName)) {
                        String stars = "";
                        // Masking keeps the first character and replaces each remaining one with a
                        // star: "ABC" becomes "A**". A one-character name gets no stars.
                        for (int i = 1; i < realName.length(); i++) {
                            stars += "*";
                        }
                        realName = realName.substring(0, 1) + stars;

                        tvVerificationBtn.setVisibility(View.GONE);
                        tvVerification.setVisibility(View.VISIBLE);
                        // Shows the first ten characters of idNumber followed by eight stars; for
                        // an 18-character number, that is its first 10 characters and then
                        // "********". substring(0, 10) needs at least ten characters.
                        tvVerification.setText(realName + "(" +idNumber.substring(0, 10) +"********)");
                    }else {
                        tvVerificationBtn.setVisibility(View.VISIBLE);
                        tvVerification.setVisibility(View.GONE);
                    }
                }
            }
        });

}

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set to true just before it is read, so the branch below runs on every resume
        // and getData reloads the data each time the screen returns to the foreground.
        getApp().putValue("refresh", true);
        if (getApp().getValue("refresh") != null) {
            boolean refresh = (boolean) getApp().getValue("refresh");
            if (refresh) {
                getApp().putValue("refresh", false);
                getData();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {

        setContentView(R.layout.act_minedata);
        ButterKnife.bind(this);

    }

    /*处理权限回调*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 2002 is the only one handled. The result is judged by checking the
            // write-storage permission again rather than by reading grantResults.
            case 2002:
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    MyLog.d("获取文件写权限成功");
                } else {
                    MyToast.show(context, "您没有文件存储权限，请去权限管理中心开启");
                }
                break;
        }
    }

    /**
     * 获取学历
     */
    public static String getEducation(int education) {
        // Maps codes 1 to 7 to education levels, from junior middle school up to postdoctoral. Any
        // other value, including 0 or a negative number, returns "".
        if (education == 1) {
            return "初中";
        } else if (education == 2) {
            return "高中/中专";
        } else if (education == 3) {
            return "大专";
        } else if (education == 4) {
            return "本科";
        } else if (education == 5) {
            return "硕士";
        } else if (education == 6) {
            return "博士";
        } else if (education == 7) {
            return "博士后";
        }

        return "";
    }


    @OnClick(R.id.tv_Verification_btn)
    public void onViewClicked(View view) {
        // Only the verify button is bound here. It opens the authentication screen, and onResume
        // reloads the data when this screen returns.
        switch (view.getId()) {
            case R.id.tv_Verification_btn:
                startAct(AuthenticationActivity.class);
                break;
        }
    }


    /**
     * Callback type for passing a data string and a type name back, registered through the static
     * setter below.
     */
    public interface OnTvlickListener {
        public void returnData(String data, String typeName);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public static void setOnTvClickListener(OnTvlickListener listener) {
        tvClickListener = listener;
    }


}
