package com.obvevik.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A row of items side by side: the space goes between them. Any other type is a list of
     * rows: the space goes below each.
     */
    public static final int TYPE_HORIZONTAL = 10010;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_HORIZONTAL) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = space;
            }
        } else {
            outRect.bottom = space;
        }
    }
}
