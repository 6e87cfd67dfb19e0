/*
 * Screen that builds a share poster from up to five pictures of one product and saves it as an
 * image. The incoming GoodsShareBean fills a horizontal picker, and each selection change runs
 * updateIndicator, which rebuilds selectedPicUrls, swaps in the poster fragment for that picture
 * count and asks the presenter for a QR code. The presenter answers through onQrCodeLoaded or
 * onQrCodeFailed, which reach the fragment named by posterStyle and set imageReady. Saving checks
 * that flag and the QR checkbox, asks for storage permissions, then captures layoutGoodsContent
 * off the main thread and writes it as a JPEG.
 */
package com.obvevik.shoppingguide.page.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.detail.adapter.GoodsSharePosterMakeTopAdapter;
import com.obvevik.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.obvevik.shoppingguide.page.detail.bean.GoodsShareBean;
import com.obvevik.shoppingguide.page.detail.contract.GoodsSharePosterContract;
import com.obvevik.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.obvevik.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.obvevik.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.obvevik.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.obvevik.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.obvevik.shoppingguide.page.detail.presenter.SharePosterPresenter;
import com.obvevik.shoppingguide.page.detail.util.ViewBitmapUtil;
import com.obvevik.shoppingguide.ui.widget.toast.ToastUtil;
import com.obvevik.shoppingguide.util.origin.OriginCodeUtils;
import com.obvevik.shoppingguide.util.recycler.SpaceItemDecoration;
import com.obvevik.shoppingguide.util.statusbar.StatusBarUtils;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.utinity.NumberUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 商品分享 - 制作拼图海报
 */

public class GoodsSharePosterMakeActivity extends BaseMvpActivity<SharePosterPresenter> implements GoodsSharePosterContract.View {

