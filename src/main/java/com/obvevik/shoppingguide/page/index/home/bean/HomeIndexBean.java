package com.obvevik.shoppingguide.page.index.home.bean;

import com.obvevik.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * The home data: hot search words, tab pages (a tab without url is the pick page), the signed-in
 * user's sign-in and unread-message state, and the float ad's picture.
 */
public class HomeIndexBean {
    private List<Goods_Search_Hot_New> hotWords;
    private List<Tab> tabs;
    private boolean signed;
    private int unread;
    private String floatAd;

    public List<Goods_Search_Hot_New> getHotWords() {
        return hotWords;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getUnread() {
        return unread;
    }

    public String getFloatAd() {
        return floatAd;
    }

    public static class Tab {
        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
