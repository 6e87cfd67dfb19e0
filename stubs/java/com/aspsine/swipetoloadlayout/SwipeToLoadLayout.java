// Stand-in for SwipeToLoadLayout (library not served): the support SwipeRefreshLayout around its one child
// (id swipe_target), handing its refresh on to an OnRefreshListener.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipeToLoadLayout extends SwipeRefreshLayout {
    private OnTouchListener touchListener;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Qualified: the plain name would mean the inherited SwipeRefreshLayout.OnRefreshListener here.
    public void setOnRefreshListener(com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        SwipeRefreshLayout.OnRefreshListener refreshListener = listener == null ? null : listener::onRefresh;
        super.setOnRefreshListener(refreshListener);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    // The library's layout watches every touch on its way to its child, so its touch listener sees
    // the moves while the child scrolls and while refresh is off.
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
