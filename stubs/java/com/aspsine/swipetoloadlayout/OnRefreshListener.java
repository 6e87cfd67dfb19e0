// Stand-in for SwipeToLoadLayout's refresh listener (library not served): called when the user pulls to refresh.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
