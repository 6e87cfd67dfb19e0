/*
 * Uploads a generated share poster. savePoster puts the goods id, coupon id, image JSON, type and
 * coupon flag into one map, adds the "r" route entry, signs the map through ParamsUtil and returns
 * an Observable. The request runs on the io scheduler and its result arrives on the Android main
 * thread once someone subscribes.
 */
package com.obvevik.shoppingguide.page.detail.repository;

import android.content.Context;

import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.detail.contract.GoodsSharePosterContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SharePicSaveRepository implements GoodsSharePosterContract.SharePicSaver {
    @Override
    public Observable<BaseResult<SaveSharePicResponse>> savePoster(Context context, String quan_id, String goodsId, String jsonImgs, String tlj, String type) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("r", "details/save-goods-share-img");
        parameter.put("goodsid", goodsId);
        // quan_id is sent under the key "id", not under a coupon-named key.
        parameter.put("id", quan_id);
        parameter.put("imgs", jsonImgs);
        parameter.put("type", type);
        // The tlj argument travels as "has_quan".
        parameter.put("has_quan", tlj);

        return ApiServiceFactory.create("http://mapi.example/")
                .saveSharePic(ParamsUtil.buildObjectParams(parameter, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
