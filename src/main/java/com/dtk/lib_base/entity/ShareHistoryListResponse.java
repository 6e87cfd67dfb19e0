/*
 * One page of share history: the total, the page number and that page's records, with field names
 * matching the JSON keys the Gson converter reads.
 */
package com.dtk.lib_base.entity;

import java.util.List;

public class ShareHistoryListResponse {
    private int total;
    private int page;
    /**
     * Stays null when the answer has no list key, so check it before iterating.
     */
    private List<ShareRecord> list;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public List<ShareRecord> getList() {
        return list;
    }

    public static class ShareRecord {
        private String id;
        private String goodsid;
        /**
         * Pictures arrive as one string, just as the backend sends them.
         */
        private String imgs;
        private String url;
        private String status;
        private String date;

        public String getId() {
            return id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getImgs() {
            return imgs;
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
