/*
 * Attaches seven widgets from the fragment's inflated layout to the matching package-visible
 * fields of IndexNineNewFragment, and detaches them again. bind looks each id up under the given
 * source and casts it to the field's type. unbind nulls the same seven fields.
 */
package com.obvevik.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One reused local holds each found view before it is cast. Every lookup is required, so a
        // layout missing any of these ids fails here. The quoted text names the field so a failure
        // points at the field in question.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        target.recyclerNineNewNavigation = finder.castView(view, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");

    }

    @Override
    public void unbind(T target) {
        // Only the seven bound fields are cleared; the fragment's static views are reset in its
        // own onDestroyView.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;

    }
}
