/*
 * Shows the home pick tab as a two-column staggered grid with pull-to-refresh, and serves as the
 * HomePickView that HomePickPresenter works through. setupViews reads the page arguments and sets
 * up the RecyclerView and refresh layout. Data loading, push jumps and scroll position are then
 * left to the presenter, which reaches the widgets through the getters. Many getters return views
 * held by IndexHomeNewFragment through its static accessors, so this page shares its banner, snap
 * and float views with the parent home fragment. Loading is lazy: lazyLoad acts only when both
 * isPrepared and isVisibleToUser are true, and visibility changes drive the event tracking.
 */
package com.obvevik.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivity;
import com.obvevik.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.obvevik.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.obvevik.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.network.NetworkSettingsUtil;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * Fragment_精选
 */

public class HomePickNewFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;

    /************************* 视图view *************************/
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;

    /**
     * getListView and getRecyclerView both return this list, and mSwipeToLoadLayout pulls it to
     * refresh.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Created in initPresenter and released in onDestroy. setupViews, lazyLoad, onNewIntent and
     * onRefresh all call into it, so it must exist before any of them runs.
     */
    private HomePickPresenter presenter;

    /**
     * Stays null until setupViews creates it. lazyLoad reads per-column positions from it, and
     * getLayoutManager exposes it to the presenter.
     */
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Set true in lazyLoad; in this class it is otherwise only logged by the lifecycle callbacks.
     */
    private boolean isOtherBuyTimerStart = false; // 是否已开启倒计时
    /**
     * Set true in onVisible and lazyLoad, and false in onInvisible.
     */
    private boolean isShowTop = false;    // 界面是否可见

    /**
     * Becomes true the first time lazyLoad passes its guard.
     */
    private boolean isLoadStarted = false;

    /**
     * 新建实例
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String pageFromStat) {
        // These keys must match the ones read back in setupViews and onVisible.
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String pageName;
    private String pageId;
    /**
     * Read with a default of 1 when the argument is missing.
     */
    private int pageIndex; // 对应首页tab位置
    private String pageFromStat = "";

    /**
     * Event route built from pageFromStat and the one-based tab number. It is recomputed whenever
     * the arguments are read.
     */
    private String pageStatId = "";

    public void bindClickListeners() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls getActivity() at click time, so the activity attached at that moment is
                // passed.
                NetworkSettingsUtil.openNetworkSettings(getActivity());
            }
        });
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // A push jump needs both the INTENT_FROM_TYPE extra and a serialized IntentDataBean. If
        // either is missing, the intent is only logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null){
            int jumpType = intentBean.getType();
            String jumpValue = intentBean.getUrl();
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            // The URL goes into the static HomePickPresenter.pushUrl before handlePushJump runs,
            // so it is shared across presenter instances; onRefresh in this class resets it to
            // empty.
            HomePickPresenter.pushUrl = jumpValue;
            presenter.handlePushJump(jumpValue);
        }

    }

    @Override
    protected void setupViews() {

        // getArguments() must be non-null here, since every read dereferences it.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");

        // pageIndex + 1 + "" is evaluated left to right, so index 2 becomes the int 3 and then the
        // string "3": tracking uses one-based tab numbers.
        pageStatId = EventTracker.getEventRoute(false, pageFromStat, pageIndex + 1 + "");

        // The try swallows any exception, including a NullPointerException if getAttachedActivity
        // returns null, so a tracking failure cannot stop the rest of view setup.
        try {
            // 点击统计
            EventTracker.trackEvent(getAttachedActivity().getApplicationContext(),
                    "click", pageIndex + 1 + "", pageFromStat, "normal", null);
        } catch (Exception e) {

        }

        // Lets RecyclerView skip re-measuring itself when adapter contents change. This holds only
        // while item changes never change the list's own size.
        recyclerNewsArrival.setHasFixedSize(true);
        // Two vertical columns. lazyLoad relies on this span count when it allocates a two-element
        // array for findLastVisibleItemPositions.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));

        // isPrepared is set only after the list and layoutManager exist, because lazyLoad uses
        // both. Calling lazyLoad here covers a page that became visible before its views were
        // ready.
        isPrepared = true;
        lazyLoad();

        // A pull to refresh is routed to onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" +  isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" +  isOtherBuyTimerStart);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, while the fragment's own teardown has
        // not yet started.
        presenter.release();
        super.onDestroy();
    }

    /**
     * 切换到当前页面 可见时触发
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Without a host activity the method returns before any tracking, because
        // getAttachedActivity would return null; isShowTop then keeps its previous value.
        if (hostActivity == null) {
            return;
        }

        isShowTop = true;

        // Repeats the reads done in setupViews. If the page_id argument itself was null, this
        // branch runs again on every call.
        if (pageId == null) { // 参数尚未读取时，重新读取
            pageName = getArguments().getString("page_name");
            pageId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            pageFromStat = getArguments().getString("page_from_stat", "");

            pageStatId = EventTracker.getEventRoute(false, pageFromStat, pageIndex + 1 + "");
        }

        // 点击统计
        EventTracker.trackEvent(getAttachedActivity().getApplicationContext(),
                "click", pageIndex + 1 + "", pageFromStat, "normal", null);

        // Page tracking sends pageIndex as it is, while the click event above sends pageIndex + 1,
        // so tab 0 is reported as "0" here and "1" there.
        EventTracker.trackPage(getContext(), pageName);
        EventTracker.trackPageInfo(getContext(), pageIndex + "", "", pageName, pageId);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();

        // The flag is cleared only after the log line and super.onInvisible have run.
        isShowTop = false;
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: isPrepared means setupViews has built the list, and
        // isVisibleToUser means this tab is on screen. If either is false, nothing happens.
        if (isVisibleToUser && isPrepared) {
            // The presenter first receives position 1. It then either loads data or, when an
            // adapter already exists, receives the actual last visible position.
            presenter.updatePosition(1);
            isOtherBuyTimerStart = true;
            isLoadStarted = true;
            isShowTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                // 尚无适配器时加载数据
                presenter.loadData();
            } else {
                // With two spans the call fills and returns one last-visible position per column.
                // Index 1 is the second column, so if the last visible items are 9 and 10, the
                // presenter receives 10.
                int[] positions = new int[2];
                int[] visiblePositions = layoutManager.findLastVisibleItemPositions(positions);
                presenter.updatePosition(visiblePositions[1]);
            }
        }
    }

    /**
     * This and the next three callbacks are required by ViewPager.OnPageChangeListener and
     * AdapterView.OnItemClickListener, and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * --------------------------------------------------
     * 主页面，自定义控件互换数据
     */
    @Override
    public Activity getAttachedActivity() {
        // Returns the base class's hostActivity, which can be null; onVisible checks for that
        // before tracking.
        return hostActivity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    @Override
    public View getBacBanner() {
        // Getters that call IndexHomeNewFragment's static accessors return views owned by the
        // parent home fragment. HomeWebColumnFragment also uses the drag float view and float
        // button.
        return IndexHomeNewFragment.getBacBanner();
    }

    @Override
    public View getBacNor() {
        return IndexHomeNewFragment.getBacNor();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getHomePickBac() {
        return vHomePickBac;
    }

    @Override
    public View getListView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTop() {
        return IndexHomeNewFragment.getSnapTop();
    }

    @Override
    public View getSnapBottom() {
        return IndexHomeNewFragment.getSnapBottom();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryOpen() {
        // Reads IndexHomeNewFragment's public static categoryOpen flag directly.
        return IndexHomeNewFragment.categoryOpen;
    }

    @Override
    public LinearLayout getDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTop() {
        return IndexHomeNewFragment.getFloatToTop();
    }

    @Override
    public RelativeLayout getRelativeHomeTitleFind() {
        return relative_home_title_find;
    }

    @Override
    public TextView getTvHomeTitleFind() {
        return tv_home_title_find;
    }

    @Override
    public View getVHomeTitleFind() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getRelativeHomeTitlePicked() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getTvHomeTitlePicked() {
        return tv_home_title_picked;
    }

    @Override
    public View getVHomeTitlePicked() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }
    // -------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by super.onCreateView; the @Bind fields stay null until
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, while the fragment and presenter live on until
        // onDestroy, so nothing may touch these fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Asks the parent to refresh, clears the static push URL that onNewIntent sets, reloads
        // data through the presenter, then resets the title tabs.
        IndexHomeNewFragment.refreshAll();
        HomePickPresenter.pushUrl = "";
        presenter.loadData();
        // getActivity() must be an IndexActivity: any other host throws ClassCastException here,
        // and a detached fragment gives null and a NullPointerException on the next line.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.setHomeTitleFind();
        activity.setHomeTitlePickedSelected();
    }
}
