/*
 * Adds an empty load-more hook for subclasses and a shortcut to the application context.
 */
package com.obvevik.shoppingguide.ui.fragment.base;

import android.content.Context;

/**
 * The base of the index tabs.
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected boolean logEnabled;

    public void onLoadMore() {
    }

    protected Context getAppContext() {
        return getActivity().getApplicationContext();
    }
}
