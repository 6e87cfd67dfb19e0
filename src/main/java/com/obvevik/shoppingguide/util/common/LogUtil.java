/*
 * Writes debug and error lines under one tag. String.valueOf turns a null message into the text
 * "null".
 */
package com.obvevik.shoppingguide.util.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "shoppingguide";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
