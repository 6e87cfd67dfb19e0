/*
 * Serializable so it can travel in an intent extra; it has getters only and is filled by
 * deserializing the backend's snake_case JSON.
 */
package com.obvevik.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods item a poster is made for; prices are text as the backend sends them, the end time
 * is in seconds.
 */
public class GoodsShareBean implements Serializable {
    private String id;
    private String goods_id;
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    private int is_tmall;
    /**
     * Seconds; multiply by 1000L, not 1000, before using the value as milliseconds, or the int
     * product overflows.
     */
    private int goods_end_time;
    private String origin;
    /**
     * Null when the answer has no pic_list key.
     */
    private List<String> pic_list;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getGoods_end_time() {
        return goods_end_time;
    }

    public String getOrigin() {
        return origin;
    }

    public List<String> getPic_list() {
        return pic_list;
    }
}
