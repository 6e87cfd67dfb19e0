/*
 * Contract the rush-buy presenter uses to reach the host page's activity, child fragment manager,
 * tab bar, indicator, pager, and loading and error views. IndexDdqNewFragment implements it with
 * its bound fields.
 */
package com.obvevik.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvevik.shoppingguide.ui.widget.HackyViewPager;
import com.obvevik.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页->每日抢界面 View
 */

public interface IndexDdqNewView {
    Activity getHostActivity();

    /**
     * Child manager of the host fragment, so pager pages created through it are nested in that
     * fragment.
     */
    FragmentManager getChildManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewpager();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
