/*
 * Sets up, loads and counts one round's goods list.
 */
package com.obvevik.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqNewListPresenter {
    void initData();

    void loadGoodsList(int type);

    void setCurrentPosition(int position);
}
