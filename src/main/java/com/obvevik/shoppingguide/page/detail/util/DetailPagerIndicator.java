/*
 * Keeps a row of indicator dots in step with a ViewPager. On each page selection, the dot matching
 * the page becomes a 15 by 5 dp selected shape and all the others are reset to 5 by 5 dp normal
 * dots, each with 2.5 dp side margins. Scroll callbacks are ignored.
 */
package com.obvevik.shoppingguide.page.detail.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.util.common.DensityUtil;

import java.util.List;

public class DetailPagerIndicator implements ViewPager.OnPageChangeListener{
    /**
     * Fixed at construction from the list size, so dots added to the list later are never styled.
     */
    private int pageCount;
    private List<View> dots;

    public DetailPagerIndicator(List<View> dots) {
        this.dots = dots;
        this.pageCount = dots.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps positions beyond the dot count back onto a dot. For example, with 4
        // dots, position 9 gives 9 % 4 = 1, so dot 1 is selected. An empty list gives pageCount 0,
        // so neither the loop body nor its modulo ever runs.
        for (int i = 0; i < pageCount; i++) {
            if (position%pageCount==i) {
                // Fresh params are built for every dot, so each call replaces whatever size and
                // margins the dot had before.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                param.leftMargin = DensityUtil.dp2px(2.5);
                param.rightMargin= DensityUtil.dp2px(2.5);
                param.height=DensityUtil.dp2px(5);
                param.width=DensityUtil.dp2px(15);
                dots.get(i).setLayoutParams(param);
                dots.get(i).setBackgroundResource(R.drawable.shape_view_pager_dot_selected);
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                param.leftMargin = DensityUtil.dp2px(2.5);
                param.rightMargin= DensityUtil.dp2px(2.5);
                param.height=DensityUtil.dp2px(5);
                param.width=DensityUtil.dp2px(5);
                dots.get(i).setLayoutParams(param);
                dots.get(i).setBackgroundResource(R.drawable.shape_view_pager_dot_normal);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
