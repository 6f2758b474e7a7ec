/*
 * Shows one activity's HTML description in a web view. onInitView inflates act_web and binds web,
 * and initView reads the id from the arguments. initData prepares the web view, requests
 * activityDetail with the stored token and that id, and loads the reply's content field as HTML.
 * EnrolledMemberFragment reads the same reply for its applyAccount list.
 */
package com.fenredor.junmeigongyuan.ui.mine.mineaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseFragment;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;
import com.fenredor.junmeigongyuan.retrofit.BaseObserver;
import com.fenredor.junmeigongyuan.ui.web.MyWebView;
import com.fenredor.junmeigongyuan.utils.baseutils.MyLog;

public class EventDetailsFragment extends BaseFragment {

    @BindView(R.id.web)
    MyWebView web;
    Unbinder unbinder;
    private Long id;
    private JSONObject json;

    @Override
    public void initView() {
        // getLong gives 0 if the arguments hold no "id", and initData sends this value unchanged.
        id = getArguments().getLong("id");
    }

    /**
     * Returns a new fragment carrying id under "id". A null id throws NullPointerException on
     * unboxing.
     */
    public EventDetailsFragment getInstance(Long id) {
        EventDetailsFragment fragment = new EventDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The web view is initialised and its listener set before the request, so they are in
        // place when the content loads.
        web.initWebView();
        web.setLoadingListenter(new MyWebView.LoadingListenter() {
            @Override
            public void onReceivedTitle(String title) {
            }

            @Override
            public void loadError(String msg) {
                // This listener only logs load failures; it does not show them to the user.
                MyLog.e(msg);
            }

            @Override
            public void loadSuccess() {
            }
        });

        ApiUtil.getApiService().activityDetail(myShare.getString("TOKEN"), id)
                .compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<String>(context, buildProgressDialog(true)) {

                    @Override
                    public void onHandleSuccess(String s, String msg) {
                        json = JSON.parseObject(s);
                        // Only the content field of the reply is used, and it is handed to the web
                        // view as text/html.
                        String content = json.getString("content");
                        // Setting the default text encoding to UTF-8 matches the encoding given to
                        // loadDataWithBaseURL below.
                        web.getSettings().setDefaultTextEncodingName("UTF-8");
                        // The HTML string is loaded as it is, read as UTF-8, so a '#' or '%' in it
                        // stays.
                        web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The act_web layout must hold a MyWebView with id web, because ButterKnife binds it here
        // and initData calls it.
        View view = inflater.inflate(R.layout.act_web, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