    @Bind(R.id.tv_indicator)
    AppCompatTextView tvIndicator;
    @Bind(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics;
    @Bind(R.id.layout_goods_content)
    FrameLayout layoutGoodsContent;
    @Bind(R.id.layout_bottom_confirm)
    RelativeLayout layoutBottomConfirm;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    // 商品信息对象
    private GoodsShareBean shareBean;
    // 适配器
    private GoodsSharePosterMakeTopAdapter topAdapter;
    // 是否有优惠券
    private boolean hasCoupon = false;
    // 来源
    private int originCode;
    // 选中的图片url
    private ArrayList<String> selectedPicUrls = new ArrayList<>();

    // 当前海报样式，对应选中图片张数
    private int posterStyle = 1;

    /**
     * This field and the four fragment fields below each hold the last poster built for that
     * picture count. A reference stays set after another style replaces it in the container, so
     * callbacks pick the fragment by posterStyle and not by null checks alone.
     */
    private PosterOneFragment posterOneFragment;
    private PosterTwoFragment posterTwoFragment;

    // 三图
    private PosterThreeFragment posterThreeFragment;
    // 四图
    private PosterFourFragment posterFourFragment;
    // 五图
    private PosterFiveFragment posterFiveFragment;

    /**
     * 是否已获取到二维码
     */
    private boolean imageReady = false;

    /**
     * There are three outcomes. With the QR ticked and loaded, the poster is saved. With the QR
     * ticked but not yet loaded, because the request is pending or failed, only a warning toast
     * appears. With the QR unticked, the poster is saved at once whatever the request state is.
     * For example, unticking the box while a request is still running still lets the save go
     * ahead.
     */
    @OnClick(R.id.layout_bottom_confirm)
    void savePictures() {
        // 已获取到二维码 且 选中二维码的情况下
        if (imageReady && checkbox.isChecked()) {
            requestSavePermission();
        } else {
            // 未获取到二维码
            if (checkbox.isChecked()) {
                ToastUtil.show("\u8bf7\u5148\u83b7\u53d6\u5230\u4e8c\u7ef4\u7801\u540e\u518d\u4fdd\u5b58!");
            } else {
                requestSavePermission();
            }
        }
    }

    /**
     * 页面跳转
     */
    public static Intent createIntent(Context context, GoodsShareBean bean) {
        Intent intent = new Intent(context, GoodsSharePosterMakeActivity.class);
        // The bean travels as a Serializable extra under IntentKeys.INTENT_DATA, and handleIntent
        // reads it back with getSerializableExtra.
        intent.putExtra(IntentKeys.INTENT_DATA, bean);
        return intent;
    }

    /**
     * Reads the bean, derives the coupon flag and the origin code that submitPoster sends, and
     * fills the picker. A missing extra or a null bean leaves all earlier state untouched.
     * hasCoupon is true only for a positive parsed quan_price: a price parsing to 5.0 gives true,
     * and 0 gives false.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(IntentKeys.INTENT_DATA)) {
            shareBean = (GoodsShareBean) intent.getSerializableExtra(IntentKeys.INTENT_DATA);
            if (shareBean != null) {
                hasCoupon = NumberUtil.toDouble(shareBean.getQuan_price()) > 0;
                originCode = OriginCodeUtils.getOriginCode(shareBean.getOrigin());

                loadPictures(shareBean);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPictures dereferences topAdapter and the bound views, so initView must already have
        // set them up when this runs.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this instance, and a bean with pictures replaces the picker data and
        // rebuilds the poster.
        handleIntent(intent);
    }

    @Override
    protected boolean useBaseStatusBar() {
        return false;
    }

    @Override
    protected SharePosterPresenter createPresenter() {
        return new SharePosterPresenter();
    }

    @Override
    protected void initView() {
        // 左侧按钮改为白色返回
        imageLeftBack.setImageResource(R.drawable.icon_norm_back_white);
        imageLeftBack.setOnClickListener((view) -> finish());
        // 标题文字白色
        tvGoodsListTitle.setText("\u5236\u4f5c\u62fc\u56fe\u6d77\u62a5");
        tvGoodsListTitle.setTextColor(Color.WHITE);
        StatusBarUtils.adaptTitleBar(this, llTitleBar, true);

        // 顶部图片选择列表
        topAdapter = new GoodsSharePosterMakeTopAdapter(null);
        rvGoodsPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsPics.setAdapter(topAdapter);
        // Every selection change in the picker reruns updateIndicator, which replaces the poster
        // fragment and fires a new QR request.
        topAdapter.setOnSelectChangedListener(() -> updateIndicator());
        SpaceItemDecoration decoration = new SpaceItemDecoration(context, SpaceItemDecoration.TYPE_HORIZONTAL, 7);
        // The count check keeps a repeated initView call from stacking another 7-unit spacing on
        // top of the first one.
        if (rvGoodsPics.getItemDecorationCount() == 0) {
            rvGoodsPics.addItemDecoration(decoration);
        }

        // Toggling the box only tells the current poster fragment to show or hide its QR area; it
        // does not request a new code. Each fragment exposes this under its own method name, which
        // is why the switch is per style.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (posterStyle) {
                    case 1:
                        if (posterOneFragment != null) {
                            posterOneFragment.showTip(isChecked);
                        }
                        break;
                    case 2:
                        if (posterTwoFragment != null) {
                            posterTwoFragment.setShowQr(isChecked);
                        }
                        break;
                    case 3:
                        if (posterThreeFragment != null) {
                            posterThreeFragment.showTip(isChecked);
                        }
                        break;
                    case 4:
                        if (posterFourFragment != null) {
                            posterFourFragment.setTipVisible(isChecked);
                        }
                        break;
                    case 5:
                        if (posterFiveFragment != null) {
                            posterFiveFragment.updateQrVisibility(isChecked);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_goods_share_poster_make;
    }

    /**
     * Caps the picker at five entries, matching the five poster layouts, and preselects only the
     * first. For a product with 8 pictures, the first 5 URLs become beans with index 0 selected,
     * so the indicator reads 1/5 and a one-picture poster is shown. A null or empty list changes
     * nothing.
     */
    private void loadPictures(GoodsShareBean shareBean) {
        if (shareBean != null && shareBean.getPic_list() != null && shareBean.getPic_list().size() > 0) {
            ArrayList<GoodsSelectedBean> selectedBeans = new ArrayList<>();
            int picSize = shareBean.getPic_list().size();
            if (picSize >= 5) {
                picSize = 5;
            }
            for (int index = 0; index < picSize; index++) {
                GoodsSelectedBean selectedBean = new GoodsSelectedBean();
                selectedBean.setPicUrl(shareBean.getPic_list().get(index));
                selectedBean.setSelected(index == 0);
                selectedBeans.add(selectedBean);
            }

            topAdapter.setNewData(selectedBeans);
            topAdapter.refreshSelection();
            // 更新显示状态
            updateIndicator();
        }
    }

    // 更新选中个数
    private void updateIndicator() {
        // selectedPicUrls is cleared and refilled from the adapter on every call, so after each
        // call it mirrors the picker. The poster fragments and submitPoster both read this list.
        ArrayList<GoodsSelectedBean> beans = topAdapter.getSelectedList();
        selectedPicUrls.clear();
        if (beans != null && beans.size() > 0) {
            for (GoodsSelectedBean bean : beans) {
                selectedPicUrls.add(bean.getPicUrl());
            }
        }

        // Shows the selected count over the total; for example, 3 of 5 pictures selected gives
        // "3/5".
        tvIndicator.setText(String.format(Locale.CHINESE, "%d/%d", selectedPicUrls.size(), topAdapter.getData().size()));
        // 生成fragment
        showPosterFragment(selectedPicUrls, shareBean);
    }

    /**
     * 生成海报图碎片
     */
    private void showPosterFragment(ArrayList<String> picUrls, GoodsShareBean bean) {
        // With nothing selected, the container is hidden, no QR request is made, and imageReady
        // keeps its previous value. Otherwise a fresh fragment for the exact count replaces
        // whatever the container held, and posterStyle records which one it is. The checkbox state
        // is passed in so the new poster starts with its QR area matching the box.
        if (picUrls == null || picUrls.size() < 1) {
            layoutGoodsContent.setVisibility(View.GONE);
        } else {
            layoutGoodsContent.setVisibility(View.VISIBLE);

            int size = picUrls.size();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            switch (size) {
                case 1:
                    // 1张图片
                    posterStyle = 1;
                    posterOneFragment = PosterOneFragment.newInstance(bean, picUrls, checkbox.isChecked());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterOneFragment, "PosterOneFragment");
                    break;

                case 2:
                    // 2张图片
                    posterStyle = 2;
                    posterTwoFragment = PosterTwoFragment.newInstance(bean, picUrls, checkbox.isChecked());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterTwoFragment, "PosterTwoFragment");
                    break;

                case 3:
                    // 3张图片
                    posterStyle = 3;
                    posterThreeFragment = PosterThreeFragment.newInstance(bean, picUrls, checkbox.isChecked());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterThreeFragment, "PosterThreeFragment");
                    break;

                case 4:
                    // 4张图片
                    posterStyle = 4;
                    posterFourFragment = PosterFourFragment.newInstance(bean, picUrls, checkbox.isChecked());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterFourFragment, "PosterFourFragment");
                    break;

