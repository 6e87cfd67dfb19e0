/*
 * A first-level category: the inherited name and image plus its second-level children.
 */
package com.obvevik.shoppingguide.page.index.category.bean;

import java.util.List;

public class CategoryLevel1 extends CategoryLevel2 {
    private List<CategoryLevel2> children;

    public List<CategoryLevel2> getChildren() {
        return children;
    }
}
