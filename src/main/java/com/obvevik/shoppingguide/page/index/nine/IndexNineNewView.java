/*
 * Exposes the 9.9 tab's widgets: the pager with its child fragment manager, the tab row, the
 * navigation list, the app bar, the indicator base, pull-to-refresh, and the loading and error
 * layouts. NineGoodsListFragment reaches its parent through it for the shared refresh, loading and
 * error views.
 */
package com.obvevik.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvevik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineNewView {
    Activity getHostActivity();

    FragmentManager getChildManager();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeLayout();

    CustomTabLayout getTabLayout();

    LinearLayout getLoadingLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
