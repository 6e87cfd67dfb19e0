/*
 * Shows a web column page on the home screen inside a pull-to-refresh layout, and serves as the
 * HomeWebColumnView that WebColumnPresenter drives. setupViews reads the page parameter,
 * initialises the presenter and triggers lazyLoad. lazyLoad hides the parent's floating views and
 * loads the page the first time the tab is both prepared and visible. A pull to refresh reloads
 * the page every time. The loading, error and web views reach the presenter through the getters.
 */
package com.obvevik.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.home.presenter.IWebColumnPresenter;
import com.obvevik.shoppingguide.page.index.home.presenter.WebColumnPresenter;
import com.obvevik.shoppingguide.page.index.home.view.ExtendedWebView;
import com.obvevik.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvevik.shoppingguide.util.network.NetworkSettingsUtil;

/**
 * Fragment_Web专栏
 */

public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, HomeWebColumnView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Built in initPresenter. setupViews calls init on it before lazyLoad can call loadPage.
     */
    private IWebColumnPresenter presenter;

    /**
     * Holds the PAGE_STR_PARAM1 argument, which newInstance fills from pageId. It stays null if
     * reading the arguments throws.
     */
    String pageParam;

    /**
     * Limits lazyLoad to loading the page once per fragment instance. onDestroyView does not reset
     * it, and onRefresh does not check it.
     */
    private boolean isDataLoaded = false;

    public static HomeWebColumnFragment newInstance(String pageName, String pageId, int pageIndex) {
        Bundle args = new Bundle();
        // Concatenating with "" turns a null pageName or pageId into the text "null", so the
        // stored strings are never null.
        args.putString("page_name", "" + pageName);
        args.putString("PAGE_STR_PARAM1", "" + pageId);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void bindClickListeners() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingsUtil.openNetworkSettings(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                // These views come from IndexHomeNewFragment's static accessors. Any exception
                // while hiding them, such as a null view, is swallowed so that loading still goes
                // ahead.
                IndexHomeNewFragment.getDragFloatView().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {

            }

            // The flag is set after loadPage is called, so the guard only blocks later calls of
            // lazyLoad.
            if (!isDataLoaded) {
                presenter.loadPage();
                isDataLoaded = true;
            }
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void setupViews() {
        try {
            // If getArguments() is null, the exception is swallowed and pageParam stays null.
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {

        }

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // init runs before isPrepared is set and lazyLoad is called, so the first loadPage always
        // follows init.
        presenter.init();
        // INVISIBLE hides the back control but keeps its layout space, unlike GONE.
        linear_left_back.setVisibility(View.INVISIBLE);

        isPrepared = true;
        lazyLoad();

        bindClickListeners();
    }

    @Override
    public void initPresenter() {
        presenter = new WebColumnPresenter(this);
    }

    /**
     * This page takes no action on intents passed on by the host, nor on banner item clicks below.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public Activity getAttachedActivity() {
        return hostActivity;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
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
    public void onRefresh() {
        // Calls loadPage regardless of isDataLoaded, so every pull reloads the page.
        presenter.loadPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this binds them on the view returned by
        // super.onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @Bind field is null, while presenter and pageParam remain.
        ButterKnife.unbind(this);
    }

}
