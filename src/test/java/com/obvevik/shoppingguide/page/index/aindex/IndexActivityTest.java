package com.obvevik.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.obvevik.shoppingguide.ui.fragment.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    /** Clicks the bottom-bar tab titled title and returns its position. */
    public static int clickTab(IndexActivity activity, String title) {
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
    public void startsOnTheTabsAndHandsKeysAndIntentsToTheCurrentTab() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        int position = clickTab(activity, "分类");
        assertTrue(activity.findViewById(R.id.tv_search_keyword).isShown());

        Field field = IndexActivity.class.getDeclaredField("fragments");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<BaseFragment> fragments = (List<BaseFragment>) field.get(activity);
        Intent[] received = new Intent[1];
        fragments.set(position, new IndexCategoryPro2Fg() {
            @Override
            public void onNewIntent(Intent intent) {
                received[0] = intent;
            }
        });
        Intent intent = new Intent(activity, IndexActivity.class);
        controller.newIntent(intent);
        assertSame(intent, received[0]);

        // the category tab consumes every key but back, which closes the app
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
