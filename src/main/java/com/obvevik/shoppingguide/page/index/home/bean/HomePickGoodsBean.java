package com.obvevik.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * A page of the pick goods and how many there are in all.
 */
public class HomePickGoodsBean {
    private int total;
    private List<Goods> list;

    public int getTotal() {
        return total;
    }

    public List<Goods> getList() {
        return list;
    }

    public static class Goods {
        private String title;
        private String pic;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }
    }
}
