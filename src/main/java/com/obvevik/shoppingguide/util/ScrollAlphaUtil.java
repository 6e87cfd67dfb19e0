package com.obvevik.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a bar's background in as a page scrolls: clear at the top, opaque once the page has
 * scrolled FADE_DP down.
 */
public class ScrollAlphaUtil {
    private static final int FADE_DP = 100;

    public static void updateAlpha(Context context, int y, int oldy, View view) {
        int fade = (int) (FADE_DP * context.getResources().getDisplayMetrics().density);
        if (y >= fade && oldy >= fade) {
            return;
        }
        view.getBackground().mutate().setAlpha(Math.min(y, fade) * 255 / fade);
    }
}
