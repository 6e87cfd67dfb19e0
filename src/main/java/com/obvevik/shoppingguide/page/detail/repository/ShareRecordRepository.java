package com.obvevik.shoppingguide.page.detail.repository;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Supplies share statistics, pages of share history and a fixed list of status tab labels. Both
 * network methods pass their parameters through ParamsUtil with the application context. Each
 * returns an Observable that runs on the io scheduler, delivers on the main thread, and sends
 * nothing until it is subscribed.
 */
public class ShareRecordRepository {
    public Observable<BaseResult<ShareGoodsStatitasRespionse>> fetchShareStatistics(Context context) {
        // The map is left empty, so only the parameters that buildParams adds are sent.
        HashMap<String, String> map = new HashMap<>();
        return ApiHelper.INSTANCE.getShareStatistics(ParamsUtil.buildParams(map, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * dateType is sent as "status", status as the page number; the page size is fixed at 10.
     */
    public Observable<BaseResult<ShareHistoryListResponse>> fetchShareHistory(Context context, String dateType, String date, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        // dateType goes under "status" while the status argument becomes the page number, so
        // callers must pass them in that crossed order.
        map.put("status", dateType);
        // The int is formatted in decimal, so a status of 3 is sent as pageNo "3".
        map.put("pageNo", String.format(Locale.CHINESE, "%d", status));
        map.put("pageSize", String.format(Locale.CHINESE, "%d", 10));
        return ApiHelper.INSTANCE.getShareHistory(ParamsUtil.buildParams(map, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public List<String> getStatusTabs() {
        // A new list is built on each call, so callers may change it freely. The five labels keep
        // a fixed order, with "all statuses" at index 0.
        List<String> mTabTextValues = new ArrayList<>();
        mTabTextValues.add("全部状态");
        mTabTextValues.add("已结算");
        mTabTextValues.add("已失效");
        mTabTextValues.add("已付款");
        mTabTextValues.add("已到账");
        return mTabTextValues;
    }

}
