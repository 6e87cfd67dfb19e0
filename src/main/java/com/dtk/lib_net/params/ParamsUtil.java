/*
 * Both builders change the map they are given and return that same map, so the result can be
 * passed straight into a request.
 */
package com.dtk.lib_net.params;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * Adds the fields every request carries: the signed-in session's token, when there is one.
 */
public class ParamsUtil {

    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        String token = token(context);
        // A missing token reads as empty, and then no token field is added.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        return params;
    }

    public static Map<String, Object> buildObjectParams(Map<String, Object> params, Context context) {
        String token = token(context);
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        return params;
    }

    /**
     * Read from the private preference file on each call, so a token written there is picked up by
     * the next request.
     */
    private static String token(Context context) {
        return context.getSharedPreferences("user_session", Context.MODE_PRIVATE).getString("token", "");
    }
}
