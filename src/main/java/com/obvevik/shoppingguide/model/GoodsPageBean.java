package com.obvevik.shoppingguide.model;

import java.util.List;

/**
 * One page of goods; total counts all of them. An invalid one is a favourite whose offer has ended.
 */
public class GoodsPageBean {
    private int total;
    private List<Goods> list;

    public int getTotal() {
        return total;
    }

    public List<Goods> getList() {
        return list;
    }

    public static class Goods {
        private String id;
        private String title;
        private String pic;
        private String price;
        private boolean invalid; //已失效

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public boolean isInvalid() {
            return invalid;
        }
    }
}
