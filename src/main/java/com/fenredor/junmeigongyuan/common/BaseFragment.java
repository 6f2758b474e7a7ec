/*
 * Base for the app's pages: onCreateView fills context and the shared MyShare and returns what the
 * subclass's onInitView builds. After that, onViewCreated runs initView and then initData on the
 * created view. onHiddenChanged calls onStartData each time a page hidden by a fragment
 * transaction is shown again, as MainActivity's tab switch does; the first display does not
 * trigger it. Navigation, request scheduling and progress dialogs mirror BaseActivity, with the
 * same extra key for bundles.
 */
package com.fenredor.junmeigongyuan.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenredor.junmeigongyuan.interf.IBaseFragment;
import com.fenredor.junmeigongyuan.utils.baseutils.MyShare;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

/**
 * A page: onInitView makes its view, then initView and initData run. Shown again after being
 * hidden, it calls onStartData.
 */
public abstract class BaseFragment extends RxFragment implements IBaseFragment {

    protected Context context;
    protected MyShare myShare;

    protected abstract View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is the host activity, set before onInitView so subclasses can already use it
        // there.
        context = getActivity();
        myShare = MyApplication.myShare;
        return onInitView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to shown starts a reload; hiding does nothing.
        if (!hidden) {
            onStartData();
        }
    }

    public <T extends View> T getView(View parent, int id) {
        return parent.findViewById(id);
    }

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

    public void startAct(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Same extra key that BaseActivity.getBundle reads, so the started screen finds the bundle
        // there.
        intent.putExtra("TAG_BUNDLE", bundle);
        startActivity(intent);
    }

    /** runs the request off the main thread, answers on it, and ends with this page */
    public <T> ObservableTransformer<T, T> compose(LifecycleTransformer lifecycle) {
        // Reuses BaseActivity's scheduling: work runs on the IO pool, results arrive on the main
        // thread, and the given lifecycle ends the stream.
        return BaseActivity.onMainThread(lifecycle);
    }

    /** shows a progress dialog and returns it */
    public Dialog buildProgressDialog(boolean cancelable) {
        // Unlike BaseActivity, the dialog is not stored, so the caller has to keep the returned
        // one in order to dismiss it.
        Dialog dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public MyApplication getApp() {
        return MyApplication.getApp();
    }

    @Override
    public void onStartData() {
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick(View v) {
    }
}
