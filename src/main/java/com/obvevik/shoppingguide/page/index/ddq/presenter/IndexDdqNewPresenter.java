/*
 * Loads the rounds and builds the round pager from them.
 */
package com.obvevik.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqNewPresenter {
    void loadData();
}
