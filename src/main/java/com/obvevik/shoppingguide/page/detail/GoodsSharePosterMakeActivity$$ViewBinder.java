/*
 * Connects the poster-making screen to its layout. bind looks up eight views by id in source,
 * casts each into the matching field of target, and hooks a debounced click on the bottom confirm
 * area to savePictures; unbind nulls those same fields. bind must run before the activity touches
 * any of the fields. Every lookup is required, so a layout missing one of these ids fails during
 * binding instead of leaving a field null.
 */
package com.obvevik.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app747482.R;

public class GoodsSharePosterMakeActivity$$ViewBinder<T extends GoodsSharePosterMakeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and its cast use the same id, and the text names the field so that a missing
        // view or a wrong view type can be traced in the resulting error.
        view = finder.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'");
        target.tvIndicator = finder.castView(view, R.id.tv_indicator, "field 'tvIndicator'");
        view = finder.findRequiredView(source, R.id.rv_goods_pics, "field 'rvGoodsPics'");
        target.rvGoodsPics = finder.castView(view, R.id.rv_goods_pics, "field 'rvGoodsPics'");
        view = finder.findRequiredView(source, R.id.layout_goods_content, "field 'layoutGoodsContent'");
        target.layoutGoodsContent = finder.castView(view, R.id.layout_goods_content, "field 'layoutGoodsContent'");
        view = finder.findRequiredView(source, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm' and method 'savePictures'");
        target.layoutBottomConfirm = finder.castView(view, R.id.layout_bottom_confirm, "field 'layoutBottomConfirm'");
        // Debouncing drops clicks that follow one another in quick succession, so a fast double
        // tap does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.savePictures();
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'");
        target.imageLeftBack = finder.castView(view, R.id.image_left_back, "field 'imageLeftBack'");
        view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind set, so the activity no longer holds the views;
        // any later access to them fails with a NullPointerException.
        target.tvIndicator = null;
        target.rvGoodsPics = null;
        target.layoutGoodsContent = null;
        target.layoutBottomConfirm = null;
        target.checkbox = null;
        target.imageLeftBack = null;
        target.tvGoodsListTitle = null;
        target.llTitleBar = null;
    }
}
