package com.obvevik.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * Signed in means the sign-in page left a session token.
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(context.getSharedPreferences("user_session", Context.MODE_PRIVATE).getString("token", ""));
    }
}
