/*
 * Each page makes a bare RecyclerView as its root, takes its parent fragment as the tab view, and
 * reads its category tag from the arguments built by newInstance. Loading is lazy: setupViews
 * marks the page prepared, and lazyLoad starts the presenter only while the page is visible,
 * prepared and its list still has no adapter. Most view getters hand back widgets owned by the tab
 * or held statically by IndexNineNewFragment, so all pages share them.
 */
package com.obvevik.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.obvevik.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenterImpl;
import com.obvevik.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * A page of the 9.9 tab's pager: the goods of one category tag. It uses the tab's pull to refresh,
 * float button, loading and error layouts.
 */
public class NineGoodsListFragment extends BaseFragment implements NineGatherGoodsListView {
    private NineGatherGoodsListPresenter presenter;
    private IndexNineNewView tab;

    public static NineGoodsListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new RecyclerView(getActivity());
        // The parent fragment must implement IndexNineNewView, or this cast throws.
        tab = (IndexNineNewView) getParentFragment();
    }

    @Override
    protected void setupViews() {
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The tag comes from the arguments set in newInstance, so the fragment must be made
        // through it.
        presenter = new NineGatherGoodsListPresenterImpl(this, getArguments().getString("tag"));
    }

    @Override
    protected void lazyLoad() {
        // Once the list has an adapter, later calls do nothing, so the load starts at most once
        // per list.
        if (isVisibleToUser && isPrepared && getGoodsRecycler().getAdapter() == null) {
            presenter.initView();
            presenter.requestData(70002);
        }
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        // The root made in initRootView is the list itself.
        return (RecyclerView) rootView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return tab.getSwipeLayout();
    }

    @Override
    public RelativeLayout getFloatButton() {
        // These are static getters, so every page gets the same float views.
        return IndexNineNewFragment.getFloatButton();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        // Both counter texts are found by id inside the float button returned above.
        return getFloatButton().findViewById(R.id.tv_float_btn_num_current);
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return getFloatButton().findViewById(R.id.tv_float_btn_num_total);
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexNineNewFragment.getFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return tab.getErrorReloadLayout();
    }

    @Override
    public Button getErrorReloadButton() {
        return tab.getErrorReloadButton();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return tab.getLoadingLayout();
    }

    // The tab's loading layout shows no message of its own.
    @Override
    public TextView getLoadingMessage() {
        return null;
    }
}
