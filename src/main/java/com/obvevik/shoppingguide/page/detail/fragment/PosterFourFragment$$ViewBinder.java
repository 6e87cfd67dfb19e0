/*
 * Binds the sixteen views of a PosterFourFragment poster layout to the fragment's fields, and
 * clears them again. bind looks up each id in the source view tree, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. bind must
 * run before the fragment reads any of these fields, and after unbind they stay null until bind
 * runs again.
 */
package com.obvevik.shoppingguide.page.detail.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * T is bounded by PosterFourFragment, so the binder also works for subclasses. It writes the
 * fields directly, so they must stay visible from this package.
 */
public class PosterFourFragment$$ViewBinder<T extends PosterFourFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * The source is whatever the finder searches: a view tree or an activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the "field '...'" text if the id is missing from the layout,
        // and castView fails if the view is not of the cast type. Fields assigned before a failing
        // line stay set; the rest stay null.
        target.posterPic1 = ((SuperDraweeView) finder.castView(finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'"), R.id.poster_pic_1, "field 'posterPic1'"));
        target.tvPricePre = ((AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'"), R.id.tv_price_pre, "field 'tvPricePre'"));
        target.tvPrice = ((AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'"));
        target.tvPriceOrigin = ((AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'"), R.id.tv_price_origin, "field 'tvPriceOrigin'"));
        target.tvCoupon = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'"));
        target.layoutCoupon = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'"), R.id.layout_coupon, "field 'layoutCoupon'"));
        target.imgGoodsChannel = ((AppCompatImageView) finder.castView(finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'"), R.id.img_goods_channel, "field 'imgGoodsChannel'"));
        target.tvGoodsName = ((AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'"));
        target.tvLimitDate = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'"), R.id.tv_limit_date, "field 'tvLimitDate'"));
        target.layoutGoodsInfo = ((RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"), R.id.layout_goods_info, "field 'layoutGoodsInfo'"));
        target.imgQrShare = ((AppCompatImageView) finder.castView(finder.findRequiredView(source, R.id.img_qr_share, "field 'imgQrShare'"), R.id.img_qr_share, "field 'imgQrShare'"));
        target.tv_tip1 = ((AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'"), R.id.tv_tip1, "field 'tv_tip1'"));
        target.layout_colum1 = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_colum1, "field 'layout_colum1'"), R.id.layout_colum1, "field 'layout_colum1'"));
        target.posterPic2 = ((SuperDraweeView) finder.castView(finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'"), R.id.poster_pic_2, "field 'posterPic2'"));
        target.posterPic3 = ((SuperDraweeView) finder.castView(finder.findRequiredView(source, R.id.poster_pic_3, "field 'posterPic3'"), R.id.poster_pic_3, "field 'posterPic3'"));
        target.posterPic4 = ((SuperDraweeView) finder.castView(finder.findRequiredView(source, R.id.poster_pic_4, "field 'posterPic4'"), R.id.poster_pic_4, "field 'posterPic4'"));
    }

    /**
     * Drops every reference that bind set, so the fragment holds no views after its view tree is
     * released. A field added to bind but not here would keep its view alive.
     */
    @Override
    public void unbind(T target) {
        target.posterPic1 = null;
        target.tvPricePre = null;
        target.tvPrice = null;
        target.tvPriceOrigin = null;
        target.tvCoupon = null;
        target.layoutCoupon = null;
        target.imgGoodsChannel = null;
        target.tvGoodsName = null;
        target.tvLimitDate = null;
        target.layoutGoodsInfo = null;
        target.imgQrShare = null;
        target.tv_tip1 = null;
        target.layout_colum1 = null;
        target.posterPic2 = null;
        target.posterPic3 = null;
        target.posterPic4 = null;
    }
}
