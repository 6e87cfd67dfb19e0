/*
 * A category's name and picture; Serializable so categories can travel in fragment arguments.
 */
package com.obvevik.shoppingguide.page.index.category.bean;

import java.io.Serializable;

public class CategoryLevel2 implements Serializable {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
