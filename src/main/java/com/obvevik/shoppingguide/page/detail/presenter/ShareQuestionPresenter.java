/*
 * Fetches the share settings and passes their data string to the view when the status is 0.
 */
package com.obvevik.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.obvevik.shoppingguide.page.detail.contract.ShareQuestionContract;
import com.obvevik.shoppingguide.page.detail.repository.ShareSettingsRepository;
import com.obvevik.shoppingguide.util.common.LogUtil;

public class ShareQuestionPresenter extends BasePresenter<ShareQuestionContract.View> {

    /**
     * The share settings answer with the page's url-encoded html.
     */
    public void getQuestion(Context context) {
        // Each call makes a new repository; errors are only logged, and the view is not told of
        // them.
        addDisposable(new ShareSettingsRepository().fetchShareSettings(context)
                .subscribe(result -> {
                    // A non-zero status or a detached view shows nothing and logs nothing.
                    if (isViewAttached() && result.getStatus() == 0) {
                        getView().showQuestion(result.getData());
                    }
                }, throwable -> LogUtil.error("ShareQuestionPresenter-getQuestion-->" + throwable)));
    }
}
