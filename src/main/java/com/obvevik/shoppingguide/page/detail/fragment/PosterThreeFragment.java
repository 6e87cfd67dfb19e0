/*
 * Renders a share poster for one product with three pictures: a square main picture and two
 * smaller squares, plus a price and coupon block, a shop-channel tag, the title, an expiry date
 * and a QR-code area. newInstance stores the product bean, the URL list and a tip flag as
 * arguments. initView sizes the three pictures, reads the arguments, loads the pictures only when
 * at least three URLs exist, then calls showTip and bindGoods. The caller later sets the QR image
 * with showQrCode or showErrorQr, and getImgQrShare exposes that view. The methods that touch
 * views need them to be bound.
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
import com.obvevik.shoppingguide.util.picload.QrCodeUtil;
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.obvevik.shoppingguide.util.date.DateUtil;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.screen.DisplayUtil;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 描述：分享海报Fragment
 * 3模版
 */
public class PosterThreeFragment extends BaseMvpFragment {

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

    /**
     * Set only in initView, from the arguments, and null when no arguments exist.
     */
    private GoodsShareBean goodsShare;
    /**
     * Replaced in initView by the argument list, which can be null.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys written here must match the ones initView reads: IntentKeys.BEAN, "pics" and
     * "show".
     */
    public static PosterThreeFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean tipVisiable) {
        Bundle bundle = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        bundle.putSerializable(IntentKeys.BEAN, goodsShareBean);
        bundle.putStringArrayList("pics", picUrls);
        bundle.putBoolean("show", tipVisiable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The main picture is a square of dp2px(260.0) pixels, because its height copies its
        // width.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // The side is half of 260 dp in pixels minus 20 dp in pixels, using integer division. For
        // example 780 and 60 give 780/2 - 60 = 330, and an odd 781 also gives 390 - 60 = 330.
        layoutParams2.width = ((DensityUtil.dp2px(260.0) / 2) - DensityUtil.dp2px(20.0));
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        // Uses the same formula as posterPic2, so the two small pictures always come out the same
        // size.
        layoutParams3.width = ((DensityUtil.dp2px(260.0) / 2) - DensityUtil.dp2px(20.0));
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        // Without arguments nothing is loaded or bound.
        Bundle bundle = getArguments();
        if (null != bundle) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(IntentKeys.BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // The list must hold more than two URLs. With one or two URLs none is loaded, not even
            // the main picture, and any URL past the third is ignored.
            if (null != picUrls && picUrls.size() > 2) {
                // Each picture gets a round-corner load with radius 5, unlike the one-picture
                // poster, which passes four separate corner values.
                ImageLoader.loadRoundImage(picUrls.get(0), posterPic1, 5f);
                ImageLoader.loadRoundImage(picUrls.get(1), posterPic2, 5f);
                ImageLoader.loadRoundImage(picUrls.get(2), posterPic3, 5f);
            }
            // When the flag is missing it defaults to false, which hides both the tip and the QR
            // view.
            showTip(bundle.getBoolean("show", false));
            bindGoods(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    //绑定商品信息
    private void bindGoods(GoodsShareBean goodsShare) {
        // A null bean leaves the product views as inflated.
        if (null != goodsShare) {
            //显示券内容
            if (NumberUtil.toDouble(goodsShare.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOriginText = "¥" + NumberUtil.formatPrice(goodsShare.getOriginal_price());
                tvPriceOrigin.setText(priceOriginText);
                // setFlags overwrites all paint flags with strike-through plus anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShare.getPrice());
                // The prefix text comes from getGoods_price_text here, but from
                // getGoods_price_type in the branch without a coupon.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsShare.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon block's space. The original-price view is not changed
                // in this branch.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsShare.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShare.getPrice());
            }
            //显示标签icon
            if (goodsShare.getIs_tmall() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            //显示标题
            String title = goodsShare.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // Only the first line of the title is indented by 23 dp; the other lines get no
                // margin.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DisplayUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            //显示失效时间
            long time = goodsShare.getGoods_end_time() * 1000L;
            // With a month of 6 and a day of 1 from DateUtil, the text reads "6月1日前有效".
            String leftTime = DateUtil.getMonth(time) + "月" + DateUtil.getDay(time) + "日前有效";
            tvLimitDate.setText(leftTime);
        }
    }

    public void showTip(boolean visiable) {
        // The tip and the QR view share one flag, and INVISIBLE keeps their space.
        tv_tip1.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
    }

    public void showErrorQr() {
        // Swaps in the error drawable and leaves the visibility unchanged.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void showQrCode(String url, boolean showQr) {
        // An empty URL only makes the QR view visible and keeps its current image. Otherwise
        // visibility follows showQr, and a new QR bitmap replaces the image.
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
            // The bitmap is built on the calling thread each time a non-empty URL arrives.
            Bitmap wximg = QrCodeUtil.createQrBitmap(url);
            imgQrShare.setImageBitmap(wximg);
        }
    }

    /**
     * Returns the bound QR view, which is null outside bind and unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
