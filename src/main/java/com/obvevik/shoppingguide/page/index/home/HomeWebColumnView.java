/*
 * Gives WebColumnPresenter what it drives: the web view, the link from getPageParam, the
 * pull-to-refresh layout, the loading and error layouts with the reload button, and the host
 * activity.
 */
package com.obvevik.shoppingguide.page.index.home;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvevik.shoppingguide.page.index.home.view.ExtendedWebView;

public interface HomeWebColumnView {
    Activity getAttachedActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    ExtendedWebView getWebView();

    String getPageParam();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
