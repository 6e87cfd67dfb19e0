/*
 * Checks that DetailPagerIndicator, used as a page change listener, widens the selected page's dot
 * to 15dp and narrows the other dots to 5dp. The test builds three bare dots and a minimal
 * three-page adapter, selects page 2 and then page 0, and reads the dots' layout widths.
 */
package com.obvevik.shoppingguide.page.detail;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvevik.shoppingguide.page.detail.util.DetailPagerIndicator;
import com.obvevik.shoppingguide.util.common.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DetailPagerIndicatorTest {

    @Test
    public void selectingAPageWidensItsDot() {
        // Each dot is added to a LinearLayout so that it has layout params the indicator can
        // resize.
        LinearLayout dotBar = new LinearLayout(RuntimeEnvironment.getApplication());
        List<View> dots = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View dot = new View(dotBar.getContext());
            dotBar.addView(dot);
            dots.add(dot);
        }
        ViewPager pager = new ViewPager(dotBar.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Each page is a bare view that also serves as its own key, which isViewFromObject
            // matches by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        pager.addOnPageChangeListener(new DetailPagerIndicator(dots));

        // Leaving page 0 fires onPageSelected, and the checks after it cover both the newly
        // selected dot and one that is not selected.
        pager.setCurrentItem(2);
        assertEquals(DensityUtil.dp2px(15), dots.get(2).getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(5), dots.get(0).getLayoutParams().width);
        pager.setCurrentItem(0);
        assertEquals(DensityUtil.dp2px(15), dots.get(0).getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(5), dots.get(2).getLayoutParams().width);
    }
}
