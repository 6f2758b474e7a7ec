/*
 * Consumes the BaseEntity responses from ApiService calls and routes each one by its ret code.
 * Code 1 goes to onHandleSuccess, codes 0, 2, 3 and 4 go to onHandleOther, and every other code
 * goes to onHandleError. An optional progress dialog is shown when the subscription starts and is
 * hidden on error or completion, unless isDialog is set. Dismissing that dialog disposes the
 * subscription. The server message for an expired token starts a forced sign-out: a Hyphenate
 * logout, then removal of the push alias, then logoutData, which clears the stored session and
 * opens LoginActivity.
 */
package com.fenredor.junmeigongyuan.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.fenredor.junmeigongyuan.bean.BaseEntity;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.ComUtil;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;
import com.fenredor.junmeigongyuan.utils.baseutils.MyToast;
import com.umeng.message.UTrack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    private Context mContext;
    private Dialog mDialog;
    private Disposable mDisposable;

    /**
     * When true, this observer neither shows nor dismisses the dialog, leaving it to the caller.
     */
    private boolean isDialog;

    private final int SUCCESS_CODE = 1;
    private final int SUCCESS_OTHER = 2;
    private final int SUCCESS_OTHER_0 = 0;

    public BaseObserver(Context context) {
        mContext = context;
    }

    //上传文件加载进度提示框
    public BaseObserver(Context context, Dialog dialog) {
        // The three-argument constructor overwrites this after delegating here.
        isDialog = false;
        mContext = context;
        if (dialog == null) {
            mDialog = new ProgressDialog(context);
        } else {
            mDialog = dialog;
        }
        // Dismissing the dialog, by the user or by code, cancels the pending request through the
        // Disposable saved in onSubscribe.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mDisposable.isDisposed()){
                    mDisposable.dispose();
                }
            }
        });
    }

    //不隐藏状态框
    public BaseObserver(Context context, Dialog dialog, boolean isCloseDialog) {
        this(context, dialog);
        // Set after this(...) runs, so the caller's choice wins over the false default.
        isDialog = isCloseDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        // The isShowing check keeps a dialog shared by several requests from being shown twice.
        if (mDialog != null && !mDialog.isShowing() && !isDialog) {
            mDialog.show();
        }
    }

    @Override
    public void onNext(BaseEntity<T> value) {
        // For example, ret 3 calls onHandleOther(data, 3, msg), whose default just toasts msg,
        // while ret 5 calls onHandleError(5, msg).
        if (value.getRet() == SUCCESS_CODE) {
            T t = value.getData();
            onHandleSuccess(t, value.getMsg());
        } else if (value.getRet() == SUCCESS_OTHER || value.getRet() == 3 || value.getRet() == 4) {
            T t = value.getData();
            onHandleOther(t, value.getRet(), value.getMsg());
        } else if (value.getRet() == SUCCESS_OTHER_0) {
            T t = value.getData();
            onHandleOther(t, value.getRet(), value.getMsg());
        } else {
            onHandleError(value.getRet(), value.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d("wjw", "error:" + e.toString());
        if (mDialog != null && mDialog.isShowing() && !isDialog) {
            mDialog.dismiss();
        }
        // The exception text is shown only if it contains Chinese characters. Otherwise a generic
        // network-error toast is shown.
        if (AppUtil.isNoEmpty(e.getMessage()) && ComUtil.isContainChinese(e.getMessage())) {
            MyToast.show(mContext, e.getMessage());
        } else {
            MyToast.show(mContext, "网络异常，请稍后再试");
        }
    }

    @Override
    public void onComplete() {
        Log.d("wjw", "onComplete");
        if (mDialog != null && mDialog.isShowing() && !isDialog) {
            mDialog.dismiss();
        }
    }

    //回调实现获取成功结果
    public abstract void onHandleSuccess(T t, String msg);

    /**
     * Does nothing when message is null.
     */
    public void onHandleError(int code, String message) {
        if (message != null) {
            // This exact server text is what triggers the forced sign-out.
            if (AppUtil.isNoEmpty(message) && message.equals("token无效或过期")) {
                logout();
            } else if (code == 201 && AppUtil.isEmpty(message)) {
                MyToast.show(mContext, "服务器连接超时");
            } else if (!message.isEmpty() || ComUtil.isContainChinese(message)) {
                if (!message.equals("")) {
                    MyToast.show(mContext, message);
                }
            } else {
                MyToast.show(mContext, "网络连接异常，请检查网络");
            }
        }

    }

    //回调实现获取成功其他结果
    public void onHandleOther(T t, int ret, String msg) {
        // Subclasses override this to treat codes 0, 2, 3 and 4 as something other than a toast.
        MyToast.show(mContext, msg);
    }


    //退出登陆
    public void logout() {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                MyLog.e("环信退出成功");
                // Removes the push alias stored under "HX_ID_". logoutData runs in the callback
                // whether or not the removal succeeded.
                MyApplication.getApp().getPushAgent().removeAlias(MyApplication.myShare.getString("HX_ID_"), "alias_type",
                        new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean success, String s1) {
                                logoutData();
                            }
                        });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // The local cleanup still runs when the chat logout fails.
                logoutData();
            }
        });
    }

    public void logoutData() {
        // Posts to the top activity's UI thread, where showing a toast and starting an activity
        // belong.
        MyApplication.getApp().getTopActivity().runOnUiThread(new Runnable() {
            public void run() {
                MyToast.show(mContext, "您的账号在其他设备登录，现已被迫下线，请注意是否本人操作。");
                // The activity is read before MyApplication's state is cleared, since it is still
                // needed to start LoginActivity.
                Activity activity = MyApplication.getApp().getTopActivity();
                MyApplication.getApp().clear();
                EMClient.getInstance().logout(true);

                // deviceToken survives the wipe because login, register and logout all send it as
                // a form field.
                String deviceToken = MyApplication.myShare.getString("deviceToken");
                MyApplication.myShare.clear();
                MyApplication.myShare.putString("deviceToken",deviceToken);
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
    }

}
