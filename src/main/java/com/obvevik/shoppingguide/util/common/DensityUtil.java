/*
 * Pixel helpers that read the system Resources and need no Context. dp2px rounds dp times density,
 * so 5dp at density 3 gives 15. getStatusBarHeight returns 0 when the system dimension is not
 * found.
 */
package com.obvevik.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
