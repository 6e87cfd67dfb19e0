/*
 * A poster picture and its selected flag; it does not override equals, so the adapter's selection
 * compares instances.
 */
package com.obvevik.shoppingguide.page.detail.bean;

public class GoodsSelectedBean {
    private String picUrl;
    private boolean selected;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
