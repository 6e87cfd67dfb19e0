/*
 * Screen that shows HTML content, fetched through its presenter, in a web view under a titled top
 * bar. initView styles the status bar and the top bar, then asks the presenter for the content.
 * The presenter answers through showQuestion with URL-encoded HTML, which is decoded, formatted
 * and handed to the web view.
 */
package com.obvevik.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.detail.contract.ShareQuestionContract;
import com.obvevik.shoppingguide.page.detail.presenter.ShareQuestionPresenter;
import com.obvevik.shoppingguide.util.html.HtmlUtils;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.statusbar.StatusBarUtil;
import com.dtk.lib_view.topbar.QMUITopBar;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/*-------------------- 商品分享问题页 --------------------*/

public class GoodsShareQuestionActivity extends BaseMvpActivity<ShareQuestionPresenter> implements
        ShareQuestionContract.View {

    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.ad_webview_qs)
    AdvancedWebView webContent;

    /**
     * 页面跳转
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        // No extras are attached, because the content comes from the presenter and not from the
        // caller.
        intent.setClass(context, GoodsShareQuestionActivity.class);
        return intent;
    }

    @Override
    protected ShareQuestionPresenter createPresenter() {
        return new ShareQuestionPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(GoodsShareQuestionActivity.this, Color.WHITE);
        StatusBarUtil.setLightMode(GoodsShareQuestionActivity.this);
        // 返回
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(getString(R.string.app_title_shere_question));

        getPresenter().getQuestion(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share_list_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showQuestion(String questionCode) {
        // A null or empty answer leaves the web view as it was.
        if (!TextUtils.isEmpty(questionCode)) {
            try {
                // URL decoding also turns each '+' into a space. Java guarantees UTF-8 support, so
                // the catch is not expected to run; if it did, the string would be loaded still
                // encoded.
                questionCode = URLDecoder.decode(questionCode, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 解码后的html代码
            webContent.loadHtml(HtmlUtils.formatHtml(questionCode));
        }
    }
}
