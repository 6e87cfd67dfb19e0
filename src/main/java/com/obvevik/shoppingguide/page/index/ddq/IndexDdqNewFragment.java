/*
 * Hosts the daily rush-buy page: a tab indicator, a view pager, and loading and error views. It
 * hands these to IndexDdqNewPresenterImpl through the IndexDdqNewView getters. presenter.loadData
 * runs lazily, only once the fragment is both visible and prepared and while the pager has no
 * adapter. The float-button views, the coordinator and the app bar are kept in static fields so
 * that IndexDdqNewListFragment pages can reach them through static getters. An app-bar offset
 * listener copies each new offset into the static verticalOffset, which the list pages read while
 * handling touches. onDestroyView clears all the statics.
 */
package com.obvevik.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenter;
import com.obvevik.shoppingguide.page.index.ddq.presenter.IndexDdqNewPresenterImpl;
import com.obvevik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvevik.shoppingguide.ui.widget.HackyViewPager;
import com.obvevik.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * These views are static and shared by every instance. Each initRootView overwrites them, and
     * each onDestroyView nulls them, so readers get null before the page view exists and after it
     * is destroyed.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last offset the app bar reported. It is 0 when the bar is fully expanded and negative as the
     * bar collapses, so a bar collapsed by 120 px gives -120.
     */
    public static int verticalOffset = 0;

    private IndexDdqNewPresenter presenter;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * The tag is stored under "tag" in the arguments; this class never reads it back.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true for every key except back, so KEYCODE_BACK gives false; the event itself is not
     * looked at.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout params, and the base class
        // decides where rootView is attached.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These views are looked up directly rather than through @Bind, so ButterKnife.unbind does
        // not clear them; onDestroyView nulls them by hand.
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void setupViews() {
        // The listener writes the offset on every app-bar movement. List pages can therefore tell
        // from verticalOffset whether the bar is collapsed at the moment a drag happens.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexDdqNewFragment.verticalOffset = verticalOffset;
            }
        });
        // isPrepared must be set before lazyLoad, because lazyLoad does nothing until both
        // isVisibleToUser and isPrepared are true. This call covers a fragment that became visible
        // before its views were ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is tracked with an empty name.
        EventTracker.trackPage(getContext(), "");
    }

    @Override
    protected void lazyLoad() {
        // An adapter already on the pager means the data was loaded before, so later visibility
        // changes do not reload. Any exception is logged and not rethrown.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadData();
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
        // The @Bind fields are cleared by ButterKnife. The statics are nulled next, so child pages
        // calling the static getters after this point receive null.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Returns this fragment's child manager rather than the activity's, so fragments added through
     * it are nested in this fragment's lifecycle.
     */
    @Override
    public android.support.v4.app.FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }
}
