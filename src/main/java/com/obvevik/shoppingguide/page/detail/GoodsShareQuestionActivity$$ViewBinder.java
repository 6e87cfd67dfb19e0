/*
 * Connects the question screen to its layout. bind finds the top bar and the web view by id, both
 * required, and casts them into topBar and webContent; unbind nulls the two fields again. No click
 * handlers are set here.
 */
package com.obvevik.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;

public class GoodsShareQuestionActivity$$ViewBinder<T extends GoodsShareQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
        target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
        view = finder.findRequiredView(source, R.id.ad_webview_qs, "field 'webContent'");
        target.webContent = finder.castView(view, R.id.ad_webview_qs, "field 'webContent'");
    }

    @Override
    public void unbind(T target) {
        target.topBar = null;
        target.webContent = null;
    }
}
