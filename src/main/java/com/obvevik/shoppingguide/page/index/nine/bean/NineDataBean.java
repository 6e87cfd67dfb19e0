package com.obvevik.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The 9.9 tab: its navigation entries and its category tabs, each naming a goods tag.
 */
public class NineDataBean {
    private List<Entry> navigation;
    private List<Entry> tabs;

    public List<Entry> getNavigation() {
        return navigation;
    }

    public List<Entry> getTabs() {
        return tabs;
    }

    public static class Entry {
        private String tag;
        private String title;
        private String pic;

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
