/*
 * Shows a pager's page titles as a scrolling row of TextViews inside one LinearLayout.
 * setViewPager registers a page listener and builds the tabs. notifyDataSetChanged rebuilds the
 * tabs from the adapter's titles. updateTabs makes the current tab red, bold and selectedSize,
 * makes the other tabs grey and normalSize, then scrolls to the current tab. notifyDataSetChanged
 * reads the pager's adapter, so setViewPager must run first.
 */
package com.obvevik.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs, one per page of the pager it is tied to; the selected tab is
 * bold and in the selected size, and is scrolled into view less the scroll offset.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The only child of this scroll view. It holds one tab per page, in page order, so a tab's
     * child index equals its page index.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * Both sizes are in sp and start at 14, so until setTextSize is called the current tab differs
     * from the others only in colour and weight.
     */
    private float selectedSize = 14;
    private float normalSize = 14;
    /**
     * Pixels added to the current tab's left edge when scrolling to it. A negative value stops the
     * scroll short, which leaves earlier tabs partly in view.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSize(float selectedSize, float normalSize) {
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
        updateTabs();
    }

    /**
     * The new offset is used at the next updateTabs; setting it does not scroll.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the pager's page titles.
     */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Converts 10dp of side padding to pixels for this display, for example 20 px at density
        // 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(adapter.getPageTitle(i));
            // position is a fresh final copy of i on each pass, so each tab's click selects its
            // own page.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == current;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
            tab.getPaint().setFakeBoldText(selected);
            tab.setTextColor(selected ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
        }
        // getChildAt returns null when current has no tab, for example when there are no tabs at
        // all, and then nothing is scrolled.
        View selectedTab = tabs.getChildAt(current);
        if (selectedTab != null) {
            smoothScrollTo(selectedTab.getLeft() + scrollOffset, 0);
        }
    }
}
