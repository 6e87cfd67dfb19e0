/*
 * Shows the EXTRA_WORD extra in a plain TextView built in code. Without the extra, the page stays
 * empty.
 */
package com.obvevik.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The search page: shows the word it was opened with.
 */
public class SearchActivity extends Activity {
    /**
     * Callers must put the word under this key.
     */
    public static final String EXTRA_WORD = "intent_search_word";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView word = new TextView(this);
        word.setText(getIntent().getStringExtra(EXTRA_WORD));
        setContentView(word);
    }
}
