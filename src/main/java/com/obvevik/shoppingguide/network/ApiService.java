/*
 * Retrofit interface for the backend: each method posts its fields form-encoded to the path "api"
 * under the base URL and emits the parsed answer as an RxJava Observable.
 */
package com.obvevik.shoppingguide.network;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.obvevik.shoppingguide.model.GoodsPageBean;
import com.obvevik.shoppingguide.model.RushBuyRoundBean;
import com.obvevik.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.obvevik.shoppingguide.page.index.home.bean.HomeIndexBean;
import com.obvevik.shoppingguide.page.index.nine.bean.NineDataBean;
import com.obvevik.shoppingguide.page.index.personal.bean.PersonalConfigBean;
import com.obvevik.shoppingguide.page.index.personal.bean.PersonalUserBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call goes to the same endpoint; the field "r" names the route.
 */
public interface ApiService {

    /**
     * Takes Object values, such as a map built by ParamsUtil.buildObjectParams; Retrofit sends
     * each value's string form.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<SaveSharePicResponse>> saveSharePic(@FieldMap Map<String, Object> params);

    /**
     * As with every method here, Retrofit rejects a null key or value in the field map, so leave
     * absent fields out of the map.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareStatistics(@FieldMap Map<String, String> params);

    /**
     * Nothing is sent until the returned Observable is subscribed to, and each subscription sends
     * the request again.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<ShareHistoryListResponse>> getShareHistory(@FieldMap Map<String, String> params);

    /**
     * The data arrives as a single string.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<String>> getShareSettings(@FieldMap Map<String, String> params);

    // category
    @FormUrlEncoded
    @POST("api")
    Observable<com.obvevik.shoppingguide.page.index.category.bean.ResponseCategoryProNew> getCategories(@FieldMap Map<String, String> params);

    // personal
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<PersonalUserBean>> getPersonalCenter(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<PersonalConfigBean>> getPersonalConfig(@FieldMap Map<String, String> params);

    // nine
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<NineDataBean>> getNineData(@FieldMap Map<String, String> params);

    /**
     * Several routes share GoodsPageBean, so each answer holds one page of goods.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<GoodsPageBean>> getNineGoodsList(@FieldMap Map<String, String> params);

    // home
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<HomeIndexBean>> getHomeIndex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<GoodsPageBean>> getHomePickGoods(@FieldMap Map<String, String> params);

    // favorite
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<GoodsPageBean>> getFavoriteList(@FieldMap Map<String, String> params);

    /**
     * The data is a number rather than an object.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<Integer>> deleteFavorites(@FieldMap Map<String, String> params);

    // ddq
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<List<RushBuyRoundBean>>> getDdqRounds(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<DdqNewDataBean>> getDdqGoodsList(@FieldMap Map<String, String> params);
}
