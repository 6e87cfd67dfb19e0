/*
 * Tests the favorites tab (收藏) of IndexActivity against the stub backend. It covers the
 * not-signed-in layout with a single login start, a signed-in user's list, and manage mode with
 * per-item, invalid and select-all ticks and deletion. It also covers reloading when the tab is
 * shown again and on pull, the error layout with reload, and the floating counter together with
 * paging. Users are signed in with TestSupport.signIn before the tab opens, and the stub holds a
 * fixed list per user: five for tom, two for ann, and ten a page out of twelve for lily.
 * backendList reads a user's favorites straight from the API so that deletions are checked on the
 * backend side too.
 */
package com.obvevik.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_net.params.ParamsUtil;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.obvevik.shoppingguide.model.GoodsPageBean;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivity;
import com.obvevik.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.obvevik.shoppingguide.TestSupport.signIn;
import static com.obvevik.shoppingguide.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {
    /**
     * Activity opened by open, kept so that reshow and the intent checks can reach its fragment
     * manager and shadow.
     */
    private IndexActivity activity;

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    private IndexCollectFragment open() {
        // Clicks the tab titled 收藏 and returns the fragment in the content frame, cast to
        // IndexCollectFragment.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("收藏".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        return (IndexCollectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_index_content);
    }

    private IndexCollectFragment openWithList() {
        IndexCollectFragment f = open();
        // Waits until the list adapter holds at least one item.
        waitUntil(() -> adapter(f).getItemCount() > 0);
        return f;
    }

    /** Leaves the tab and comes back, as the bar does. */
    private void reshow(IndexCollectFragment f) {
        // commitNow runs each transaction at once, so the fragment has been hidden and shown again
        // before the caller goes on.
        activity.getSupportFragmentManager().beginTransaction().hide(f).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(f).commitNow();
    }

    private static FavoriteGoodsAdapter adapter(IndexCollectFragment f) {
        return (FavoriteGoodsAdapter) f.recyclerGoodsList.getAdapter();
    }

    private static View item(IndexCollectFragment f, int position) {
        // Returns the laid-out view at position, or null if the layout manager has not laid it
        // out.
        return f.recyclerGoodsList.getLayoutManager().findViewByPosition(position);
    }

    private static List<GoodsPageBean.Goods> backendList(String token) {
        // The request names the favorite/list route and the user's token, with a page size of 100
        // so that one call returns the whole list.
        Map<String, String> map = new HashMap<>();
        map.put("r", "favorite/list");
        map.put("token", token);
        map.put("page_size", "100");
        return TestSupport.first(ApiServiceFactory.create("http://api.example/").getFavoriteList(map)).getData().getList();
    }

    private static void touch(View view, int action, int y, int time) {
        // The down time is always 0 and time sets the event time, so callers space a gesture; x
        // stays at 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 100, y, 0));
    }

    @Test
    public void notSignedInOpensTheLoginPageOnceAndShowsTheNotSignedInLayout() {
        IndexCollectFragment f = open();
        // Two re-shows after opening still produce exactly one login start, because the second
        // getNextStartedActivity returns null.
        reshow(f);
        reshow(f);
        assertEquals(View.VISIBLE, f.linear_not_login.getVisibility());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The login page is built from the captured intent. Entering lily and pressing login signs
        // in, so the next re-show loads that user's list and hides the not-signed-in layout
        // without another login start.
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(R.id.edit_login_name)).setText("lily");
        page.findViewById(R.id.btn_login).performClick();
        reshow(f);
        waitUntil(() -> adapter(f).getItemCount() > 0);
        assertEquals(View.GONE, f.linear_not_login.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedInTheListFillsAndTickedItemsAreDeleted() {
        signIn("tom");
        IndexCollectFragment f = openWithList();
        // tom has five favorites. Item 1 carries the invalid mark, and the select-all row stays
        // hidden until manage mode.
        assertEquals(5, adapter(f).getItemCount());
        assertEquals("充电宝", ((TextView) item(f, 0).findViewById(R.id.tv_favorite_goods_title)).getText().toString());
        assertEquals(View.VISIBLE, item(f, 1).findViewById(R.id.tv_favorite_goods_invalid).getVisibility());
        assertEquals(View.GONE, f.linear_all_base.getVisibility());

        // Manage mode shows the select-all, invalid and delete rows, and the selected count stays
        // hidden while nothing is ticked.
        f.linear_collect_manage.performClick();
        assertEquals(View.VISIBLE, f.linear_all_base.getVisibility());
        assertEquals(View.VISIBLE, f.linear_invalid_base.getVisibility());
        assertEquals(View.VISIBLE, f.linear_collect_delete.getVisibility());
        assertEquals(View.GONE, f.tv_collect_all_num.getVisibility());
        item(f, 0).performClick();
        assertEquals("1", f.tv_collect_all_num.getText().toString());
        assertEquals(View.VISIBLE, f.tv_collect_all_bracket1.getVisibility());
        // Ticking invalid adds the two invalid items to the one ticked by hand, giving 3; ticking
        // all gives 5. Unticking all clears every tick, including invalid, and hides the count.
        f.linear_invalid_cbx.performClick();
        assertTrue(f.checkbox_collect_invalid.isChecked());
        assertEquals("2", f.tv_collect_invalid_num.getText().toString());
        assertEquals("3", f.tv_collect_all_num.getText().toString());
        f.linear_all_cbx.performClick();
        assertEquals("5", f.tv_collect_all_num.getText().toString());
        f.linear_all_cbx.performClick();
        assertEquals(View.GONE, f.tv_collect_all_num.getVisibility());
        assertFalse(f.checkbox_collect_invalid.isChecked());

        // Deleting item 0 and the two invalid items leaves 台灯 and 毛巾, both on screen and on the
        // backend. With no invalid items left, the invalid row and the count are hidden.
        item(f, 0).performClick();
        f.linear_invalid_cbx.performClick();
        f.linear_collect_delete.performClick();
        waitUntil(() -> adapter(f).getItemCount() == 2);
        assertEquals(View.GONE, f.linear_invalid_base.getVisibility());
        assertEquals(View.GONE, f.tv_collect_all_num.getVisibility());
        List<GoodsPageBean.Goods> left = backendList("tom");
        assertEquals(2, left.size());
        assertEquals("台灯", left.get(0).getTitle());
        assertEquals("毛巾", left.get(1).getTitle());
    }

    @Test
    public void refreshesOnShowAndOnPull() {
        signIn("ann");
        IndexCollectFragment f = openWithList();
        assertEquals(2, adapter(f).getItemCount());
        // ann's first favorite is deleted directly through the API, and re-showing the tab reloads
        // the list down to one item.
        Map<String, String> map = new HashMap<>();
        map.put("r", "favorite/delete");
        map.put("ids", backendList("ann").get(0).getId());
        TestSupport.first(ApiServiceFactory.create("http://api.example/")
                .deleteFavorites(ParamsUtil.buildParams(map, RuntimeEnvironment.getApplication())));
        reshow(f);
        waitUntil(() -> adapter(f).getItemCount() == 1);

        map.put("ids", backendList("ann").get(0).getId());
        TestSupport.first(ApiServiceFactory.create("http://api.example/")
                .deleteFavorites(ParamsUtil.buildParams(map, RuntimeEnvironment.getApplication())));
        // The pull is simulated by setting the layout refreshing and calling onRefresh directly;
        // the list must empty and the spinner stop.
        f.mSwipeToLoadLayout.setRefreshing(true);
        f.onRefresh();
        waitUntil(() -> adapter(f).getItemCount() == 0);
        assertFalse(f.mSwipeToLoadLayout.isRefreshing());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndReloads() throws Exception {
        signIn("lily");
        String api = System.getProperty("shoppingguide.api");
        // try-with-resources closes the socket as soon as its port is read, leaving a URL nothing
        // listens on. The finally restores the API even if the wait or an assert fails, so the
        // reload below reaches the stub.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("shoppingguide.api", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        IndexCollectFragment f;
        try {
            f = open();
            waitUntil(() -> f.linearErrorReload.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, f.linearLoading.getVisibility());
        } finally {
            System.setProperty("shoppingguide.api", api);
        }
        f.btnErrorReload.performClick();
        waitUntil(() -> adapter(f).getItemCount() > 0);
        assertEquals(View.GONE, f.linearErrorReload.getVisibility());
    }

    @Test
    public void theFloatButtonFollowsTheScrollAndTheListLoadsItsNextPage() {
        signIn("lily");
        IndexCollectFragment f = openWithList();
        RecyclerView list = f.recyclerGoodsList;
        // lily's first page holds 10 of 12 favorites, and the float button is hidden before any
        // scroll.
        assertEquals(10, adapter(f).getItemCount());
        assertEquals(View.GONE, f.relativeFloatBtn.getVisibility());

        // A down and then moves from y 300 to 0 drag the list 300 pixels. While dragging, the
        // button shows the counter at 6 of 12 and hides its back-to-top face.
        touch(list, MotionEvent.ACTION_DOWN, 300, 0);
        touch(list, MotionEvent.ACTION_MOVE, 200, 10);
        touch(list, MotionEvent.ACTION_MOVE, 0, 20);
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, list.getScrollState());
        assertEquals(View.VISIBLE, f.relativeFloatBtn.getVisibility());
        assertEquals(View.VISIBLE, f.linearFloatBtnNum.getVisibility());
        assertEquals(View.GONE, f.linearFloatBtnToTop.getVisibility());
        assertEquals("12", f.tvFloatBtnNumTotal.getText().toString());
        assertEquals("6", f.tvFloatBtnNumCurrent.getText().toString());
        // The last move and the up come nearly two seconds later at the same y, so no fling
        // follows. The list goes idle and the counter gives way to back-to-top.
        touch(list, MotionEvent.ACTION_MOVE, 0, 1990);
        touch(list, MotionEvent.ACTION_UP, 0, 2000);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
        assertEquals(View.GONE, f.linearFloatBtnNum.getVisibility());
        assertEquals(View.VISIBLE, f.linearFloatBtnToTop.getVisibility());

        // Jumping to position 9, the last loaded item, fetches the next page, bringing the count
        // to 12. Back-to-top then returns the list to its first item and hides the button.
        list.scrollToPosition(9);
        waitUntil(() -> adapter(f).getItemCount() == 12);
        f.linearFloatBtnToTop.performClick();
        waitUntil(() -> ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, f.relativeFloatBtn.getVisibility());
    }
}
