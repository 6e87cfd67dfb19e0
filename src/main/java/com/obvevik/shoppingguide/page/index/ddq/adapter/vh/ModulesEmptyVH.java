/*
 * Holds the list row shown when home-page module data is empty. The constructor binds
 * frame_empty_base through ButterKnife, then keeps the hosting activity and its application
 * context.
 */
package com.obvevik.shoppingguide.page.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app747482.R;

/**
 * 首页模块数据为空时显示的 ViewHolder
 */
public class ModulesEmptyVH extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context appContext;
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    public ModulesEmptyVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        // Reading the application context dereferences activity, so a null activity fails here,
        // after the view binding has already run.
        appContext = activity.getApplicationContext();
    }
}
