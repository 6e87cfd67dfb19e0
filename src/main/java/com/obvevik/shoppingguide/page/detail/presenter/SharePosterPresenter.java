/*
 * Saves a poster through SharePicSaveRepository and reports either the share link or a failure to
 * the attached view; it also draws a view into a bitmap.
 */
package com.obvevik.shoppingguide.page.detail.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dtk.lib_base.mvp.BasePresenter;
import com.obvevik.shoppingguide.page.detail.contract.GoodsSharePosterContract;
import com.obvevik.shoppingguide.page.detail.repository.SharePicSaveRepository;
import com.obvevik.shoppingguide.page.detail.util.ViewBitmapUtil;

public class SharePosterPresenter extends BasePresenter<GoodsSharePosterContract.View> {
    private final GoodsSharePosterContract.SharePicSaver saver = new SharePicSaveRepository();

    /**
     * Saves the poster's goods and pictures at the backend, whose answer is the share link drawn
     * as the QR code.
     */
    public void getQrCode(Context context, String id, String goodsId, String picUrls, String hasCoupon, String originCode) {
        // The subscription is kept so that detachView disposes it; no scheduler is set here, so
        // callbacks run on whatever thread the returned Observable delivers on.
        addDisposable(saver.savePoster(context, id, goodsId, picUrls, hasCoupon, originCode)
                .subscribe(result -> {
                    // The answer can arrive after the page has detached its view, when getView()
                    // would return null.
                    if (!isViewAttached()) {
                        return;
                    }
                    // Success needs status 0 and a data object; for example, status 0 with no data
                    // is still reported as a failure.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        getView().onQrCodeLoaded(result.getData().getUrl());
                    } else {
                        getView().onQrCodeFailed();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().onQrCodeFailed();
                    }
                }));
    }

    public Bitmap createBitmap(View view) {
        return ViewBitmapUtil.convertViewToBitmap(view);
    }
}
