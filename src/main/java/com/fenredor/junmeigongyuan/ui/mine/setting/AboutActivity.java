/*
 * Shows the platform version and the customer-service phone number, and dials that number after
 * the user taps the contact row and CALL_PHONE is granted. The tap only requests the permission,
 * using request code 2004. The call itself is placed in onRequestPermissionsResult, which reads
 * the number back from the tvMobile label, so the number shown is the number dialed. Views are
 * bound in onCreate, and initView relies on that.
 */
package com.fenredor.junmeigongyuan.ui.mine.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;

/**
 * 关于平台
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;//客服电话

    @Override
    public void initView() {
        setTitle("关于平台");
        setHeaderLeft(R.drawable.ic_back);
        tvVersion.setText(" V" + "1.0.4");
        tvMobile.setText("010-00000000");
    }

    @Override
    public void initData() {
    }

    /**
     * Returns the installed package's versionCode as a decimal string, for example "5". If the
     * package lookup throws, the exception is swallowed and "0" is returned.
     */
    public static String getAppVersionCode(Context context) {
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;
        } catch (Exception e) {
        }
        return versioncode + "";
    }


    @OnClick({R.id.ll_contact})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_contact:
                // This only asks for the permission. The dialing happens when the result arrives
                // with code 2004, so this code and the case in onRequestPermissionsResult must
                // stay equal.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2004);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_about);
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2004:
                // Checks the current permission state instead of grantResults. If the permission
                // is still denied, a toast sends the user to the permission settings.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    MyToast.show(context, "您没有拨打电话权限，请去权限管理中心开启");
                } else {
                    MyLog.d("获取电话权限成功");
                    // The label set in initView supplies the number, and "tel:" plus that text
                    // forms the Uri. ACTION_CALL places the call directly, which needs the
                    // permission just checked.
                    String mobile = tvMobile.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                    startActivity(intent);
                }
                break;
        }
    }
}
