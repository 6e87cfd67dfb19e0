/*
 * Builds a goods share poster: one large and three small product pictures, price and coupon text,
 * a platform tag, the title, a validity date and an optional QR code. newInstance packs the goods
 * bean, the picture URL list and the QR flag into the fragment arguments. initView sizes the
 * pictures, reads those arguments back, loads the images, sets QR visibility and calls bindGoods
 * to fill in the text. showQrCode, showErrorQr, setTipVisible and getQrImageView let the host
 * update the QR area later. They dereference bound views, so they need the view bound first.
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
import com.dtk.lib_base.screen.DisplayUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * @desc 商品分享 模板
 */
public class PosterFourFragment extends BaseMvpFragment {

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

    /**
     * Set from the arguments in initView. bindGoods reads the end time through this field, not
     * through its parameter.
     */
    private GoodsShareBean goodsShare;

    /**
     * Replaced in initView by the argument list, which is null when "pics" is absent; the size
     * check handles that.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * Arguments are read back in initView under the same keys: IntentKeys.BEAN, "pics" and
     * "show". Renaming a key here without changing it there drops the value.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean show) {
        Bundle args = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        args.putSerializable(IntentKeys.BEAN, goodsShareBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View rootView) {
        // 设置商品图片尺寸
        ViewGroup.LayoutParams picG1Params = posterPic1.getLayoutParams();
        // Worked example: if dp2px(260) is 520 and dp2px(20) is 40, the big picture is 480 px
        // square. Each small one is 520 / 3 = 173 (integer division) minus 40, which gives 133 px.
        int doublePicWidth = DensityUtil.dp2px(260.0) - DensityUtil.dp2px(20.0);
        picG1Params.width = doublePicWidth;
        picG1Params.height = doublePicWidth;
        posterPic1.setLayoutParams(picG1Params);

        ViewGroup.LayoutParams picG2Params = posterPic2.getLayoutParams();
        int picWidth = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        picG2Params.width = picWidth;
        picG2Params.height = picWidth;
        posterPic2.setLayoutParams(picG2Params);

        ViewGroup.LayoutParams picG3Params = posterPic3.getLayoutParams();
        picG3Params.width = picWidth;
        picG3Params.height = picWidth;
        posterPic3.setLayoutParams(picG3Params);

        ViewGroup.LayoutParams picG4Params = posterPic4.getLayoutParams();
        picG4Params.width = picWidth;
        picG4Params.height = picWidth;
        posterPic4.setLayoutParams(picG4Params);

        // With no arguments, no images load, QR visibility stays as the layout sets it, and no
        // goods text is bound.
        Bundle arguments = getArguments();
        if (arguments != null) {
            goodsShare = (GoodsShareBean) arguments.getSerializable(IntentKeys.BEAN);
            picUrls = arguments.getStringArrayList("pics");

            // Loading needs at least four URLs. With three or fewer, all four pictures stay empty;
            // URLs past the fourth are ignored.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoader.loadRoundImage(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.loadRoundImage(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.loadRoundImage(picUrls.get(2), posterPic3, 5.0F);
                ImageLoader.loadRoundImage(picUrls.get(3), posterPic4, 5.0F);
            }

            // A missing "show" key defaults to false, which hides the QR tip and image.
            boolean showQr = arguments.getBoolean("show", false);
            setTipVisible(showQr);
            bindGoods(goodsShare);
        }
    }

    // 绑定商品数据
    private void bindGoods(GoodsShareBean goodsShare) {
        if (goodsShare != null) {
            // A coupon counts as present only when quan_price converts to more than zero.
            boolean couponBol = NumberUtil.toDouble(goodsShare.getQuan_price()) > 0.0;
            if (couponBol) { // 有优惠券
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);

                // 原价
                String tvOriginPriceStr = "¥" + NumberUtil.formatPrice(goodsShare.getOriginal_price());
                tvPriceOrigin.setText(tvOriginPriceStr);
                // setFlags replaces every flag on the paint with just strike-through and
                // anti-alias, so any other flag the paint held is dropped.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShare.getPrice());
                // With a coupon, the prefix comes from getGoods_price_text and the coupon label
                // reads, for example, "5元券". The branch below builds the prefix from
                // getGoods_price_type instead.
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsShare.getQuan_price())));
            } else { // 无优惠券
                // INVISIBLE keeps the coupon layout's space, so the views around it do not move.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsShare.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShare.getPrice());
            }

            // Only an is_tmall value of exactly 1 picks the Tmall tag; every other value gets the
            // Taobao tag.
            boolean tmallBol = goodsShare.getIs_tmall() == 1;
            if (tmallBol) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsTitle = goodsShare.getTitle();
            if (!TextUtils.isEmpty(goodsTitle)) {
                SpannableString spanGoodsName = new SpannableString(goodsTitle);
                // Standard(margin, 0) indents only the first line by 23dp, and later lines start
                // at the edge. An empty or null title leaves the text view as the layout set it.
                int margin = DisplayUtil.dp2px(tvGoodsName.getContext(), 23);
                LeadingMarginSpan.Standard lms;
                lms = new LeadingMarginSpan.Standard(margin, 0);
                spanGoodsName.setSpan(lms, 0, spanGoodsName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spanGoodsName);
            }

            // Converts seconds to milliseconds, for example 86400 becomes 86400000. The L suffix
            // makes the product long, so an int seconds value cannot overflow.
            long end_time = this.goodsShare.getGoods_end_time() * 1000L;
            String limitDate = DateUtil.getMonth(end_time) + "月"
                    + DateUtil.getDay(end_time) + "日前有效";
            tvLimitDate.setText(limitDate);
        }
    }

    // 二维码加载失败
    public void showErrorQr() {
        // Swaps in the error drawable without touching visibility, so a hidden QR image stays
        // hidden.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    // 设置二维码引导视图是否显示
    public void setTipVisible(boolean show) {
        // The tip and the QR image toggle together; INVISIBLE keeps their space in the layout.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    // 渲染二维码
    public void showQrCode(String qrCode, boolean isOpenQrShare) {
        // An empty code forces the image visible whatever isOpenQrShare says, showing whatever
        // drawable it already holds, such as the one from showErrorQr.
        if (TextUtils.isEmpty(qrCode)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(isOpenQrShare ? View.VISIBLE : View.INVISIBLE);
            // The bitmap is generated and set even when isOpenQrShare hides the image.
            Bitmap generateBitmap = QrCodeUtil.createQrBitmap(qrCode);
            imgQrShare.setImageBitmap(generateBitmap);
        }
    }

    /**
     * Gives the host direct access to the QR view, for example to draw into it outside showQrCode.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }
}
