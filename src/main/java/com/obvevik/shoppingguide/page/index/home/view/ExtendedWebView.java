/*
 * A WebView with only the code and layout-inflation constructors, adding no behavior of its own.
 */
package com.obvevik.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
