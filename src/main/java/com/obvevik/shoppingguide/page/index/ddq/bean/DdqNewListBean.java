/*
 * Holds one goods entry's title, picture, price and original price, all as strings, read through
 * getters; nothing here sets them.
 */
package com.obvevik.shoppingguide.page.index.ddq.bean;

public class DdqNewListBean {

    private String title;
    private String pic;
    private String price;
    private String org_price;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOrg_price() {
        return org_price;
    }
}
