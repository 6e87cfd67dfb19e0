/*
 * Scrolling column of tabs built from a TabAdapter, held by a vertical LinearLayout inside the
 * ScrollView. setTabSelected keeps one tab checked, scrolls to centre it, and tells every listener
 * whether it was newly selected or reselected. Setting an adapter replaces all tabs and selects
 * the first one.
 */
package com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of checkable tabs, one checked at a time; choosing a tab tells the listeners.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Used only by tabs added in later setTabAdapter calls, so set it before the adapter.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selected = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabItemView tab, int position);

        void onTabReselected(CheckableTabItemView tab, int position);
    }

    public interface TabAdapter {
        int getCount();

        CheckableTabItemView getTab(int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        // Reset so the first selection below counts as new rather than a reselection.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            CheckableTabItemView tab = adapter.getTab(i);
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            // The first tab is selected at once, notifying listeners already registered; add
            // listeners before the adapter to hear it.
            setTabSelected(0);
        }
    }

    public void setTabSelected(int position) {
        CheckableTabItemView tab = (CheckableTabItemView) tabStrip.getChildAt(position);
        // Reselecting changes no checks and does not scroll; only the listeners hear of it.
        boolean reselected = position == selected;
        if (!reselected) {
            if (selected >= 0) {
                ((CheckableTabItemView) tabStrip.getChildAt(selected)).setChecked(false);
            }
            tab.setChecked(true);
            selected = position;
            // Lines the tab's centre up with the view's centre; e.g. tab top 500, tab height 100,
            // view height 800 scrolls to 500 - 350 = 150.
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
