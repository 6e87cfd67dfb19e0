/*
 * Exercises GoodsShareQuestionActivity under Robolectric against the stub backend, which is
 * started before each test, with TestSupport.settle run after each one. The first test builds the
 * activity from its own createIntent, waits for HTML to reach the web view, and checks that the
 * HTML is decoded. It also checks the top bar's title and that the back button finishes the
 * activity. The second test hands an empty answer straight to showQuestion and checks that nothing
 * is loaded.
 */
package com.obvevik.shoppingguide.page.detail;

import android.view.View;
import android.widget.TextView;

import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareQuestionActivityTest {

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void opensTheFaqFromTheBackendAndCloses() {
        GoodsShareQuestionActivity activity = Robolectric.buildActivity(GoodsShareQuestionActivity.class,
                GoodsShareQuestionActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The load is asynchronous, so the test polls until the web view's shadow records a
        // loadDataWithBaseURL call; reading data before that would dereference null.
        TestSupport.waitUntil(() -> shadowOf(activity.webContent).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(activity.webContent).getLastLoadDataWithBaseURL().data;
        // decoded: no %-escapes left, the FAQ's own text shows
        assertTrue(html.contains("<h"));
        assertTrue(!html.contains("%3C"));
        // The top bar's first child is taken as the back button and its second child as the title
        // TextView.
        View back = activity.topBar.getChildAt(0);
        assertEquals("分享常见问题", ((TextView) activity.topBar.getChildAt(1)).getText().toString());

        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyAnswerLoadsNothing() {
        // Only create() is run, not setup(), and showQuestion is then called directly with an
        // empty string; the null result means no HTML reached the web view.
        GoodsShareQuestionActivity activity = Robolectric.buildActivity(GoodsShareQuestionActivity.class).create().get();
        activity.showQuestion("");
        assertNull(shadowOf(activity.webContent).getLastLoadDataWithBaseURL());
    }
}
