package com.obvevik.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spaces a two-column staggered grid: the space at the outer sides and below each item, half of
 * it on each side between the columns.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean left = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
        outRect.set(left ? space : space / 2, 0, left ? space / 2 : space, space);
    }
}
