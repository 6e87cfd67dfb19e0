/*
 * Drives IndexActivity under Robolectric against the stub backend and waits for the home tab's
 * static pager to fill. It then delivers a push intent through newIntent and checks that the home
 * tab jumps to the pushed channel. After switching to the category tab, it checks that ordinary
 * keys are consumed and that back finishes the activity. clickTab is public and static so that
 * other tab tests can find and press a bottom-bar tab by its text.
 */
package com.obvevik.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.index.home.IndexHomeNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** Clicks the bottom-bar tab titled title and returns its position. */
    public static int clickTab(IndexActivity activity, String title) {
        // Every child of the bar is cast to TextView. The first child whose text equals title is
        // clicked and its index returned, and a title that matches no tab fails the test.
        ViewGroup bar = activity.findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView tab = (TextView) bar.getChildAt(i);
            if (title.contentEquals(tab.getText())) {
                tab.performClick();
                return i;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void startsOnTheTabsAndHandsKeysAndIntentsToTheCurrentTab() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // IndexHomeNewFragment.viewPager is static, so the test reads it without a fragment
        // reference. The push can only select a channel once the adapter holds pages.
        TestSupport.waitUntil(() -> IndexHomeNewFragment.viewPager.getAdapter().getCount() > 0);
        // a push of a channel (type 6) reaches the home tab, which opens that channel's page
        IntentDataBean push = new IntentDataBean();
        push.setType(6);
        push.setUrl("food");
        // newIntent delivers the intent to the running activity, with the bean in the intentBean
        // extra and push as INTENT_FROM_TYPE. The food channel must land on pager index 2.
        controller.newIntent(new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());

        clickTab(activity, "分类");
        // Once the category tab is chosen, its search keyword view is on screen.
        assertTrue(activity.findViewById(R.id.tv_search_keyword).isShown());

        // the category tab consumes every key but back, which closes the app
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        // Back is sent as a down event and then an up event through dispatchKeyEvent, and the
        // activity must be finishing after the up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
