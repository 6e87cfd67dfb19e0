package com.dtk.lib_base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view it serves while attached, and the requests it started, which detachView disposes.
 */
public class BasePresenter<V> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
