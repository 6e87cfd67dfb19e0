package com.obvevik.shoppingguide.page.detail.repository;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Fetches share settings as a plain string result. An empty map goes through ParamsUtil with the
 * application context, and the request runs on the io scheduler once subscribed.
 */
public class ShareSettingsRepository {
    public Observable<BaseResult<String>> fetchShareSettings(Context context) {
        HashMap<String, String> map = new HashMap<>();
        // Results are observed on the main thread, so subscribers can update views directly.
        return ApiHelper.INSTANCE.getShareSettings(ParamsUtil.buildParams(map, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
