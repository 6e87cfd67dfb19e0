/*
 * Rounds dp to whole pixels: 3dp at density 1.5 is 4.5, which gives 5.
 */
package com.dtk.lib_base.screen;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
