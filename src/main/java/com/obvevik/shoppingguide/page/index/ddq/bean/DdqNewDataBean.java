/*
 * Plain data holder with getters and setters for a current round string, a started flag kept as an
 * int, a typed item list and an untyped banner list.
 */
package com.obvevik.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

    private String current_round;
    /**
     * This is an int rather than a boolean, so callers compare it against numbers; it reads 0 if
     * never set.
     */
    private int is_started;
    private List<DdqNewListBean> list;
    /**
     * The wildcard type means elements read from this list come back only as Object.
     */
    private List<?> banner;

    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

}
