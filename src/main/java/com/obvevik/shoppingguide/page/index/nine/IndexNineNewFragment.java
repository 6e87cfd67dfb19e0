/*
 * Screen fragment that inflates its layout with a top navigation list, a tab strip, a view pager
 * and loading and error panels, then passes those views to IndexNineNewPresenter through the
 * IndexNineNewView getters. initRootView must run before setupViews, which uses rootView,
 * swipeLayout and appBarLayout, and the @Bind fields must be bound before setupViews touches
 * indicatorBase. Several views are kept in static fields so other classes can reach them through
 * the static getters; onDestroyView sets them back to null. Pull-to-refresh is switched on only
 * while the AppBarLayout is fully expanded, and data is requested lazily once the fragment is both
 * visible and prepared.
 */
package com.obvevik.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.obvevik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvevik.shoppingguide.ui.widget.HackyViewPager;
import com.obvevik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.network.NetworkSettingsUtil;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * 描述：首页 9.9包邮-新的--Fragment
 */
public class IndexNineNewFragment
        extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineNewView {

    /**
     * 首页 9.9包邮 私有 Presenter
     */
    private IndexNineNewPresenter presenter;

    /**
     * 页面 url
     */
    private String pageUrl = "";

    /**
     * 是否有待跳转的
     */
    private boolean jumpPending = false;

    /**
     * 首页 9.9包邮 新的 顶部布局
     */
    private LinearLayout topBase;

    /**
     * TabLayout
     */
    private CustomTabLayout tabLayout;

    // region 控件

    /**
     * 导航 Recycler
     */
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;

    /**
     * 指示器容器
     */
    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    /**
     * HackyViewPager
     */
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * SwipeToLoadLayout 控件
     */
    public static SwipeToLoadLayout swipeLayout;

    /**
     * CoordinatorLayout 控件
     */
    public static CoordinatorLayout coordinatorLayout;

    /**
     * AppBarLayout 控件
     */
    public static AppBarLayout appBarLayout;

    /**
     * 布局 - 加载数据 - Loading
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * 布局 - 加载数据 - 网络异常
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    /**
     * 按钮 - 网络异常 - 上去设置网络
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    /**
     * 按钮 - 网络异常 - 重新加载
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    // endregion


    // region 悬浮按钮 Float Button 相关

    /**
     * 纵向偏移
     */
    public static int verticalOffset = 0;

    /**
     * 悬浮图标 - 悬浮按钮布局
     */
    private static RelativeLayout floatButton;

    /**
     * 悬浮图标 - 数字显示布局
     */
    private static LinearLayout floatBtnNumLayout;

    /**
     * 悬浮图标 - 回到顶部布局
     */
    private static LinearLayout floatBtnToTop;

    /**
     * 悬浮图标 - 数字显示布局 - 当前数字
     */
    private static TextView floatBtnNumCurrent;

    /**
     * 悬浮图标 - 数字显示布局 - 总数字
     */
    private static TextView floatBtnNumTotal;

    // endregion

    /**
     * 实例化 Fragment 的方法
     *
     * @param tag Tag
     * @return 实例
     */
    public static IndexNineNewFragment newInstance(String tag) {

        // The tag is stored under the key "tag" in the argument bundle, so it survives the
        // fragment being recreated by the system.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 决定是否拦截回退键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key except back, so a caller gets false only for KEYCODE_BACK.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }


    /**
     * 获取悬浮按钮布局的方法
     *
     * @return 悬浮按钮布局
     */
    public static LinearLayout getFloatBtnNumLayout() {
        // Static state shared by the whole class: null before setupViews runs and again after
        // onDestroyView, so callers must check for null.
        return floatBtnNumLayout;
    }

    /**
     * 获取悬浮按钮的方法
     *
     * @return 悬浮按钮
     */
    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    /**
     * 获取悬浮按钮 - 回到顶部
     *
     * @return 回到顶部
     */
    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * 绑定网络设置的点击事件
     */
    public void bindNetSettingClick() {

        // Uses getActivity() when the click happens, so the fragment must still be attached at
        // that point.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NetworkSettingsUtil.openNetworkSettings(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls only the @Bind fields. The static views are not bound, so they are cleared
        // one by one below; otherwise they would keep pointing at a destroyed layout.
        ButterKnife.unbind(this);
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatButton = null;
        floatBtnNumLayout = null;
        floatBtnToTop = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view each time the fragment becomes visible, not just once.
        EventTracker.trackPage(getContext(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false: container only supplies layout parameters, and the view is handed
        // back through rootView.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);

        topBase = rootView.findViewById(R.id.index_nine_top_base);
        // Top padding equal to the status bar height pushes the header content below the status
        // bar.
        final int height = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, height, 0, 0);
        swipeLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void setupViews() {

        // The tab layout is inflated with indicatorBase as parent only for its layout parameters,
        // then added explicitly.
        indicatorBase.addView(
                LayoutInflater.from(getActivity())
                        .inflate(R.layout.layout_indicator_tab_nine_new,
                                indicatorBase, false)
        );

        // The lookup searches inside the layout just added, so it has to come after addView.
        tabLayout =
                indicatorBase.findViewById(R.id.custom_smart_text_tab);
        // 设置字号
        tabLayout.setTextSize(14.0F, 14.0F);
        // 设置滚动偏移
        tabLayout.setScrollOffset(5);

        swipeLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on once the bar reports an
        // offset of zero.
        swipeLayout.setRefreshEnabled(false);

        // 悬浮按钮 - 相关
        floatButton = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        // 悬浮按钮 - 相关

        // 仅在 AppBarLayout 完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses. For
                // example, -120 disables refresh and 0 enables it. The last value is also kept in
                // the public static field for other code.
                IndexNineNewFragment.verticalOffset = verticalOffset;

                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared must be true before lazyLoad is called, or its guard skips the request.
        isPrepared = true;
        lazyLoad();

        // 绑定网络设置的点击事件
        bindNetSettingClick();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);

        // Returns without effect if the "INTENT_FROM_TYPE" extra is absent or the "intentBean"
        // extra is null. Otherwise the bean's URL is sent to the presenter straight away.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);

        if (intentFromType == null) return;

        if (null == intentBean) return;
        pageUrl = intentBean.getUrl();
        // The flag is set and cleared within this same call, so it is false again once onNewIntent
        // returns.
        jumpPending = true;
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pageUrl);
        if (jumpPending) {
            presenter.jumpPage(pageUrl);
            jumpPending = false;
        }
    }

    @Override
    protected void lazyLoad() {

        // lazyLoad can run more than once. The adapter check means data is requested only while
        // the pager still has no adapter. The presenter must already exist, since it is used here.
        if (isVisibleToUser && isPrepared) {

            try {

                if (viewpager.getAdapter() == null) {
                    presenter.requestData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns the hostActivity field held by the base class, not getActivity().
        return hostActivity;
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        // Returns the static field, so this gives null after onDestroyView.
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        // Reachable only while refresh is enabled, which the offset listener allows only when the
        // app bar is fully expanded.
        presenter.refresh();
    }
}
