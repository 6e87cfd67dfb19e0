/*
 * Fills a share poster with one large and four small product pictures, price and coupon text, a
 * channel tag, the title, an expiry date and an optional QR code. newInstance packs the goods
 * bean, the picture URL list and the QR flag into the fragment arguments. initView sizes the
 * pictures, reads those arguments back, loads the images, sets the QR visibility and calls
 * bindGoods. After that, callers work with the QR view through getQrImageView, loadQrCode,
 * showQrError and updateQrVisibility.
 */
package com.obvevik.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.detail.bean.GoodsShareBean;
import com.obvevik.shoppingguide.util.date.DateUtil;
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.obvevik.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.screen.DisplayUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFiveFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;
    /**
     * Set from the arguments in initView before bindGoods runs. bindGoods reads the end time from
     * this field rather than from its parameter, so both must be the same object.
     */
    private GoodsShareBean goodsShare;
    /**
     * Starts empty but is replaced by the argument list, which can be null if "pics" was never
     * put.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * goodsShare travels as a Serializable. showQr is stored under "show" and decides whether
     * the QR code and its tip are visible.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean goodsShare, ArrayList<String> picUrls, boolean showQr) {
        // The keys "pics" and "show" here must match the ones initView reads, or the pictures and
        // the QR flag are silently lost.
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(IntentKeys.BEAN, goodsShare);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", showQr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain presenter with no contract; the fragment makes no presenter calls of its own.
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {
        // one large picture, four smaller square ones beneath it
        ViewGroup.LayoutParams params1 = posterPic1.getLayoutParams();
        // The main picture is a 260dp square.
        params1.width = DensityUtil.dp2px(260.d);
        params1.height = params1.width;
        posterPic1.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // Each small picture is half of 260dp minus 20dp, using integer division. If dp2px gives
        // 520 and 40, the width is 520 / 2 - 40 = 220 px, and the height is set equal to it.
        params2.width = DensityUtil.dp2px(260.d) / 2 - DensityUtil.dp2px(20.d);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = DensityUtil.dp2px(260.d) / 2 - DensityUtil.dp2px(20.d);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = DensityUtil.dp2px(260.d) / 2 - DensityUtil.dp2px(20.d);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);

        ViewGroup.LayoutParams params5 = posterPic5.getLayoutParams();
        params5.width = DensityUtil.dp2px(260.d) / 2 - DensityUtil.dp2px(20.d);
        params5.height = params5.width;
        posterPic5.setLayoutParams(params5);

        Bundle arguments = getArguments();
        // With no arguments, no image is loaded, no goods data is bound, and the QR views keep
        // their layout visibility.
        if (arguments != null) {
            goodsShare = (GoodsShareBean) arguments.getSerializable(IntentKeys.BEAN);
            picUrls = arguments.getStringArrayList("pics");
            // Indices 0 to 4 are read, so at least five URLs are needed. With four or fewer, none
            // are loaded, not even the main picture.
            if (picUrls != null && picUrls.size() > 4) {
                ImageLoader.loadRoundImage(picUrls.get(0), posterPic1, 5.f);
                ImageLoader.loadRoundImage(picUrls.get(1), posterPic2, 5.f);
                ImageLoader.loadRoundImage(picUrls.get(2), posterPic3, 5.f);
                ImageLoader.loadRoundImage(picUrls.get(3), posterPic4, 5.f);
                ImageLoader.loadRoundImage(picUrls.get(4), posterPic5, 5.f);
            }
            // If "show" is missing it defaults to false, which hides both the QR code and its tip.
            updateQrVisibility(arguments.getBoolean("show", false));
            bindGoods(goodsShare);
        }
    }


    private void bindGoods(GoodsShareBean goodsShare) {
        if (goodsShare != null) {
            boolean hasCoupon = NumberUtil.toDouble(goodsShare.getQuan_price()) > 0;
            if (hasCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOrigin = String.format("¥%s", NumberUtil.formatPrice(goodsShare.getOriginal_price()));
                tvPriceOrigin.setText(priceOrigin);
                // setFlags replaces all paint flags, so only strike-through and anti-aliasing
                // remain on the original price.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShare.getPrice());
                // In the coupon case the currency prefix is built from goods_price_text, for
                // example a text "X" gives "X¥".
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsShare.getQuan_price())));
                tvLimitDate.setText(String.format(Locale.CHINESE, "%s前有效", goodsShare.getGoods_end_time()));
            } else {
                // INVISIBLE rather than GONE keeps the coupon block's space, so the rest of the
                // poster does not shift. The original-price view is left with whatever visibility
                // it already had.
                layoutCoupon.setVisibility(View.INVISIBLE);
                // Without a coupon the prefix comes from goods_price_type instead of
                // goods_price_text.
                tvPricePre.setText(String.format("%s¥", goodsShare.getGoods_price_type()));
                tvPrice.setText(goodsShare.getPrice());
            }

            // Only the value 1 selects the first tag drawable; any other value gets the second.
            boolean isTmall = goodsShare.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            String title = goodsShare.getTitle();
            // An empty or null title leaves the view's existing text unchanged.
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // LeadingMarginSpan.Standard(first, rest) indents only the first line by 23dp, and
                // the following lines start at 0.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DisplayUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The end time is multiplied by 1000 to turn seconds into milliseconds. The 1000L
            // makes the product a long, so a value like 1700000000 does not overflow an int.
            long goods_end_time = this.goodsShare.getGoods_end_time() * 1000L;
            String limitDate = String.format("%s月%s日前有效", DateUtil.getMonth(goods_end_time), DateUtil.getDay(goods_end_time));
            tvLimitDate.setText(limitDate);
        }

    }

    /**
     * Exposes the QR view so a caller can load or replace its image directly.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }

    public void showQrError() {
        // getResources needs the fragment to be attached to a host, so this must not be called
        // after detach.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void updateQrVisibility(boolean showQr) {
        // The tip and the QR image are always shown or hidden together.
        tv_tip1.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An empty link makes the QR view visible without changing its image, whatever showQr is.
     * Otherwise visibility follows showQr and a new bitmap is drawn from the link.
     */
    public void loadQrCode(String link, boolean showQr) {
        if (TextUtils.isEmpty(link)) {
            imgQrShare.setVisibility(View.VISIBLE);
            return;
        }
        imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
        // The bitmap is built in this call on the caller's thread, before it is set on the view.
        Bitmap qrBitmap = QrCodeUtil.createQrBitmap(link);
        imgQrShare.setImageBitmap(qrBitmap);
    }
}
