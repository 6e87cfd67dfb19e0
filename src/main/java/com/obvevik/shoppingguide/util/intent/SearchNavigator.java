/*
 * Starts the search page, passing the hot search entry's name as the word to search for.
 */
package com.obvevik.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.obvevik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvevik.shoppingguide.page.search.SearchActivity;

public class SearchNavigator {

    /**
     * Opens the search page with the hot search word.
     */
    public static void openSearch(Activity activity, String from, String tracePageName, Goods_Search_Hot_New hotSearch) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // The name is stored under SearchActivity.EXTRA_WORD, so the search page must read that
        // same key.
        intent.putExtra(SearchActivity.EXTRA_WORD, hotSearch.getName());
        activity.startActivity(intent);
    }
}
