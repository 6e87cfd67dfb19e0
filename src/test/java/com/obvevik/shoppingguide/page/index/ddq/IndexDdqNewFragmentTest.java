/*
 * Tests the 咚咚抢 tab of IndexActivity against the stub backend, which serves five rounds starting
 * at the times in ROUNDS. An indicator RecyclerView and a view pager of per-round list fragments
 * must always select the same round. The tests also cover each round's goods list, the empty
 * holder, pull-to-refresh, the error and reload layouts, the floating counter with its back-to-top
 * button, and how the app bar and pulling interact. The helpers open the tab, pick a round and
 * wait for its list, and build drag gestures; waits poll with waitUntil because the loads are
 * asynchronous. After each test the API property is restored, because several tests point it at a
 * closed port to force failures.
 */
package com.obvevik.shoppingguide.page.index.ddq;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivity;
import com.obvevik.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static com.obvevik.shoppingguide.TestSupport.text;
import static com.obvevik.shoppingguide.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {
    /**
     * Round start times in zero-padded HH:mm in ascending order, so plain string comparison orders
     * them the same way the clock does.
     */
    private static final String[] ROUNDS = {"00:00", "09:00", "12:00", "16:00", "20:00"};
    /**
     * Stub base URL from BackendStub.start, which is restored after each test.
     */
    private String api;

    @Before
    public void startBackend() {
        api = BackendStub.start();
    }

    @After
    public void restoreApi() {
        TestSupport.settle();
        System.setProperty("shoppingguide.api", api);
    }

    @Test
    public void roundsLoadAndTheIndicatorAndPagerMoveTogether() {
        IndexDdqNewFragment tab = openTab();
        assertEquals(5, tab.viewpager.getAdapter().getCount());
        assertEquals(5, tab.recIndicator.getAdapter().getItemCount());
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        // The current round is the last one that started at or before now: the loop counts such
        // rounds starting from -1. At 13:30, for example, 00:00, 09:00 and 12:00 count, which
        // gives index 2. The 00:00 round always counts, so the index is never negative.
        int current = -1;
        for (String round : ROUNDS) {
            current += round.compareTo(now) <= 0 ? 1 : 0;
        }
        assertEquals(current, tab.viewpager.getCurrentItem());
        assertEquals(ROUNDS[current], text(item(tab, current), R.id.tv_ddq_round_time));
        // The current round's status reads 抢购中, and its indicator item is the selected one.
        assertEquals("抢购中", text(item(tab, current), R.id.tv_ddq_round_status));
        assertTrue(item(tab, current).isSelected());

        // (current + 2) % 5 picks a different round and wraps past the end; current 4 gives 1.
        int other = (current + 2) % 5;
        item(tab, other).performClick();
        assertEquals(other, tab.viewpager.getCurrentItem());
        assertTrue(item(tab, other).isSelected());
        assertFalse(item(tab, current).isSelected());

        // Moving the pager back must also move the indicator's selection, so the link works in
        // both directions.
        tab.viewpager.setCurrentItem(current);
        assertTrue(item(tab, current).isSelected());
        assertFalse(item(tab, other).isSelected());
    }

    @Test
    public void aRoundListsItsGoodsAnEmptyRoundShowsTheEmptyHolderAndPullRefreshes() {
        IndexDdqNewFragment tab = openTab();
        // Round 1 starts at 09:00 and lists eight goods. The first item's button text depends on
        // whether 09:00 has passed today.
        IndexDdqNewListFragment morning = show(tab, 1, 8);
        View first = morning.recyclerGoodsList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("早餐全麦面包 1kg", text(first, R.id.tv_ddq_goods_title));
        assertEquals("¥15.9", text(first, R.id.tv_ddq_goods_price));
        boolean started = new SimpleDateFormat("HH:mm").format(new Date()).compareTo("09:00") >= 0;
        assertEquals(started ? "马上抢" : "即将开抢", text(first, R.id.tv_ddq_goods_state));

        // Round 4 has no goods, so its single adapter item is the empty holder.
        IndexDdqNewListFragment evening = show(tab, 4, 1);
        assertTrue(evening.recyclerGoodsList.findViewHolderForAdapterPosition(0) instanceof ModulesEmptyVH);

        IndexDdqNewListFragment again = show(tab, 1, 8);
        // A full drag that includes the down touch leaves the layout refreshing.
        drag(again, true);
        assertTrue(again.mSwipeToLoadLayout.isRefreshing());
        // the spinner's end calls the listener; view animations don't end under Robolectric
        again.onRefresh();
        // onRefresh hides the loading layout, and refreshing ends once the reload returns the same
        // eight items.
        assertEquals(View.GONE, again.linearLoading.getVisibility());
        waitUntil(() -> !again.mSwipeToLoadLayout.isRefreshing());
        assertEquals(8, again.recyclerGoodsList.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseReloadLoadsAgain() {
        // Nothing listens on a port from closedPort, so the tab's first load fails.
        System.setProperty("shoppingguide.api", closedPort());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        IndexDdqNewFragment tab = (IndexDdqNewFragment) clickTab(activity);
        // The error layout replaces the loading one. After the API is restored, reload shows
        // loading again and hides the error layout until the rounds arrive.
        waitUntil(() -> tab.linearErrorReload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.linearLoading.getVisibility());
        System.setProperty("shoppingguide.api", api);
        tab.btnErrorReload.performClick();
        assertEquals(View.VISIBLE, tab.linearLoading.getVisibility());
        assertEquals(View.GONE, tab.linearErrorReload.getVisibility());
        waitUntil(() -> tab.viewpager.getAdapter() != null);
        assertEquals(View.GONE, tab.linearLoading.getVisibility());

        IndexDdqNewListFragment morning = show(tab, 1, 8);
        // The same failure inside a round list: a refresh against the closed port shows the list's
        // own error layout and stops the spinner. The list's reload button then goes through
        // loading back to the goods.
        System.setProperty("shoppingguide.api", closedPort());
        morning.onRefresh();
        waitUntil(() -> morning.linearErrorReload.getVisibility() == View.VISIBLE);
        assertFalse(morning.mSwipeToLoadLayout.isRefreshing());
        System.setProperty("shoppingguide.api", api);
        morning.btnErrorReload.performClick();
        assertEquals(View.VISIBLE, morning.linearLoading.getVisibility());
        waitUntil(() -> morning.linearLoading.getVisibility() == View.GONE);
        assertEquals(View.GONE, morning.linearErrorReload.getVisibility());
    }

    @Test
    public void scrollingUpdatesTheFloatCounterAndItsButtonGoesBackToTop() {
        IndexDdqNewFragment tab = openTab();
        // round 1 is set up, then round 2 after it; the button scrolls the round on show
        show(tab, 4, 1);
        show(tab, 1, 8);
        show(tab, 2, 2);
        // Back on round 1, a 600-pixel scroll shows the counter while the list moves. Once idle,
        // the counter shows the last visible position plus one over a total of 8, and the button
        // switches to its back-to-top face.
        IndexDdqNewListFragment morning = show(tab, 1, 8);
        View floatBtn = tab.getView().findViewById(R.id.relative_float_btn);
        morning.recyclerGoodsList.smoothScrollBy(0, 600);
        assertEquals(View.VISIBLE, IndexDdqNewFragment.getLinearFloatBtnNum().getVisibility());
        // idleFor advances the main looper's clock so that the smooth scroll finishes and the idle
        // scroll state is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int last = morning.getLayoutManager().findLastVisibleItemPosition();
        assertEquals("" + (last + 1), text(tab.getView(), R.id.tv_float_btn_num_current));
        assertEquals("/8", text(tab.getView(), R.id.tv_float_btn_num_total));
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        assertEquals(View.GONE, IndexDdqNewFragment.getLinearFloatBtnNum().getVisibility());
        assertEquals(View.VISIBLE, IndexDdqNewFragment.getLinearFloatBtnToTop().getVisibility());

        // Tapping the button scrolls the list back to its first item, and the button is then gone.
        floatBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, morning.getLayoutManager().findFirstVisibleItemPosition());
        assertEquals(View.GONE, floatBtn.getVisibility());
    }

    @Test
    public void pullingDownWithTheAppBarCollapsedExpandsItInsteadOfRefreshing() {
        IndexDdqNewFragment tab = openTab();
        // An item count of -1 accepts any list size for the current round.
        IndexDdqNewListFragment page = show(tab, tab.viewpager.getCurrentItem(), -1);
        // Collapsing the app bar without animation makes the static verticalOffset negative. A
        // drag without the down event then reaches the layout and its touch listener, and the
        // layout must neither refresh nor stay enabled.
        tab.appBarLayout.setExpanded(false, false);
        waitUntil(() -> IndexDdqNewFragment.verticalOffset < 0);
        drag(page, false);
        assertFalse(page.mSwipeToLoadLayout.isRefreshing());
        assertFalse(page.mSwipeToLoadLayout.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of idle time the pull has expanded the bar again, giving an offset of 0.
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
    }

    @Test
    public void closingTheAppLetsGoOfTheSharedViews() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexDdqNewFragment tab = (IndexDdqNewFragment) clickTab(controller.get());
        waitUntil(() -> tab.viewpager.getAdapter() != null);
        // Destroying the activity must null every static view that the getters checked here
        // return.
        controller.pause().stop().destroy();
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
        assertNull(IndexDdqNewFragment.getLinearFloatBtnNum());
        assertNull(IndexDdqNewFragment.getLinearFloatBtnToTop());
        assertNull(IndexDdqNewFragment.getCoordinatorLayout());
        assertNull(IndexDdqNewFragment.getAppBarLayout());
    }

    private static String closedPort() {
        // Binds an ephemeral port, keeps its number and closes the socket on return, so the URL
        // names a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A pull down the page; without the first touch (which the list takes) the layout and its touch listener get the moves. */
    private static void drag(IndexDdqNewListFragment page, boolean touchDown) {
        // Events are 20 ms apart and move 150 pixels down from y 100: DOWN at 100, MOVEs at 250
        // and 400, and UP at 550. With touchDown false, i starts at 1, so the first event the
        // layout sees is a MOVE.
        long t = SystemClock.uptimeMillis();
        for (int i = touchDown ? 0 : 1; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            page.mSwipeToLoadLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, 100 + i * 150, 0));
        }
        // Runs the main looper's queued work so the layout's response to the gesture is in place
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IndexDdqNewFragment openTab() {
        IndexDdqNewFragment tab = (IndexDdqNewFragment) clickTab(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitUntil(() -> tab.viewpager.getAdapter() != null);
        return tab;
    }

    /**
     * Unlike IndexActivityTest.clickTab, this clicks every bar child titled 咚咚抢, then returns the
     * attached IndexDdqNewFragment found by type.
     */
    private static Fragment clickTab(IndexActivity activity) {
        LinearLayout bar = activity.findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("咚咚抢".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexDdqNewFragment) {
                return f;
            }
        }
        throw new AssertionError("no ddq tab");
    }

    /** Chooses the round in the indicator and waits for its list (items < 0: any). */
    private static IndexDdqNewListFragment show(IndexDdqNewFragment tab, int position, int items) {
        // The indicator click selects the round, and its list fragment is then found among the
        // tab's child fragments by the page_index argument.
        item(tab, position).performClick();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("page_index") == position) {
                IndexDdqNewListFragment page = (IndexDdqNewListFragment) f;
                // The wait needs an adapter, the expected item count when items is 0 or more, and
                // position 0 laid out, so callers can read the first item's view.
                waitUntil(() -> page.recyclerGoodsList.getAdapter() != null
                        && (items < 0 || page.recyclerGoodsList.getAdapter().getItemCount() == items)
                        && page.recyclerGoodsList.findViewHolderForAdapterPosition(0) != null);
                return page;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static View item(IndexDdqNewFragment tab, int position) {
        // The indicator may not have laid out this position yet, so the test polls until a holder
        // exists there.
        waitUntil(() -> tab.recIndicator.findViewHolderForAdapterPosition(position) != null);
        return tab.recIndicator.findViewHolderForAdapterPosition(position).itemView;
    }
}
