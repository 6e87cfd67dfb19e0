/*
 * A goods list screen sets up its list, then loads pages by type.
 */
package com.obvevik.shoppingguide.page.index.nine.presenter;

public interface NineGatherGoodsListPresenter {
    void initView();

    void requestData(int type);
}
