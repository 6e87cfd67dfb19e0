/*
 * Maps between order-status labels and status codes in both directions. Both methods return an
 * empty string for empty, null or unmatched input.
 */
package com.obvevik.shoppingguide.page.detail.util;

import android.text.TextUtils;

public class StatusMapper {

    /**
     * Matching is exact on the Chinese label; for example, "已付款" (paid) becomes HAS_PAID. The
     * emptiness check is needed because a switch on a null String throws NullPointerException.
     */
    public static String toStatusCode(String statusText) {
        String statusCode = "";
        if (TextUtils.isEmpty(statusText)) {
            return statusCode;
        }
        switch (statusText) {
            case "全部状态":
                statusCode = "ALL";
                break;
            case "已失效":
                statusCode = "HAS_LOSE_EFFICACY";
                break;
            case "已到账":
                statusCode = "HAS_ARRIVE";
                break;
            case "已付款":
                statusCode = "HAS_PAID";
                break;
            case "已结算":
                statusCode = "HAS_ACCOUNT";
                break;
        }
        return statusCode;
    }

    /**
     * The is21 flag changes the result only for HAS_LOSE_EFFICACY, where true yields "--"; every
     * other code ignores it.
     */
    public static String toStatusText( String statusCode, boolean is21) {
        String statusText = "";
        if (TextUtils.isEmpty(statusCode)) {
            return statusText;
        }
        switch (statusCode) {
            case "ALL":
               statusText = "";
                break;
            case "HAS_LOSE_EFFICACY":
                if (is21) {
                statusText = "--";
            } else {
                statusText = "";
            }
                break;
            case "HAS_ARRIVE":
                statusText = "";
                break;
            case "HAS_PAID":
                statusText = "";
                break;
            case "HAS_ACCOUNT":
                statusText= "";
                break;
        }
        return statusText;
    }

}
