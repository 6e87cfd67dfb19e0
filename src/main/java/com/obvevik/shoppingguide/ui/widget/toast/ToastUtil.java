/*
 * Shows a short toast using the application's context, so callers need no Context of their own.
 */
package com.obvevik.shoppingguide.ui.widget.toast;

import android.widget.Toast;

import com.obvevik.shoppingguide.ShoppingGuideApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(ShoppingGuideApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
