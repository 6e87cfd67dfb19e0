/*
 * Gives IndexHomePresenter the home page's widgets: the search hint, sign-in and message-dot
 * views, the pager and its tab row, the category grid, the error layout and the float ad layouts.
 * getSupportFragment supplies the child fragment manager for the pager's adapter, and
 * getHostActivity supplies the context for requests, search and the grid adapter.
 */
package com.obvevik.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.obvevik.shoppingguide.ui.widget.HackyViewPager;
import com.obvevik.shoppingguide.ui.widget.MyGridView;
import com.obvevik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {
    TextView getSearchRecommendView();

    RelativeLayout getSignRelativeLayout();

    LinearLayout getNotSignLayout();

    LinearLayout getSignLayout();

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBaseView();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getSupportFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatBaseLayout();

    LinearLayout getFloatCloseLayout();

    SuperDraweeView getFloatContentView();
}
