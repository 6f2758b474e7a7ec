/*
 * Runs the personal-center settings screen. Row taps open the account, blacklist and about
 * screens, share the app through a chosen platform, clear the image cache, or log out. onViewClick
 * receives every click from the six bound ids and dispatches on the view id. Sharing goes through
 * a dialog whose tag picks the platform for shared. Logout chains IM logout, push-alias removal
 * and a local data reset before opening the login screen. The cache size label is filled in
 * initData and refreshed after each clear.
 */
package com.fenredor.junmeigongyuan.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.ui.dialog.ServiceItemBackDialog;
import com.fenredor.junmeigongyuan.ui.dialog.ShareDialog;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.fenredor.junmeigongyuan.ui.mine.setting.AboutActivity;
import com.fenredor.junmeigongyuan.ui.mine.setting.AccountSettingActivity;
import com.fenredor.junmeigongyuan.ui.mine.setting.BlackListActivity;
import com.fenredor.junmeigongyuan.utils.GlideCacheUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.umeng.message.UTrack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 个人中心设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_blacklist)
    LinearLayout llBlacklist;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    /**
     * ButterKnife.bind must follow setContentView, because the views it looks up come from that
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("设置");
        setHeaderLeft(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // Shows the formatted size text; the clear branch checks the numeric size from getSizes
        // instead.
        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
    }

    /**
     * Binding these ids here makes this method the click handler for all six views, so each case
     * must match one of them.
     */
    @OnClick({R.id.ll_account, R.id.ll_share, R.id.ll_blacklist, R.id.ll_clear, R.id.ll_about, R.id.tv_logout})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account:  // 帐号设置
                startAct(AccountSettingActivity.class);
                break;

            case R.id.ll_share: //分享
                // Only the confirm callback acts; the dialog's tag tells which platform item was
                // chosen.
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new BaseDialog.IConfirmListener() {
                    // The tag must be a String. A null tag makes the String switch throw
                    // NullPointerException, and a tag outside "1" to "5" shares nothing.
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        //按所选平台分享
                        switch ((String) dlg.getTag()) {
                            case "1":
                                shared(SHARE_MEDIA.WEIXIN);
                                break;
                            case "2":
                                shared(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            case "3":
                                shared(SHARE_MEDIA.QQ);
                                break;
                            case "4":
                                shared(SHARE_MEDIA.QZONE);
                                break;
                            case "5":
                                shared(SHARE_MEDIA.SINA);
                                break;
                        }
                    }
                });
                shareDialog.show();

                break;
            case R.id.ll_blacklist:  //黑名单列表
                startAct(BlackListActivity.class);

                break;
            case R.id.ll_clear:  //清除缓存
                // The cache is cleared at most three times. The toast shows only when a check
                // reads 0; after a third attempt the size text still shows what is left.
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                // Example: if the first clear leaves 0, the label is refreshed and the toast
                // shown, and no further clear runs.
                if (0 == GlideCacheUtil.getInstance().getSizes(this)) {
                    tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
                    MyToast.show(context, "清理完成");
                } else {
                    // This second try is reached only when the first check found a non-zero size.
                    GlideCacheUtil.getInstance().clearImageAllCache(this);
                    if (0 == GlideCacheUtil.getInstance().getSizes(this)) {
                        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
                        MyToast.show(context, "清理完成");
                    } else {
                        // On the third try the label is refreshed with whatever remains, and no
                        // toast appears.
                        GlideCacheUtil.getInstance().clearImageAllCache(this);
                        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
                    }
                }
                break;
            case R.id.ll_about://关于我们
                startAct(AboutActivity.class);

                break;
            case R.id.tv_logout://退出登录

                // Nothing happens until the user confirms this dialog.
                ServiceItemBackDialog dialog = new ServiceItemBackDialog(context, "确定要退出登录吗？");
                dialog.setListener(new BaseDialog.IConfirmListener() {
                    @Override
                    public void onDlgConfirm(BaseDialog dlg) {
                        // Local data is cleared only on IM logout success. A failed logout leaves
                        // the screen as it is and says so; onProgress does nothing.
                        EMClient.getInstance().logout(true, new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                // After logging, the push alias keyed by the stored account id is
                                // removed before local data is wiped, because that id is read from
                                // the preferences cleared afterwards.
                                MyLog.e("环信退出成功");

                                //友盟推送解绑别名
                                getApp().getPushAgent().removeAlias(myShare.getString("ACCOUNTS_ID"), "alias_type", new UTrack.ICallBack() {
                                    // Runs whether or not isSuccess is true, so logout completes
                                    // locally even when alias removal reports failure. The device
                                    // token is read before the clear and written back afterwards;
                                    // otherwise it would be lost.
                                    @Override
                                    public void onMessage(boolean isSuccess, String message) {
                                        //清空本地数据，只保留 deviceToken
                                        String deviceToken = myShare.getString("deviceToken");

                                        // Wipes every saved preference, including the token and
                                        // account id read earlier.
                                        myShare.clear();

                                        myShare.putString("deviceToken", deviceToken);
                                        // Also resets the application object's state, then opens
                                        // the login screen.
                                        getApp().clear();
                                        startAct(LoginActivity.class);
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {
                                // the chat SDK calls back off the main thread
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyToast.show(context, "退出登录失败，请稍后再试");
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Shares a web page card with a fixed title, thumbnail and description to the given platform.
     * The progress dialog shown when sharing starts is cancelled in each of the result, error and
     * cancel callbacks, and each of those also shows a toast.
     */
    public void shared(SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb("https://app.example/shareAndroid/park.html");
        web.setTitle("君媒公园APP");//标题
        web.setThumb(new UMImage(this, R.mipmap.share_logo));  //缩略图
        web.setDescription("公益性相亲主题公园\n全程免费。推荐式发布单身信息，\n实名认证，互有意向即直接联系！");//描述

        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        buildProgressDialog(true);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        cancelProgressDialog();
                        MyToast.show(context, "分享成功了！");

                    }

                    // The toast is chosen by whether the error message contains "2008"; the full
                    // message is logged either way.
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        cancelProgressDialog();
                        //分享失败原因
                        if (throwable.getMessage().contains("2008")) {
                            MyToast.show(context, "没有安装相应的应用");
                        } else {
                            MyToast.show(context, "分享失败了！");
                        }
                        MyLog.e("分享失败: " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        cancelProgressDialog();
                        MyToast.show(context, "分享取消了！");
                    }
                })
                .share();
    }
}
