/*
 * init sets up the column's web view and loadPage loads the link, and init must come first, since
 * the web client and the reload button are set there. JavaScript is enabled before any page loads.
 */
package com.obvevik.shoppingguide.page.index.home.presenter;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvevik.shoppingguide.page.index.home.HomeWebColumnView;

/**
 * Loads the column's link into its web view: the loading layout until the page is finished, the
 * error layout when it fails, whose button loads it again.
 */
public class WebColumnPresenter implements IWebColumnPresenter {
    private final HomeWebColumnView view;

    public WebColumnPresenter(HomeWebColumnView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Reuses onPageFinished to hide the loading layout and stop refreshing; a later
                // finish call never touches the error layout, so the error stays shown.
                onPageFinished(webView, failingUrl);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
        view.getBtnErrorReload().setOnClickListener(v -> loadPage());
    }

    @Override
    public void loadPage() {
        // Hiding the error first clears an earlier failure before the retry.
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getWebView().loadUrl(view.getPageParam());
    }
}