                case 5:
                    // 5张图片
                    posterStyle = 5;
                    posterFiveFragment = PosterFiveFragment.newInstance(bean, picUrls, checkbox.isChecked());
                    fragmentTransaction.replace(R.id.layout_goods_content, posterFiveFragment, "PosterFiveFragment");
                    break;
                // loadPictures puts at most five entries in the picker, so this branch runs only
                // if the adapter reports more; nothing is replaced in that case.
                default:
                    break;
            }
            // commit is asynchronous, but the fragment field is already set, so later callbacks
            // reach the new instance even before it is attached.
            fragmentTransaction.commit();

            // 请求二维码
            submitPoster();
        }
    }

    // 提交商品信息，选中图片，优惠券与来源
    private void submitPoster() {
        // Joins the selected URLs with commas and no trailing separator, so [a, b, c] becomes
        // "a,b,c". It sends them with the bean's two ids, "1" or "0" for the coupon, and the
        // origin code as text. Nothing is sent without a bean or a selection.
        if (shareBean != null && selectedPicUrls != null && selectedPicUrls.size() > 0) {
            StringBuilder styleBuffer = new StringBuilder();
            for (int index = 0; index < selectedPicUrls.size(); index++) {
                styleBuffer.append(selectedPicUrls.get(index));
                if (index != selectedPicUrls.size() - 1) {
                    styleBuffer.append(",");
                }
            }

            // Cleared before each request, so a save with the QR ticked waits for the answer that
            // matches the current selection.
            imageReady = false;
            getPresenter().getQrCode(getApplicationContext(), shareBean.getId(), shareBean.getGoods_id(),
                    styleBuffer.toString(), hasCoupon ? "1" : "0",
                    originCode + "");
        }
    }

    // 获取二维码失败，点击重试
    @Override
    public void onQrCodeFailed() {
        // Puts the current fragment's QR area in its error state and turns the QR image into a
        // retry button. The retry calls submitPoster, which resends the selection as it stands at
        // tap time, not as it was when the request failed.
        imageReady = false;
        switch (posterStyle) {
            case 1:
                if (posterOneFragment != null) {
                    posterOneFragment.showErrorQr();
                    posterOneFragment.getImgQrShare().setOnClickListener(v -> {
                        // 重新提交，获取二维码
                        submitPoster();
                    });
                }
                break;
            case 2:
                if (posterTwoFragment != null) {
                    posterTwoFragment.showQrError();
                    posterTwoFragment.getImgQrShare().setOnClickListener(v -> {
                        // 重新提交，获取二维码
                        submitPoster();
                    });
                }
                break;
            case 3:
                if (posterThreeFragment != null) {
                    posterThreeFragment.showErrorQr();
                    posterThreeFragment.getImgQrShare().setOnClickListener(v -> {
                        // 重新提交，获取二维码
                        submitPoster();
                    });
                }
                break;
            case 4:
                if (posterFourFragment != null) {
                    posterFourFragment.showErrorQr();
                    posterFourFragment.getQrImageView().setOnClickListener(v -> {
                        // 重新提交，获取二维码
                        submitPoster();
                    });
                }
                break;
            case 5:
                if (posterFiveFragment != null) {
                    posterFiveFragment.showQrError();
                    posterFiveFragment.getQrImageView().setOnClickListener(v -> {
                        // 重新提交，获取二维码
                        submitPoster();
                    });
                }
                break;
        }
    }

    // 成功获取到二维码的
    @Override
    public void onQrCodeLoaded(String qrCodeUrl) {
        imageReady = true;

        // The loaded URL goes only to the fragment named by posterStyle, together with the current
        // checkbox state.
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            switch (posterStyle) {
                case 1:
                    if (posterOneFragment != null) {
                        posterOneFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 2:
                    if (posterTwoFragment != null) {
                        posterTwoFragment.loadQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 3:
                    if (posterThreeFragment != null) {
                        posterThreeFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 4:
                    if (posterFourFragment != null) {
                        posterFourFragment.showQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 5:
                    if (posterFiveFragment != null) {
                        posterFiveFragment.loadQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
            }
        }
    }

    // 动态申请权限
    private void requestSavePermission() {
        // Asks for both storage permissions. RxPermissions emits true only when every requested
        // permission is granted, so a single refusal shows the warning toast and nothing is saved.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        savePosterBitmap();
                    } else {
                        ToastUtil.show("\u8bf7\u6388\u6743\u5b58\u50a8\u6743\u9650");
                    }
                }));

    }

    /**
     * 保存商品信息生成的图片
     */
    private void savePosterBitmap() {
        // The presenter turns the poster container into a bitmap on an io thread. The bitmap is
        // then saved on the main thread, with the value 100 and a name built from the current time
        // in milliseconds (dtk_share_<millis>.jpg), so saves made at different milliseconds get
        // distinct names.
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(getPresenter().createBitmap(layoutGoodsContent));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        ViewBitmapUtil.saveBitmap(GoodsSharePosterMakeActivity.this, bitmap, 100, "dtk_share_" + System.currentTimeMillis() + ".jpg");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed capture is told as a save without a picture.
                        ViewBitmapUtil.saveBitmap(GoodsSharePosterMakeActivity.this, null, 100, null);
                    }
                }));
    }
}
