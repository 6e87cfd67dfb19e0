/*
 * The view side of the share-question page, which shows the code it is given.
 */
package com.obvevik.shoppingguide.page.detail.contract;

public interface ShareQuestionContract {

    interface View {
        void showQuestion(String questionCode);
    }
}
