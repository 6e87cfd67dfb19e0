package com.obvevik.shoppingguide.util.stat.event.custom;

import android.content.Context;

import com.obvevik.shoppingguide.data.session.UserSession;
import com.obvevik.shoppingguide.util.common.LogUtil;

/**
 * Page and event statistics. The statistics service is not part of this app, so each record is
 * written to the log with the current statistics session.
 */
public class EventTracker {

    public static void trackPage(Context context, String pageName) {
        LogUtil.log("stat-page[" + UserSession.getSessionId() + "]-->" + pageName);
    }

    public static void trackPageInfo(Context context, String index, String from, String pageName, String pageId) {
        LogUtil.log("stat-page[" + UserSession.getSessionId() + "]-->" + index + "|" + from + "|" + pageName + "|" + pageId);
    }

    public static void trackEvent(Context context, String action, String label, String page, String type, Object params) {
        LogUtil.log("stat-event[" + UserSession.getSessionId() + "]-->" + action + "|" + label + "|" + page + "|" + type + "|" + params);
    }

    /**
     * The route of an event, "page/label"; a click from a push starts with "push:".
     */
    public static String getEventRoute(boolean fromPush, String page, String label) {
        return (fromPush ? "push:" : "") + page + "/" + label;
    }
}
