/*
 * Shows a two-pane category screen: a vertical tab list of top-level categories beside a paged
 * view of their subcategories, loaded by one network request. initRootView stores the tab layout,
 * pager and activity in static fields, and setupViews wires the search box and the tab/pager sync,
 * then calls lazyLoad. lazyLoad fills the search hint and, when the pager has no adapter yet,
 * starts loadCategories. A response feeds setupTabs and refreshLevel2, and a failure shows an
 * error layout whose button retries. onDestroyView disposes the request and clears the static
 * references.
 */
package com.obvevik.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.obvevik.shoppingguide.page.index.category.adapter.CategoryTabAdapter;
import com.obvevik.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvevik.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.obvevik.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout.CheckableTabItemView;
import com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.obvevik.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.obvevik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.network.NetworkSettingsUtil;
import com.obvevik.shoppingguide.util.intent.SearchNavigator;
import com.obvevik.shoppingguide.util.stat.event.custom.EventBuilder;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    // 顶部悬浮栏
    LinearLayout topBase;

    // 默认热搜(用于跳转到搜索页)
    Goods_Search_Hot_New hotSearch;
    // ViewPager
    static DummyViewPager viewPager;
    // TabLayout
    static VerticalTabLayout tabLayout;
    // 搜索背景
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    // 搜索占位词
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    // 分类总布局
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    /**
     * Error layout; showErrorView shows it and each loadCategories hides it again.
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Opens the system network settings; its listener is set in initNetSettingButton.
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    /**
     * Retry button; showErrorView attaches its listener each time the error layout appears.
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // ViewPager adapter
    static CategoryLevel2FgAdapter level2Adapter;
    /**
     * The views, adapter and activity are static, so every instance shares them. The static
     * setupTabs and refreshLevel2 act on whatever the most recent initRootView stored here.
     */
    static FragmentActivity activity;

    /**
     * The arguments Bundle is empty, and no code shown here reads it.
     */
    public static IndexCategoryPro2Fg newInstance() {
        Bundle bundle = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event itself is
     * not read.
     */
    public static boolean isBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置首级分类数据
     *
     * @param data
     */
    public static void setupTabs(List<CategoryLevel1> data) {
        // 判断是否有分类带图标，据此调整左右宽度比例
        boolean hasImage = false;
        // Stops at the first category with a non-empty image; an empty list leaves hasImage false
        // and picks the narrower tab column.
        for (CategoryLevel1 categoryLevel1 : data) {
            if (!TextUtils.isEmpty(categoryLevel1.getImage())) {
                hasImage = true;
                break;
            }
        }
        // 设置有图标和无图标的布局比例
        if (hasImage) {
            // Width 0 with a weight lets the parent LinearLayout split the row by weight. In a
            // 1080 px row, icons give tabs 324 px and the pager 756 px; without icons they get 270
            // px and 810 px.
            LinearLayout.LayoutParams tabTempl = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
            tabLayout.setLayoutParams(tabTempl);
            // 设置viewpager
            LinearLayout.LayoutParams viewPagerTempl = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 0.7f);
            viewPager.setLayoutParams(viewPagerTempl);
        } else {
            LinearLayout.LayoutParams tabTempl = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 0.25f);
            tabLayout.setLayoutParams(tabTempl);
            // 设置viewpager
            LinearLayout.LayoutParams viewPagerTempl = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 0.75f);
            viewPager.setLayoutParams(viewPagerTempl);
        }
        // 设置分类
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0));
        // Uses the static activity, so initRootView must have run and onDestroyView not yet, or
        // the adapter gets a null activity.
        CategoryTabAdapter mTabAdapter = new CategoryTabAdapter(activity, data);
        tabLayout.setTabAdapter(mTabAdapter);
    }

    /**
     * 刷新子分类表格
     *
     * @param data
     */
    public static void refreshLevel2(List<CategoryLevel1> data) {
        // After onDestroyView this is null, so late data is dropped instead of updating a released
        // adapter.
        if (level2Adapter != null) {
            level2Adapter.updateData(data);
        }
    }

    /**
     * Placeholder drawn over linearCategoryBase while categories load; showSkeleton replaces it
     * and hideSkeleton hides it.
     */
    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    /**
     * Subscription of the most recent category request, disposed in onDestroyView.
     */
    private io.reactivex.disposables.Disposable categoriesRequest;

    /**
     * 初始化网络错误布局按钮
     */
    public void initNetSettingButton() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingsUtil.openNetworkSettings(getActivity());
            }
        });
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        topBase = rootView.findViewById(R.id.index_category_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the search bar below the status bar.
        topBase.setPadding(0, statusBarHeight, 0, 0);
        tabLayout = rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Stored statically because the static setupTabs and the adapters built in loadCategories
        // need an activity.
        activity = getActivity();
        // 设置view初始化标志为true
        isPrepared = true;
    }

    @Override
    protected void setupViews() {
        /**
         * 顶部搜索点击事件
         */
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records a click event for the search box; the same page and label then form the
                // route passed to the search screen.
                EventBuilder eventBuilder = new EventBuilder();
                eventBuilder.setAction("click");
                eventBuilder.setLabel("超级分类搜索");
                eventBuilder.setPage("超级分类");
                eventBuilder.setType("normal");
                EventTracker.trackEvent(
                        activity.getApplicationContext(),
                        eventBuilder.getAction(),
                        eventBuilder.getLabel(),
                        eventBuilder.getPage(),
                        eventBuilder.getType(),
                        eventBuilder.getParams());

                String tracePageName = EventTracker.getEventRoute(false, eventBuilder.getPage(), eventBuilder.getLabel());
                // hotSearch is whatever loadHotSearch last chose, so the search page can start
                // from the default hot keyword.
                SearchNavigator.openSearch(activity, "intent_search_from_normal_start", tracePageName, hotSearch);
            }
        });
        /**
         * 监听tab和viewpager
         */
        initTabListeners();
        /**
         * 初始化网络设置按钮
         */
        initNetSettingButton();
        // isPrepared is already true here, so the load starts immediately if the fragment is
        // visible; otherwise it waits for a later lazyLoad.
        lazyLoad();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 获取热搜词
     */
    private void loadHotSearch() {
        if (tvSearch != null) {
            // Reads the static list kept by IndexHomePresenter. The loop keeps the last entry with
            // assign 1: for assign values [0, 1, 1] the third entry wins. If none match, the fresh
            // object stays and the hint falls back to 搜索.
            List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
            LogUtil.log("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hot : hotSearchList) {
                if (hot.getAssign() == 1) {
                    hotSearch = hot;
                }
            }
            String hotSearchName = hotSearch.getName();
            if (!TextUtils.isEmpty(hotSearchName)) {
                tvSearch.setText(hotSearchName);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * 监听TabLayout和ViewPager
     */
    private void initTabListeners() {
        // The two listeners mirror each other: picking a tab moves the pager, and swiping the
        // pager selects the matching tab.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(CheckableTabItemView tab, int position) {

            }

            @Override
            public void onTabSelected(CheckableTabItemView tab, int position) {
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取分类数据
     */
    private void loadCategories() {
        // 显示骨架屏
        showSkeleton();
        // 默认隐藏分类
        linearCategoryBase.setVisibility(View.INVISIBLE);
        /**
         * 空的分类数据填充ViewPager,防止空指针
         */
        List<CategoryLevel1> mCateLevel1 = new ArrayList<>();
        // Installing an empty adapter before the request makes viewPager.getAdapter() non-null.
        // lazyLoad therefore starts no second request while this one runs. A reload
        // replaces it with a new empty adapter.
        level2Adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), mCateLevel1, viewPager, "超级分类");
        viewPager.setAdapter(level2Adapter);
        // Pages are separated by an 80 dp gap drawn in white.
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        // 隐藏网络错误提示布局
        linearErrorReload.setVisibility(View.GONE);
        // 请求超级分类api
        Map<String, String> maps = new HashMap<>();
        // "r" selects the category list call; ParamsUtil.buildParams combines this map with the
        // activity into the request parameters.
        maps.put("r", "list/cates");
        // The request runs on the io scheduler, and results come back on the main thread because
        // both callbacks change views.
        categoriesRequest = ApiServiceFactory.create("http://api.example/")
                .getCategories(ParamsUtil.buildParams(maps, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseCategoryProNew>() {
                    @Override
                    public void accept(ResponseCategoryProNew responseCategoryPro) {
                        LogUtil.log("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null) {
                            List<CategoryLevel1> mCategoryLevel1s = responseCategoryPro.getData();
                            // 关闭骨架屏
                            hideSkeleton();
                            // 显示分类
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            // Both calls get the same list, so tab i and pager page i show the
                            // same top-level category.
                            setupTabs(mCategoryLevel1s);
                            refreshLevel2(mCategoryLevel1s);
                        } else {
                            showErrorView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any request or parsing failure shows the retry layout, then logs the
                        // error.
                        showErrorView();
                        LogUtil.log("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 显示网络错误提示布局
     */
    private void showErrorView() {
        // After unbinding this field is null, and nothing is shown; each call replaces the retry
        // listener.
        if (linearErrorReload != null) {
            hideSkeleton();
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * 显示骨架屏
     */
    private void showSkeleton() {
        // Hides any previous skeleton first, so a repeated load never leaves an older one visible.
        hideSkeleton();
        // Shimmer sweeps at a 30 degree angle every 1000 ms over the category layout until
        // hideSkeleton.
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(linearCategoryBase)
                .load(R.layout.view_layout_skeleton_tab_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    /**
     * 隐藏骨架屏
     */
    private void hideSkeleton() {
        if (skeletonScreen != null) skeletonScreen.hide();
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is both visible and prepared; the hot search hint refreshes
        // on every such call, the categories only once.
        if (isVisibleToUser && isPrepared) {
            loadHotSearch();
            // Any exception from the adapter check or loadCategories is logged and swallowed,
            // leaving the screen as it was.
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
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
        // After unbind the @Bind fields are null; the request and the static views go with the view.
        ButterKnife.unbind(this);
        if (categoriesRequest != null) {
            categoriesRequest.dispose();
        }
        // Clearing the statics means a new instance's initRootView stores fresh views, and its
        // lazyLoad sees a pager without an adapter and loads again.
        viewPager = null;
        tabLayout = null;
        level2Adapter = null;
        activity = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Counts a page view each time the fragment becomes visible.
        EventTracker.trackPage(getContext(), "超级分类");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns loadCategories, which first swaps in an empty adapter and shows
        // the skeleton again.
        loadCategories();
    }
}
