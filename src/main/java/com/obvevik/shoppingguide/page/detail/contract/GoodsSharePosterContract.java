/*
 * What the poster page shows for the QR code, and the call that saves a poster and answers with
 * its share link.
 */
package com.obvevik.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;

import io.reactivex.Observable;

public interface GoodsSharePosterContract {

    interface View {
        void onQrCodeFailed();

        void onQrCodeLoaded(String qrCodeUrl);
    }

    interface SharePicSaver {
        /**
         * SharePosterPresenter passes its picUrls, hasCoupon and originCode here as jsonImgs, tlj
         * and type.
         */
        Observable<BaseResult<SaveSharePicResponse>> savePoster(Context context, String quan_id, String goodsId, String jsonImgs, String tlj, String type);
    }
}
