/*
 * Base activity that runs its setup steps in a fixed order and undoes them on destroy: requests
 * are dropped, the presenter is detached and the views are unbound.
 */
package com.dtk.lib_base.mvp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dtk.lib_base.statusbar.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout, binds the views, attaches the presenter and then calls initView.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Set to this activity in onCreate, so it is null before then.
     */
    protected Context context;
    private P presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected boolean useBaseStatusBar() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before binding, since the binder looks up the views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (useBaseStatusBar()) {
            StatusBarUtil.setColor(this, Color.WHITE);
        }
        // The presenter is attached before initView, so initView can already use getPresenter; a
        // null presenter is allowed and simply skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    public P getPresenter() {
        return presenter;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Disposing the activity's requests first keeps their callbacks from running on views that
        // are about to be unbound.
        disposables.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
