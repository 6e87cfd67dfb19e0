/*
 * Keeps a horizontal list of indicator items in step with a ViewPager. Each page selection stores
 * the new index, marks only the matching attached child as selected and scrolls to it. A click on
 * any item moves the pager to that item's adapter position. setViewPager must have run before an
 * item is clicked, because the click handler calls the pager.
 */
package com.obvevik.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal row of items, one per page of a ViewPager: the item of the selected page is selected,
 * and clicking an item selects its page.
 */
public class RecyclerIndicatorView extends RecyclerView {
    private ViewPager viewPager;
    /**
     * Adapter position of the selected page; it is 0 until setViewPager runs.
     */
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Children that attach after a page change, such as rows scrolled into view or
                // recycled rows, take their state from selected here, because select only updates
                // the children attached at that moment.
                view.setSelected(getChildAdapterPosition(view) == selected);
                view.setOnClickListener(v -> viewPager.setCurrentItem(getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs with the pager's current page straight away, because onPageSelected only reports
        // later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAdapterPosition(getChildAt(i)) == position);
        }
        smoothScrollToPosition(position);
    }
}
