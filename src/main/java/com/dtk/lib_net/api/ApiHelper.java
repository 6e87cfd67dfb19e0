/*
 * Routes share requests: each method writes its route into the caller's map, then sends the map
 * through a service built for that call.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.obvevik.shoppingguide.network.ApiService;
import com.obvevik.shoppingguide.network.ApiServiceFactory;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The shared API entry: each call names its route in the field "r".
 */
public class ApiHelper {
    /**
     * One shared instance; the class keeps no state.
     */
    public static final ApiHelper INSTANCE = new ApiHelper();

    /**
     * A new Retrofit service is built on every call, so ApiServiceFactory reads its base URL
     * override afresh each time.
     */
    private ApiService service() {
        return ApiServiceFactory.create("http://api.example/");
    }

    public Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareStatistics(Map<String, String> params) {
        // This writes into the caller's map and replaces any "r" already in it.
        params.put("r", "share/statistics");
        return service().getShareStatistics(params);
    }

    public Observable<BaseResult<ShareHistoryListResponse>> getShareHistory(Map<String, String> params) {
        params.put("r", "share/history");
        return service().getShareHistory(params);
    }

    public Observable<BaseResult<String>> getShareSettings(Map<String, String> params) {
        params.put("r", "share/settings");
        return service().getShareSettings(params);
    }
}
