/*
 * Declares what a personal-center presenter can ask of its page: the host activity, the page as a
 * support Fragment, and the single widgets of each section. These run from user and sign-in views,
 * through points and shopping links and the advertising slot, to the skeleton root and three grid
 * sections. IndexPersonalCenterFragment implements it by returning its bound fields, so each
 * widget getter can return null once the fragment's views are unbound.
 */
package com.obvevik.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevik.shoppingguide.ui.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

public interface PersonalCenterView {
    Activity getHostActivity();
    
    Fragment asFragment();

    // 顶部信息
    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    RelativeLayout getSignBaseView();

    TextView getSignRemindView();

    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindText();

    // 省钱信息
    LinearLayout getPointInfoLayout();

    LinearLayout getPointRulesLayout();

    TextView getPointNumText();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreLayout();

    TextView getEstimateThisMonthText();

    TextView getEstimateLastMonthText();

    // 购物信息
    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    // 插入广告位
    LinearLayout getConfigActLayout();

    SuperDraweeView getConfigActImage();

    // 骨骼屏根布局
    LinearLayout getSkeletonRootLayout();

    LinearLayout getTkToolsLayout();

    MyGridView getTkToolsGrid();

    LinearLayout getActivityLayout();

    MyGridView getActivityGrid();

    LinearLayout getToolsLayout();

    MyGridView getToolsGrid();
}
