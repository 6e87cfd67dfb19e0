/*
 * Contract through which the list presenter reaches one round page's data and views. It covers the
 * host activity, the recycler and its layout manager, the refresh layout, the round bean, the
 * empty, error and loading views and texts, and the float-button and app-bar views.
 * IndexDdqNewListFragment implements it, answering the shared-view getters from its parent
 * fragment's static fields.
 */
package com.obvevik.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvevik.shoppingguide.model.RushBuyRoundBean;
import com.obvevik.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页->每日抢-分类界面 View
 */

public interface IndexDdqNewListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRoundBean();

    String getEmptyText();

    String getErrorText();

    String getLoadingText();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    /**
     * In IndexDdqNewListFragment, this getter and the four after it return views owned by the
     * parent page rather than by the list page itself.
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

}
