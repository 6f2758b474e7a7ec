/*
 * Base for the app's screens: onCreate fills context and the shared MyShare, picks the window's
 * status bar mode from isStatusBar and isTranslucentStatus, then calls the subclass's
 * onCreate(Bundle, Intent), initView and initData in that order. A subclass has to call
 * setContentView inside onCreate(Bundle, Intent), because setContentView wraps its layout in the
 * shared header layout and fills the header fields that setTitle, setHeaderLeft, setHeaderRightTxt
 * and hideHeader use. startAct and getBundle pass a Bundle under one extra key, and compose
 * schedules RxJava requests and ties them to the screen's lifecycle.
 */
package com.fenredor.junmeigongyuan.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.interf.IBaseActivity;
import com.fenredor.junmeigongyuan.utils.baseutils.MyShare;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen under the app's header: onCreate(Bundle, Intent) sets the layout, then initView and
 * initData run. The header's left icon calls onLeftClick, its right text onRightClick.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseActivity {

    protected Context context;
    protected MyShare myShare;
    /** the container of the screen's own layout */
    protected FrameLayout mContent;
    protected boolean isFromMineActivity;

    /**
     * The header fields stay null until setContentView runs, so setTitle, setHeaderLeft,
     * setHeaderRightTxt and hideHeader only work after it.
     */
    private Toolbar header;
    private ImageView headerLeft;
    private TextView headerTitle;
    private TextView headerRight;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // MyApplication.onCreate sets this static before any activity is created, so it is already
        // filled here.
        myShare = MyApplication.myShare;
        // With isStatusBar false the status bar is hidden entirely. The translucent flag is added
        // only when isStatusBar is true and isTranslucentStatus returns false, so with both
        // defaults (true, true) neither flag is added.
        if (!isStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (!isTranslucentStatus()) {
            // the screen draws under the status bar and leaves its height itself
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The subclass's layout must be set in this call, before initView looks its views up
        // through getView.
        onCreate(savedInstanceState, getIntent());
        initView();
        initData();
    }

    protected boolean isTranslucentStatus() {
        return true;
    }

    protected boolean isStatusBar() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Builds the shared frame. The header views and mContent come from act_base, and the
        // screen's layout is inflated into mContent with attachToRoot true, so it becomes
        // mContent's direct child.
        View base = LayoutInflater.from(this).inflate(R.layout.act_base, null);
        header = base.findViewById(R.id.base_header);
        headerLeft = base.findViewById(R.id.base_left);
        headerTitle = base.findViewById(R.id.base_title);
        headerRight = base.findViewById(R.id.base_right);
        mContent = base.findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResID, mContent, true);
        // Both header views are wired here once, so an override of onLeftClick or onRightClick
        // applies without further setup.
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });
        headerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick(v);
            }
        });
        // Only the wrapped base view goes to the platform, so findViewById on this activity
        // searches both the header and the screen's own layout.
        super.setContentView(base);
    }

    public void setTitle(String title) {
        headerTitle.setText(title);
    }

    public void setHeaderLeft(int resId) {
        headerLeft.setImageResource(resId);
        headerLeft.setVisibility(View.VISIBLE);
    }

    public void setHeaderRightTxt(int resId) {
        headerRight.setText(resId);
        headerRight.setVisibility(View.VISIBLE);
    }

    public View getHeaderRight() {
        return headerRight;
    }

    public void hideHeader() {
        header.setVisibility(View.GONE);
    }

    public int getStatusBarHeight() {
        // Looks the platform's status_bar_height dimension up by name; getIdentifier gives 0 when
        // it is not found, and then the height is 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public <T extends View> T getView(int id) {
        return findViewById(id);
    }

    public <T extends View> T getView(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Clicks on the returned view go to onViewClick. The view has to exist under parent, because
     * the listener is set without a null check.
     */
    public <T extends View> T getViewAndClick(View parent, int id) {
        T view = getView(parent, id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        return view;
    }

    /** the bundle that startAct handed to this screen */
    public Bundle getBundle() {
        // Null when the screen was started with startAct(Class) or from outside, since only
        // startAct(Class, Bundle) puts this extra.
        return getIntent().getBundleExtra("TAG_BUNDLE");
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("TAG_BUNDLE", bundle);
        startActivity(intent);
    }

    /** runs the request off the main thread, answers on it, and ends with this screen */
    public <T> ObservableTransformer<T, T> compose(LifecycleTransformer lifecycle) {
        return onMainThread(lifecycle);
    }

    /**
     * Static so BaseFragment.compose can reuse it. The raw LifecycleTransformer is composed
     * unchecked, so callers pass one for the same element type.
     */
    @SuppressWarnings("unchecked")
    static <T> ObservableTransformer<T, T> onMainThread(final LifecycleTransformer lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the subscription and upstream work to the IO pool, observeOn
                // delivers results on the main thread, and the lifecycle transformer comes last so
                // it can end the whole chain at the screen's lifecycle event.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycle);
            }
        };
    }

    /** shows a progress dialog and returns it */
    public Dialog buildProgressDialog(boolean cancelable) {
        // Each call replaces the stored dialog, so cancelProgressDialog dismisses only the dialog
        // from the latest call.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }

    public void cancelProgressDialog() {
        // Does nothing when no dialog was built yet or the last one is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public MyApplication getApp() {
        return MyApplication.getApp();
    }

    @Override
    public void onLeftClick() {
        // The default for the header's left icon closes the screen. Subclasses override it to run
        // their own step instead.
        finish();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onStartData() {
    }
}
