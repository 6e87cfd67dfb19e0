package com.obvevik.shoppingguide.page.index.home.presenter;

import com.obvevik.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {
    /**
     * The hot search words of the last home load, read by the other tabs' search bars.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
