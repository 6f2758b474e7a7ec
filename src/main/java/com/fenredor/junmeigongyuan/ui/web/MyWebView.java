/*
 * Hosts pages with JavaScript enabled and passes three load events to one listener: the page title
 * from the chrome client, the failing address of a main-frame error, and a finished page.
 * initWebView has to run before pages load for these callbacks to exist. Each callback reads the
 * listener field when it fires, so the listener can be set before or after initWebView, and a null
 * listener just skips the call.
 */
package com.fenredor.junmeigongyuan.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: pages load inside it, and the listener hears the title, a failed load and
 * a finished one.
 */
public class MyWebView extends WebView {

    private LoadingListenter listener;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.loadSuccess();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors are reported, so a failed image or script inside a page
                // that otherwise loads does not mark the whole page as failed.
                if (listener != null && request.isForMainFrame()) {
                    listener.loadError(request.getUrl().toString());
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onReceivedTitle(title);
                }
            }
        });
    }

    public void setLoadingListenter(LoadingListenter listener) {
        this.listener = listener;
    }

    public interface LoadingListenter {
        void onReceivedTitle(String title);

        void loadError(String url);

        void loadSuccess();
    }
}
