/*
 * A plain ViewPager subclass with the two constructors used from code and from layout inflation,
 * adding no behaviour.
 */
package com.obvevik.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DummyViewPager extends ViewPager {

    public DummyViewPager(Context context) {
        super(context);
    }

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
