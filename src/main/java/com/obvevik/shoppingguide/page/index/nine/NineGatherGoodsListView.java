/*
 * Gives a nine goods-list presenter one page's list and host activity, plus the float button,
 * counter, to-top, refresh, loading and error views. NineGoodsListFragment returns the shared
 * views from its tab and returns null for the loading message.
 */
package com.obvevik.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NineGatherGoodsListView {
    Activity getHostActivity();

    RecyclerView getGoodsRecycler();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatButton();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();
}
