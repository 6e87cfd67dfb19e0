package com.obvevik.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {
    void initViewState();

    /**
     * 70001 refreshes the list, 70002 loads it the first time (with the loading layout).
     */
    void requestData(int type);
}
