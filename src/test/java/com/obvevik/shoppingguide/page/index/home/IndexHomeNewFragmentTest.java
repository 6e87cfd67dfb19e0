/*
 * Robolectric tests that build IndexActivity against BackendStub, started before each test, and
 * check what the home tab shows; TestSupport.settle runs after each test. start() builds the
 * activity through create, start and resume, then polls until the static
 * IndexHomeNewFragment.viewPager has an adapter with pages, so each test that calls it begins with
 * the loaded column list. Because viewPager is static, page() and the pager assertions read
 * whichever pager it was last set to, which after a second start() belongs to the newer activity.
 * The helpers shown and page read a view's visibility constant and a pager item by position.
 */
package com.obvevik.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivity;
import com.obvevik.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.obvevik.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvevik.shoppingguide.page.personal.msg.MessageActivity;
import com.obvevik.shoppingguide.page.point.SignInActivity;
import com.obvevik.shoppingguide.page.search.SearchActivity;
import com.obvevik.shoppingguide.ui.widget.MyGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.obvevik.shoppingguide.TestSupport.signIn;
import static com.obvevik.shoppingguide.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {
    /**
     * Set by start() or directly by the failed-load test; shown() resolves ids against it.
     */
    private IndexActivity activity;

    @Before
    public void startBackend() {
        // The returned base URL is ignored here; the web column test calls start() again to read
        // it.
        BackendStub.start();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    private void start() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestSupport.waitUntil(() -> IndexHomeNewFragment.viewPager.getAdapter().getCount() > 0);
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view with this id in the activity.
     */
    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Asks the pager's FragmentPagerAdapter for the fragment at this position; with the stub data,
     * position 0 is the pick page and 1 and 2 are web columns.
     */
    private Object page(int position) {
        return ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(position);
    }

    /**
     * One ACTION_DOWN back-key event, reused for both the activity and the fragment's static
     * handler.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void homeTabShowsHeaderPagesFloatAdAndCategoryPopUp() {
        // Signing in before start() makes the first header load show the signed-in sign area and
        // the unread-message dot.
        signIn("alice");
        start();
        assertEquals("连衣裙", text(activity.getWindow().getDecorView(), R.id.tv_index_home_search_recommend));
        // The presenter keeps the hot searches in a static list; the stub supplies three.
        assertEquals(3, IndexHomePresenter.hotSearchList.size());
        assertEquals(View.VISIBLE, shown(R.id.linear_index_home_sign_base));
        assertEquals(View.GONE, shown(R.id.linear_index_home_not_sign_base));
        assertEquals(View.VISIBLE, shown(R.id.v_index_home_msg_point));
        // Tapping the search box starts SearchActivity with the recommended word in EXTRA_WORD.
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals("连衣裙", shadowOf(activity).getNextStartedActivity().getStringExtra(SearchActivity.EXTRA_WORD));
        assertTrue(page(0) instanceof HomePickNewFragment);
        assertTrue(page(1) instanceof HomeWebColumnFragment && page(2) instanceof HomeWebColumnFragment);
        // The custom tab's first child holds the tab labels, so child 2 is the label of pager page
        // 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
        assertEquals("美食", ((TextView) tabs.getChildAt(2)).getText().toString());

        // The floating ad shows after the load, and its close button hides it.
        assertEquals(View.VISIBLE, shown(R.id.linear_float_base));
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, shown(R.id.linear_float_base));

        // Opening the category pop-up fills its grid with column names; item 1 is the second
        // column.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertEquals(View.VISIBLE, shown(R.id.index_home_category_pop_base));
        MyGridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals("女装", grid.getAdapter().getItem(1).toString());
        // Clicking grid position 2 switches the pager to page 2; the fixed pick entry then returns
        // it to page 0.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());
        activity.findViewById(R.id.linear_index_home_pick_fixation_base).performClick();
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());

        // The pop-up does not hide at once after a pick, so the test waits before reopening it.
        TestSupport.waitUntil(() -> shown(R.id.index_home_category_pop_base) == View.GONE);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // With the pop-up open, the activity consumes the back key and closes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        TestSupport.waitUntil(() -> shown(R.id.index_home_category_pop_base) == View.GONE);
        // Once the pop-up is closed, the fragment's handler returns false, so it no longer
        // consumes the key.
        assertFalse(IndexHomeNewFragment.handleBackKey(KeyEvent.KEYCODE_BACK, BACK));
    }

    @Test
    public void pickPageShowsGoodsCountsWhileScrollingAndRefreshes() {
        start();
        HomePickNewFragment pick = (HomePickNewFragment) page(0);
        RecyclerView list = pick.getRecyclerView();
        // Waits for the list to lay out a first row before reading item views.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        // The stub gives eight goods in a two-column staggered grid; child 0 is the first goods
        // card.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("碎花连衣裙 夏季新款", text(list.getChildAt(0), R.id.tv_home_pick_goods_title));
        assertEquals("¥59.9", text(list.getChildAt(0), R.id.tv_home_pick_goods_price));

        // a short way down: back to the top shows no other items, and the list says no scroll
        list.scrollBy(0, 20);
        // Even a 20-pixel scroll shows the floating button.
        assertEquals(View.VISIBLE, shown(R.id.relative_float_btn));
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        // Idling the main looper runs the scroll posted by the to-top click before the position is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.canScrollVertically(-1));
        assertEquals(View.GONE, shown(R.id.relative_float_btn));
        // Scrolling far past the content reaches the end, where both counters read 8, the number
        // of goods.
        list.scrollBy(0, 5000);
        assertEquals("8", text(activity.getWindow().getDecorView(), R.id.tv_float_btn_num_current));
        assertEquals("8", text(activity.getWindow().getDecorView(), R.id.tv_float_btn_num_total));

        // The title markers are put in the opposite state so the refresh is seen to reset them:
        // find hidden, picked shown.
        pick.getVHomeTitleFind().setVisibility(View.VISIBLE);
        pick.getVHomeTitlePicked().setVisibility(View.INVISIBLE);
        // Kept to detect that the refresh installs a new adapter.
        RecyclerView.Adapter before = list.getAdapter();
        signIn("alice");
        // A pull gesture would set refreshing before calling onRefresh; doing the same here lets
        // the wait below see it cleared when the load ends.
        pick.getSwipeToLoadLayout().setRefreshing(true);
        pick.onRefresh();
        assertEquals(View.INVISIBLE, pick.getVHomeTitleFind().getVisibility());
        assertEquals(View.VISIBLE, pick.getVHomeTitlePicked().getVisibility());
        // The refresh is done once the list has a new adapter, the indicator is off and the now
        // signed-in header shows the message dot.
        TestSupport.waitUntil(() -> list.getAdapter() != before && !pick.getSwipeToLoadLayout().isRefreshing()
                && shown(R.id.v_index_home_msg_point) == View.VISIBLE);
    }

    @Test
    public void aPickPageRefreshesItsOwnListWhenTheAppIsOpenedTwice() {
        start();
        HomePickNewFragment first = (HomePickNewFragment) page(0);
        RecyclerView list = first.getRecyclerView();
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        // A second start points the static pager at the second activity's pages while the first
        // pick fragment is still held.
        start();
        HomePickNewFragment second = (HomePickNewFragment) page(0);
        TestSupport.waitUntil(() -> second.getRecyclerView().getAdapter() != null);
        RecyclerView.Adapter before = list.getAdapter();
        // Refreshing the first fragment must replace the adapter of its own list, not that of the
        // second activity's list.
        first.onRefresh();
        TestSupport.waitUntil(() -> list.getAdapter() != before);
    }

    @Test
    public void webColumnLoadsItsLinkAndReloadsAfterAFailure() {
        start();
        // Switches to page 1 without animation so its web column fragment is created.
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        HomeWebColumnFragment web = (HomeWebColumnFragment) page(1);
        // The web view is not there at once, so the test waits for it.
        TestSupport.waitUntil(() -> web.getWebView() != null);
        ShadowWebView webView = shadowOf(web.getWebView());
        // start() returns the stub's base URL; the column link is that URL plus column/women.
        String url = BackendStub.start() + "column/women";
        TestSupport.waitUntil(() -> url.equals(webView.getLastLoadedUrl()));
        // The loading layout stays visible until the page-finished callback arrives.
        assertEquals(View.VISIBLE, web.getLinearLoading().getVisibility());
        // The client's callbacks are called directly, as the WebView would call them on finishing
        // or failing a load.
        WebViewClient client = webView.getWebViewClient();
        client.onPageFinished(web.getWebView(), url);
        assertEquals(View.GONE, web.getLinearLoading().getVisibility());

        // A received error shows the reload layout; -2 is WebViewClient.ERROR_HOST_LOOKUP.
        client.onReceivedError(web.getWebView(), -2, "", url);
        assertEquals(View.VISIBLE, web.getLinearErrorReload().getVisibility());
        // Loading another page first makes the last loaded URL differ, so the final check proves
        // the reload button loaded the column link again.
        web.getWebView().loadUrl("about:blank");
        web.getBtnErrorReload().performClick();
        assertEquals(View.GONE, web.getLinearErrorReload().getVisibility());
        assertEquals(View.VISIBLE, web.getLinearLoading().getVisibility());
        assertEquals(url, webView.getLastLoadedUrl());
    }

    @Test
    public void messageAndSignOpenTheLoginPageUntilSignedIn() {
        // Without a signed-in user, the header shows the not-signed area and no message dot.
        start();
        assertEquals(View.VISIBLE, shown(R.id.linear_index_home_not_sign_base));
        assertEquals(View.GONE, shown(R.id.v_index_home_msg_point));
        // While signed out, both the message entry and the sign entry open UserLoginActivity.
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        // xiaohong's record has no unread messages; a pull on the pick page loads the header again
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(R.id.edit_login_name)).setText("xiaohong");
        page.findViewById(R.id.btn_login).performClick();
        ((HomePickNewFragment) page(0)).onRefresh();
        TestSupport.waitUntil(() -> shown(R.id.linear_index_home_sign_base) == View.VISIBLE);
        assertEquals(View.GONE, shown(R.id.v_index_home_msg_point));
        // Once signed in, the message entry opens MessageActivity and the sign entry opens
        // SignInActivity.
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedHomeLoadShowsTheErrorLayoutAndReloads() {
        // Keeps the configured API base so it can be put back after the failed load.
        String api = System.getProperty("shoppingguide.api");
        // A loopback address on port 1 makes the first home load fail.
        System.setProperty("shoppingguide.api", "http://127.0.0.1:1/");
        try {
            activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            TestSupport.waitUntil(() -> shown(R.id.linear_net_error_reload) == View.VISIBLE);
        } finally {
            // The base is restored before the reload click, so the reload reaches the stub.
            System.setProperty("shoppingguide.api", api);
        }
        // A failed load leaves the pager with no pages; after the reload it has the stub's three.
        assertEquals(0, IndexHomeNewFragment.viewPager.getAdapter().getCount());
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        TestSupport.waitUntil(() -> shown(R.id.linear_net_error_reload) == View.GONE);
        assertEquals(3, IndexHomeNewFragment.viewPager.getAdapter().getCount());
    }
}
