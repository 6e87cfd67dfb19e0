/*
 * Sets up a web column, then loads its page into it.
 */
package com.obvevik.shoppingguide.page.index.home.presenter;

public interface IWebColumnPresenter {
    void init();

    void loadPage();
}
