package com.obvevik.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word; assign 1 marks the word the search bars show.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
