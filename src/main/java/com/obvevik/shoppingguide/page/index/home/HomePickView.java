/*
 * Gives a pick-page presenter the page's widgets: the goods list with its staggered layout manager
 * and pull-to-refresh layout, the float counter, to-top and drag views, several header and
 * background views, and the host activity. isCategoryOpen is its only non-widget state and is read
 * to hide the float views while categories are open. The staggered manager lets callers read the
 * last visible position of each span.
 */
package com.obvevik.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface HomePickView {
    Activity getAttachedActivity();

    LinearLayout getTabBar();

    View getBacBanner();

    View getBacNor();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getHomePickBac();

    View getListView();

    View getSnapTop();

    View getSnapBottom();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    boolean isCategoryOpen();

    LinearLayout getDragFloatView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTop();

    RelativeLayout getRelativeHomeTitleFind();

    TextView getTvHomeTitleFind();

    View getVHomeTitleFind();

    RelativeLayout getRelativeHomeTitlePicked();

    TextView getTvHomeTitlePicked();

    View getVHomeTitlePicked();

    StaggeredGridLayoutManager getLayoutManager();
}
