/*
 * Renders a product share poster. newInstance packs the goods bean, a list of picture URLs and a
 * QR flag into the arguments. initView later unpacks them to size and load two square pictures,
 * set QR visibility and fill the price, coupon, badge, title and end-time views through
 * bindGoodsInfo. ButterKnife fills the view fields, so every method here that touches them needs
 * the binding to have run first. After setup, callers can draw a QR code with loadQrCode, swap in
 * an error image with showQrError, or get the QR view through getImgQrShare.
 */
package com.obvevik.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.obvevik.shoppingguide.util.date.DateUtil;
import com.obvevik.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.screen.DisplayUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterTwoFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView       posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView       posterPic2;
    @Bind(R.id.tv_tip1)
    AppCompatTextView     tv_tip1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView     tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView     tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView     tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView              tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout          layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView    imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView     tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView              tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout        layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView          imgQrShare;
    /**
     * Set from the arguments in initView and read again by bindGoodsInfo for the end time.
     */
    private GoodsShareBean      goodsShare;
    /**
     * Starts as an empty list, but initView replaces it with whatever the arguments hold, which is
     * null if the key is absent.
     */
    private ArrayList<String>   pics = new ArrayList<>();

    /**
     * The keys written here ("pics", "show" and IntentKeys.BEAN) must match the ones initView
     * reads back. The bean travels through putSerializable.
     */
    public static PosterTwoFragment newInstance(GoodsShareBean goodsShare, ArrayList<String> pics, boolean isShowQr) {
        Bundle args = new Bundle();
        PosterTwoFragment fragment = new PosterTwoFragment();
        args.putSerializable(IntentKeys.BEAN, goodsShare);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", isShowQr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Both pictures are forced to a 260 dp square by editing each view's own params object,
        // which overrides whatever size the layout declared.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        layoutParams = posterPic2.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260);
        layoutParams.height = layoutParams.width;
        posterPic2.setLayoutParams(layoutParams);
        // With no arguments, nothing runs past the resize: no pictures, QR visibility or goods
        // text are set, and goodsShare stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            goodsShare = (GoodsShareBean) arguments.getSerializable(IntentKeys.BEAN);
            pics = arguments.getStringArrayList("pics");
            // Pictures load only when at least two URLs exist, and only the first two are used. A
            // list with one URL loads neither.
            if (pics != null && pics.size() > 1) {
                ImageLoader.loadRoundImage(pics.get(0), posterPic1, 5.0F);
                ImageLoader.loadRoundImage(pics.get(1), posterPic2, 5.0F);
            }
            // A missing "show" flag defaults to false, which hides the QR image and its tip.
            setShowQr(arguments.getBoolean("show", false));
            bindGoodsInfo(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * The coupon amount picks one of two layouts. A positive value shows the coupon block and a
     * struck-through original price. Zero or less hides the coupon block with INVISIBLE, so its
     * space is kept.
     */
    private void bindGoodsInfo(GoodsShareBean bean) {
        if (bean != null) {
            double price_quan = NumberUtil.toDouble(bean.getQuan_price());
            if (price_quan > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String titleText = "" + NumberUtil.formatPrice(bean.getOriginal_price());
                tvPriceOrigin.setText(titleText);
                // setFlags replaces the paint's flags rather than adding to them, so anti-aliasing
                // is passed again alongside the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | (Paint.ANTI_ALIAS_FLAG));
                tvPrice.setText(bean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "",bean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "", NumberUtil.formatPrice(bean.getQuan_price())));
            } else {
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(bean.getGoods_price_type() + "");
                tvPrice.setText(bean.getPrice());
            }
            // Only an is_tmall value of exactly 1 selects the first badge drawable; any other
            // value falls to the second.
            boolean isTmall = bean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            String title = bean.getTitle();
            // An empty or null title leaves whatever text the view already held.
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // The span indents the first line by 23 dp and later lines by 0, and it covers the
                // whole title.
                LeadingMarginSpan leadingMarginSpan =
                        new LeadingMarginSpan.Standard(DisplayUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // Reads the goodsShare field, which initView sets to the same object it passes in as
            // bean. Multiplying by 1000L yields a long (for example 5 becomes 5000), and both the
            // date and the time are formatted from that value.
            long long_time = goodsShare.getGoods_end_time() * 1000L;
            String date = DateUtil.formatDate(long_time);
            String time = DateUtil.formatTime(long_time);
            String dateAndTime = date + "" + time + "";
            tvLimitDate.setText(dateAndTime);
        }
    }

    /**
     * INVISIBLE rather than GONE makes the QR image and its tip keep their space in the layout
     * when they are hidden together.
     */
    public void setShowQr(boolean isShow) {
        imgQrShare.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        tv_tip1.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An empty URL forces the QR view visible without setting a new bitmap, so the view keeps its
     * current image. Otherwise isShowQr decides visibility and a fresh QR bitmap is generated from
     * the URL. Unlike setShowQr, this method never touches the tip text.
     */
    public void loadQrCode(final String url, boolean isShowQr) {
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            if (isShowQr) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(View.INVISIBLE);
            }
            Bitmap qrCode = QrCodeUtil.createQrBitmap(url);
            imgQrShare.setImageBitmap(qrCode);
        }
    }

    /**
     * Replaces only the image and leaves visibility as it was.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }
    /**
     * Exposes the QR view itself so a caller can read or change it directly.
     */
    public AppCompatImageView getImgQrShare(){
        return imgQrShare;
    }
}
