package com.obvevik.shoppingguide.data.session;

/**
 * The id of the current statistics session; "-1" when none is open.
 */
public class UserSession {
    private static String sessionId = "-1";

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
