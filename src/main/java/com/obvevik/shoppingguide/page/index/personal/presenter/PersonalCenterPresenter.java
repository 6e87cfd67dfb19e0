/*
 * Setup, user reload on resume, configuration reload on refresh.
 */
package com.obvevik.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {
    void initPage();

    void onPageResume();

    void refreshPage();
}
