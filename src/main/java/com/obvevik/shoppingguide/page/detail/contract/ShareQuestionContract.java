package com.obvevik.shoppingguide.page.detail.contract;

public interface ShareQuestionContract {

    interface View2 {
        void showQuestion(String questionCode);
    }
}
