/*
 * Base fragment whose presenter lives with its view: a new presenter is created and attached in
 * each onCreateView and detached in onDestroyView.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds the views, attaches the presenter and then calls initView.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    private P presenter;

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        return view;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // Detaching here rather than in onDestroy clears the presenter's requests whenever the
        // view goes, such as when the fragment moves to the back stack.
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
