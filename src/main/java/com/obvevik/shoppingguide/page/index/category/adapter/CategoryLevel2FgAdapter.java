/*
 * Feeds a pager one CategoryLevel2Fg per first-level category, in list order.
 */
package com.obvevik.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvevik.shoppingguide.page.index.category.CategoryLevel2Fg;
import com.obvevik.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvevik.shoppingguide.page.index.category.widget.vertical.DummyViewPager;

import java.util.List;

/**
 * One page per first-level category, showing its second level.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel1> list;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> list, DummyViewPager viewPager, String tabName) {
        super(fm);
        this.list = list;
    }

    /**
     * Swaps in a new category list; with getItemPosition below, every page is rebuilt.
     */
    public void updateData(List<CategoryLevel1> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fg.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so pages
     * always match the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
