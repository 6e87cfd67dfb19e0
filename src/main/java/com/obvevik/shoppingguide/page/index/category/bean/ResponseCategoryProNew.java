/*
 * The category answer: the common result envelope holding a list of first-level categories.
 */
package com.obvevik.shoppingguide.page.index.category.bean;

import com.dtk.lib_base.entity.BaseResult;

import java.util.List;

public class ResponseCategoryProNew extends BaseResult<List<CategoryLevel1>> {
}
