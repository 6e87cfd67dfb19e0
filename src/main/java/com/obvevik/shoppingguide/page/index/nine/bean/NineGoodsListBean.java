package com.obvevik.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * One page of the goods of a tag, and how many goods the tag has.
 */
public class NineGoodsListBean {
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
        private String image;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}
