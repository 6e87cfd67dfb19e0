/*
 * Supplies a VerticalTabLayout with one TabView per first-level category, built from its name and
 * image.
 */
package com.obvevik.shoppingguide.page.index.category.adapter;

import android.support.v4.app.FragmentActivity;

import com.obvevik.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout.CheckableTabItemView;
import com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout.TabView;
import com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {
    private final FragmentActivity activity;
    private final List<CategoryLevel1> list;

    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CheckableTabItemView getTab(int position) {
        // Builds a new view on each call; VerticalTabLayout asks once per position whenever it is
        // given this adapter.
        return new TabView(activity, list.get(position).getName(), list.get(position).getImage());
    }
}
