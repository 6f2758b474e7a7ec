/*
 * Shows a detail page in a plain web view. The bundle's "url" is loaded when it is set; otherwise
 * its "content" is rendered as HTML. initData uses the view that initView assigns, so initView
 * must run first.
 */
package com.fenredor.junmeigongyuan.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseActivity;
import com.fenredor.junmeigongyuan.utils.AppUtil;

/**
 * A banner's page: its address "url", else its HTML "content".
 */
public class WebContentActivity extends BaseActivity {

    private WebView web;

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        setContentView(R.layout.act_webcontent);
    }

    @Override
    public void initView() {
        setTitle("详情");
        setHeaderLeft(R.drawable.ic_back);
        web = getView(R.id.web);
        // A plain WebViewClient makes links open inside this view instead of going to another app.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getBundle().getString("url");
        // isNoEmpty also rejects the text "null", so a url of "null" falls through to the content
        // branch.
        if (AppUtil.isNoEmpty(url)) {
            web.loadUrl(url);
        } else {
            web.loadDataWithBaseURL(null, getBundle().getString("content"), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onViewClick(View v) {
    }
}
