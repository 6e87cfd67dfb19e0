/*
 * Shows the personal-center tab: it inflates the page layout, sizes two top strips to the
 * status-bar height, fades the header as the page scrolls and opens the settings screen on a tap.
 * ButterKnife binds the widgets into fields, and the PersonalCenterView getters hand them out one
 * by one to PersonalCenterPresenterImpl, which initPresenter creates with this fragment as its
 * view. setupViews needs that presenter to exist, because it calls initPage straight away. While
 * the tab is visible, onResume calls onPageResume and then refreshPage. onDestroyView unbinds the
 * fields, after which every widget getter returns null.
 */
package com.obvevik.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.obvevik.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.obvevik.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.obvevik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvevik.shoppingguide.ui.widget.MyGridView;
import com.obvevik.shoppingguide.ui.widget.NotifyingScrollView;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;
import com.obvevik.shoppingguide.util.ScrollAlphaUtil;
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * The class serves both as the click listener for its own views and as the view half of the
 * presenter pair; only the settings row is routed through onClick here.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {

    // 滑动顶部类
    View topBase;
    View topBaseSecond;

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;// 全透明标题栏番布局
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;// 跳转到设置界面
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;// 滚动

    // 头部点击个人中心部分
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;// 用户头像
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;// 去登录/注册
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;// 去签到布局
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;// 去签到
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;// 签到提示（推荐、领取、恭喜）
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;// 去签到
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;// 签到提示（推荐、领取、恭喜）

    // 省钱信息
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;// 省钱信息
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;// 省钱等级
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;// 省钱天数
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;// 提现部分
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;// 跳转到我的小金库
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;// 本月预估收益
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;// 上月预估收益

    // 购物信息
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;// 购物状态
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;// 我的订单
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;// 我的收藏
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;// 我的足迹

    // 个人中心配置活动
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;// 个人中心配置活动
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;// 个人中心配置活动

    // 个人中心骨骼屏
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;

    // 淘客工具
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;// 淘客工具
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;// 淘客工具grid模块

    // 近期活动
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;// 近期活动
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;// 近期活动grid模块

    // 更多工具
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;// 更多工具
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;// 更多工具grid模块

    /**
     * Created only in initPresenter; setupViews dereferences it with no check, while onResume
     * checks it for null first.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Returns true for every key code except KEYCODE_BACK: false for KEYCODE_BACK, true for
     * KEYCODE_MENU.
     */
    public static boolean isNotBackKey(int key, KeyEvent keyEvent) {
        return !(key == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Stores tag in the arguments bundle under the key "tag", so the value comes back with the
     * arguments when the system recreates the fragment.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the layout is returned unattached while container
        // still supplies the root's layout params.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);

        int height = DensityUtil.getStatusBarHeight();

        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);
        // Must follow the two findViewById calls. applyTopBaseHeight dereferences both fields, so
        // a layout missing either id fails here with a NullPointerException.
        applyTopBaseHeight(height);
    }

    private void applyTopBaseHeight(int height) {
        // A single LayoutParams object is given to both views, so they share it, and a later
        // change made through it affects both. Width is MATCH_PARENT and height is the value
        // passed in. If getStatusBarHeight returns 72, both strips become full width and 72 high.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;

        topBase.setLayoutParams(layoutParams);
        topBaseSecond.setLayoutParams(layoutParams);
    }

    @Override
    protected void setupViews() {
        // Only the settings row is wired to onClick here.
        linear_personal_to_setting.setOnClickListener(this);

        // initPage runs before the scroll listener is bound and before isPrepared is set.
        // presenter must already exist, so initPresenter has to have run first or this throws a
        // NullPointerException.
        presenter.initPage();

        // 滚动监听
        bindScrollListener();

        // isPrepared marks the views as ready; lazyLoad acts only when both it and isVisibleToUser
        // are true.
        isPrepared = true;
        lazyLoad();
    }

    private void bindScrollListener() {
        // NotifyingScrollView reports each scroll change. The new offset y and previous offset
        // oldy go to ScrollAlphaUtil for both topBase and the title bar, so the two update
        // together from the same numbers.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                ScrollAlphaUtil.updateAlpha(getContext(), y, oldy, topBase);
                ScrollAlphaUtil.updateAlpha(getContext(), y, oldy, linear_personal_title_base);
            }
        });
        // clear at the top from the first show
        ScrollAlphaUtil.updateAlpha(getContext(), 0, 0, topBase);
        // Both start-up calls pass 0 for y and oldy, so the header gets its top-of-page alpha
        // before any scroll event arrives.
        ScrollAlphaUtil.updateAlpha(getContext(), 0, 0, linear_personal_title_base);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the PersonalCenterView, so the presenter reaches widgets through
        // the getters below and the host through getHostActivity.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing below runs unless isVisibleToUser is set.
        if (isVisibleToUser) {
            // The null check covers a resume before initPresenter has run; page tracking below
            // still happens in that case.
            if (presenter != null) {
                // onPageResume is called before refreshPage on every visible resume, including the
                // ones triggered from onHiddenChanged.
                presenter.onPageResume();

                presenter.refreshPage();
            }

            EventTracker.trackPage(getContext(), "");
        }
    }

    // The tab shown again through the bottom bar fetches again as on a resume.
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed keeps a show that happens while the fragment is paused from running the resume
        // logic; hiding does nothing beyond the super call.
        if (!hidden && isResumed()) {
            // Calls onResume directly, which also runs super.onResume again before the refresh and
            // tracking.
            onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls every @Bind field through the binder. Getters
        // the presenter calls after this return null, while topBase and topBaseSecond keep their
        // views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the settings row falls through with no action.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                navigateToSetting();
                break;
        }
    }

    private void navigateToSetting() {
        // getActivity() is used both to build the intent and to start it, so the fragment must be
        // attached when the row is tapped.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        // Returns hostActivity from the base fragment, not getActivity().
        return hostActivity;
    }

    @Override
    public android.support.v4.app.Fragment asFragment() {
        return this;
    }

    /**
     * Each getter below returns its bound field as it stands: null before ButterKnife binds the
     * fragment and again after onDestroyView unbinds it.
     */
    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseView() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindView() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateLastMonthText() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRootLayout() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}
