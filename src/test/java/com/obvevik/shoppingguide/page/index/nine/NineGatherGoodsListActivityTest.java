/*
 * Robolectric tests for NineGatherGoodsListActivity, which is opened with a tag and a title extra
 * and lists that tag's goods from BackendStub; the class also holds static helpers that
 * IndexNineNewFragmentTest imports. open builds the activity from an intent carrying intent_tag
 * and intent_title, and the tests poll count until the adapter reaches the expected size. The
 * tests cover the title and goods, a refresh that keeps the count, closing, the floating button
 * and paging at the list end, and the error layout with its reload and settings links.
 */
package com.obvevik.shoppingguide.page.index.nine;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import static com.obvevik.shoppingguide.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** The texts the view shows, in order, each followed by "|". */
    static String shown(View v) {
        // A text view yields its text plus "|", a group concatenates its children depth first, and
        // any other view yields an empty string; a row with texts A and B gives "A|B|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** Pulls to refresh: the refresh listener the layout holds is called, as the gesture does. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener, reached here by
        // reflection; getDeclaredField throws if the field is absent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, as the gesture would set it, so the wait ends only after the
        // listener's load clears it.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitUntil(() -> !layout.isRefreshing());
    }

    /** Points the app at a closed port. */
    static void backendDown() throws Exception {
        // Binding port 0 gets a free port; the socket closes when the try ends, so the app's
        // requests to that port fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("shoppingguide.api", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    static int count(RecyclerView recycler) {
        // -1 means no adapter yet, which keeps "not loaded" apart from an empty list.
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    private NineGatherGoodsListActivity open(String tag, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_tag", tag).putExtra("intent_title", title);
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGoodsOfItsTagRefreshesAndCloses() throws Exception {
        NineGatherGoodsListActivity a = open("food", "零食美食");
        assertEquals("零食美食", a.tvGoodsListTitle.getText().toString());
        // The food tag has six goods in the stub.
        waitUntil(() -> count(a.recyclerGoodsList) == 6);
        assertEquals(View.GONE, a.linearLoading.getVisibility());
        assertTrue(shown(a.recyclerGoodsList).startsWith("手撕面包 整箱装|¥9.9|火山石烤肠 10根|¥9.9|辣条大礼包|¥8.8|"));

        // A pull reloads the list; the count stays at six, so a refresh replaces the goods rather
        // than adding to them.
        pull(a.mSwipeToLoadLayout);
        assertEquals(6, count(a.recyclerGoodsList));

        a.linearLeftBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void floatButtonCountsWhileScrollingLeadsToTopAndTheEndLoadsTheNextPage() throws Exception {
        NineGatherGoodsListActivity a = open("pick", "精选");
        RecyclerView list = a.recyclerGoodsList;
        // The first page holds ten goods, and the floating button stays hidden at the top.
        waitUntil(() -> count(list) == 10);
        assertEquals(View.GONE, a.relativeFloatBtn.getVisibility());

        // Reaching index 9, the last item, loads the next page: the total becomes 12 and the
        // current counter reads 10.
        list.scrollToPosition(9);
        waitUntil(() -> count(list) == 12);
        assertEquals(View.VISIBLE, a.relativeFloatBtn.getVisibility());
        assertEquals("10", a.tvFloatBtnNumCurrent.getText().toString());
        assertEquals("12", a.tvFloatBtnNumTotal.getText().toString());

        // During a scroll the button shows the counters; once scrolling stops, it swaps to the
        // to-top arrow.
        list.smoothScrollBy(0, -50);
        assertEquals(View.VISIBLE, a.linearFloatBtnNum.getVisibility());
        assertEquals(View.GONE, a.linearFloatBtnToTop.getVisibility());
        list.stopScroll();
        assertEquals(View.GONE, a.linearFloatBtnNum.getVisibility());
        assertEquals(View.VISIBLE, a.linearFloatBtnToTop.getVisibility());

        a.linearFloatBtnToTop.performClick();
        // The to-top click scrolls back until the button hides and the first child is item 0.
        waitUntil(() -> a.relativeFloatBtn.getVisibility() == View.GONE);
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));

        // a refresh starts again from the first page
        pull(a.mSwipeToLoadLayout);
        assertEquals(10, count(list));
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWithReloadAndNetworkSettings() throws Exception {
        String api = BackendStub.start();
        NineGatherGoodsListActivity a;
        try {
            // The failing base is set only inside try; finally restores the stub's URL before the
            // reload click.
            backendDown();
            a = open("home", "居家日用");
            waitUntil(() -> a.linearErrorReload.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, a.linearLoading.getVisibility());
            a.tvNetErrorGoNetSetting.performClick();
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        } finally {
            System.setProperty("shoppingguide.api", api);
        }
        a.btnErrorReload.performClick();
        waitUntil(() -> count(a.recyclerGoodsList) == 6);
        assertEquals(View.GONE, a.linearErrorReload.getVisibility());
    }
}
