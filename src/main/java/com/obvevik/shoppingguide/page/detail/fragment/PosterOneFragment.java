/*
 * Renders a share poster for one product: a square main picture, a price and coupon block, a
 * shop-channel tag, the title, an expiry date and a QR-code area. newInstance stores the product
 * bean, the picture URL list and a tip flag as arguments. initView reads them back, sizes the
 * picture, loads the first URL and fills the other views through showTip and bindGoods. The caller
 * later sets the QR image with showQrCode or showErrorQr, and it can reach that view through
 * getImgQrShare. Every view method works on the bound fields, so it only works while the view is
 * bound.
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
 * 1模版
 */
public class PosterOneFragment extends BaseMvpFragment {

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

    /**
     * Set only in initView, from the arguments; it stays null when there are no arguments.
     */
    private GoodsShareBean goodsShare;
    /**
     * Starts as an empty list, but initView overwrites it with the argument value, which can be
     * null.
     */
    ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The keys written here (IntentKeys.BEAN, "pics", "show") must match the ones initView reads.
     * A null list or bean is stored as is and is handled there.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean tipVisiable) {
        Bundle bundle = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        bundle.putSerializable(IntentKeys.BEAN, goodsShareBean);
        bundle.putStringArrayList("pics", picUrls);
        bundle.putBoolean("show", tipVisiable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The width becomes dp2px(260.0) pixels and the height copies it, so the main picture is
        // always square whatever size the layout declares.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        // Without arguments nothing is loaded or bound, and every view keeps its look from the
        // layout.
        Bundle bundle = getArguments();
        if (null != bundle) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(IntentKeys.BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // Only the first URL is used, even when the list holds more. The loader gets corner
            // radii 5, 5, 0 and 0 in that order, and a null or empty list skips loading.
            if (null != picUrls && picUrls.size() > 0) {
                ImageLoader.loadCornerImage(picUrls.get(0), posterPic1, 5f, 5f, 0f, 0f);
            }
            // When the flag is missing it defaults to false, which hides both the tip and the QR
            // view.
            showTip(bundle.getBoolean("show", false));
            bindGoods(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    //绑定商品信息
    private void bindGoods(GoodsShareBean goodsShare) {
        // A null bean leaves every product view as the layout inflated it.
        if (null != goodsShare) {
            //显示券内容
            if (NumberUtil.toDouble(goodsShare.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOriginText = "¥" + NumberUtil.formatPrice(goodsShare.getOriginal_price());
                tvPriceOrigin.setText(priceOriginText);
                // setFlags replaces the whole set of paint flags with strike-through plus
                // anti-aliasing. It does not add these to flags already set.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShare.getPrice());
                // The prefix comes from getGoods_price_text here, while the branch without a
                // coupon uses getGoods_price_type.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsShare.getQuan_price())));
            } else {
                // INVISIBLE keeps the space of the coupon block, so the layout does not shift.
                // tvPriceOrigin is left as it was here, not hidden.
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
                // LeadingMarginSpan.Standard(23dp, 0) indents only the first line of the title, by
                // 23 dp; the following lines start at the margin.
                spannableString.setSpan(new LeadingMarginSpan.Standard(DisplayUtil.dp2px(tvGoodsName.getContext(), 23), 0), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            //显示失效时间
            long time = goodsShare.getGoods_end_time() * 1000L;
            // If DateUtil returns 6 and 1 for this time, the text reads "6月1日前有效".
            String leftTime = DateUtil.getMonth(time) + "月" + DateUtil.getDay(time) + "日前有效";
            tvLimitDate.setText(leftTime);
        }
    }

    /**
     * 海报提示
     */
    public void showTip(boolean visiable) {
        // Both views share one flag and use INVISIBLE rather than GONE, so hiding them keeps their
        // space in the poster.
        tv_tip1.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String url, boolean showQr) {
        // An empty URL only makes the QR view visible and keeps its current image. Otherwise
        // visibility follows showQr, and a new QR bitmap replaces the image.
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
            // The QR bitmap is built on the calling thread, each time this branch runs.
            Bitmap wximg = QrCodeUtil.createQrBitmap(url);
            imgQrShare.setImageBitmap(wximg);
        }
    }

    public void showErrorQr() {
        // Replaces the QR image with the error drawable; visibility stays as it was.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Returns the bound view, which is null before bind or after unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
