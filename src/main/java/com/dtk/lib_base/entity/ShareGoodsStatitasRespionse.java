/*
 * Share counters held as plain ints whose field names match the backend's JSON keys, so Gson fills
 * them and any absent key stays 0.
 */
package com.dtk.lib_base.entity;

public class ShareGoodsStatitasRespionse {
    private int share_count;
    private int goods_count;
    private int today_count;

    public int getShare_count() {
        return share_count;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getToday_count() {
        return today_count;
    }
}
