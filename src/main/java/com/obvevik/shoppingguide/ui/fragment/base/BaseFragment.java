package com.obvevik.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page that loads lazily: lazyLoad runs when the page is shown and again once its views are
 * set up, and the page loads when it is both visible to the user and prepared.
 */
public abstract class BaseFragment extends Fragment {
    // Every page lives in the same host, and static helpers of the pages reach it from here.
    protected static Activity hostActivity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    protected boolean isFragmentHidden;

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setupViews();

    protected abstract void lazyLoad();

    public void initPresenter() {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        isVisibleToUser = false;
        setupViews();
        // A page shown at once (the tab the host adds, the pager's current page) becomes visible
        // only now that it is prepared.
        if (getUserVisibleHint() && !isHidden()) {
            isVisibleToUser = true;
            onVisible();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentHidden = hidden;
        setUserVisibleHint(!hidden);
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
