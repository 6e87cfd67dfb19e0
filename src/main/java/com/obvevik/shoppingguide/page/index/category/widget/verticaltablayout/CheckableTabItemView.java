/*
 * Abstract FrameLayout base for tab item views; each subclass supplies the Checkable state
 * methods.
 */
package com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabItemView extends FrameLayout implements Checkable {
    public CheckableTabItemView(Context context) {
        super(context);
    }
}
