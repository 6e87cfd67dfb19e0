package com.obvevik.shoppingguide.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.obvevik.shoppingguide.util.common.DensityUtil;

public class StatusBarUtils {

    /**
     * Lets the page draw under a transparent status bar and pads the title bar by the status bar's
     * height, so the title stays below it; lightText keeps the status bar's icons white.
     */
    public static void adaptTitleBar(Activity activity, View titleBar, boolean lightText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (!lightText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DensityUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
