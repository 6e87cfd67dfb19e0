/*
 * A plain AppCompat image view; ImageLoader's rounded and per-corner loaders accept only this
 * type.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that ImageLoader fills from a URL.
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context) {
        super(context);
    }

    /**
     * This constructor lets layouts inflate the view from XML.
     */
    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
