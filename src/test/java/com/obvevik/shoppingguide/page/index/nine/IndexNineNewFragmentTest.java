/*
 * Robolectric tests for the 9.9 tab of IndexActivity, backed by BackendStub and settled after each
 * test. openTab clicks the bottom-bar entry whose text reads 9.9 and returns the visible
 * IndexNineNewFragment; the tests then wait until its pager has an adapter, which marks the end of
 * a load. They reuse NineGatherGoodsListActivityTest's helpers: shown joins a view's texts with
 * "|", count reads adapter sizes, pull fires a refresh, and backendDown points the app at a free,
 * unbound port. The tests cover the loaded navigation, tabs and goods, opening a list or a pushed
 * link, the pull-to-refresh gate on the app bar, and the error layout.
 */
package com.obvevik.shoppingguide.page.index.nine;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.obvevik.shoppingguide.TestSupport.waitUntil;
import static com.obvevik.shoppingguide.page.index.nine.NineGatherGoodsListActivityTest.backendDown;
import static com.obvevik.shoppingguide.page.index.nine.NineGatherGoodsListActivityTest.count;
import static com.obvevik.shoppingguide.page.index.nine.NineGatherGoodsListActivityTest.pull;
import static com.obvevik.shoppingguide.page.index.nine.NineGatherGoodsListActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** Clicks the 9.9 tab of the bottom bar. */
    private static IndexNineNewFragment openTab(IndexActivity activity) {
        ViewGroup bar = activity.findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // shown returns "9.9|" only for an entry whose sole text is 9.9; every matching entry
            // is clicked.
            if (shown(bar.getChildAt(i)).equals("9.9|")) bar.getChildAt(i).performClick();
        }
        // The visible instance is the one the tab click brought up; if none is visible, the lookup
        // fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment && f.isVisible()) return (IndexNineNewFragment) f;
        }
        throw new AssertionError("no 9.9 tab");
    }

    @Test
    public void tabFillsFromTheBackendAndItsEntriesOpenTheirLists() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        IndexNineNewFragment tab = openTab(activity);
        waitUntil(() -> tab.viewpager.getAdapter() != null);
        // The stub gives four navigation entries and three tabs; shown lists them in order.
        assertEquals("今日上新|爆款热卖|零食美食|居家日用|", shown(tab.recyclerNineNewNavigation));
        assertEquals("精选|美食|居家|", shown(tab.getTabLayout()));
        // The first child fragment is the first tab's goods page; its ten goods show a title, then
        // a price.
        NineGoodsListFragment page = (NineGoodsListFragment) tab.getChildFragmentManager().getFragments().get(0);
        waitUntil(() -> count(page.getGoodsRecycler()) == 10);
        assertTrue(shown(page.getGoodsRecycler()).startsWith("手撕面包 整箱装|¥9.9|夏季冰丝袜 5双|¥9.9|"));

        // Navigation entry 1 opens NineGatherGoodsListActivity with its tag and title as extras.
        tab.recyclerNineNewNavigation.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("hot", opened.getStringExtra("intent_tag"));
        assertEquals("爆款热卖", opened.getStringExtra("intent_title"));

        // a push hands the tab a page to open
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("http://example.com/nine");
        // newIntent delivers a push intent whose bean carries a URL; the tab opens it with
        // ACTION_VIEW.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://example.com/nine"), opened.getData());
    }

    @Test
    public void pullToRefreshOnlyWhileTheAppBarIsFullyExpandedAndItReloadsTheTab() throws Exception {
        IndexNineNewFragment tab = openTab(Robolectric.buildActivity(IndexActivity.class).setup().get());
        waitUntil(() -> tab.viewpager.getAdapter() != null);
        // The swipe layout is enabled only while the app bar is fully expanded; the waits allow
        // for the change arriving after each call.
        assertTrue(tab.getSwipeLayout().isEnabled());
        tab.getAppBarLayout().setExpanded(false, false);
        waitUntil(() -> !tab.getSwipeLayout().isEnabled());
        tab.getAppBarLayout().setExpanded(true, false);
        waitUntil(() -> tab.getSwipeLayout().isEnabled());

        // Kept so the refresh is seen to install a new pager adapter with the same tabs.
        PagerAdapter before = tab.viewpager.getAdapter();
        pull(tab.getSwipeLayout());
        assertNotSame(before, tab.viewpager.getAdapter());
        assertEquals("精选|美食|居家|", shown(tab.getTabLayout()));
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWithReloadAndNetworkSettings() throws Exception {
        // The stub's base URL, restored as the API property in finally so that the reload after
        // the failure reaches the stub.
        String api = BackendStub.start();
        IndexActivity activity;
        IndexNineNewFragment tab;
        try {
            backendDown();
            activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            tab = openTab(activity);
            waitUntil(() -> tab.linearErrorReload.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, tab.linearLoading.getVisibility());
            // The network-settings link opens the wireless settings screen.
            tab.tvNetErrorGoNetSetting.performClick();
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        } finally {
            System.setProperty("shoppingguide.api", api);
        }
        // With the property restored, the reload button loads again: the error layout hides and
        // the navigation fills.
        tab.btnErrorReload.performClick();
        waitUntil(() -> tab.viewpager.getAdapter() != null);
        assertEquals(View.GONE, tab.linearErrorReload.getVisibility());
        assertFalse(shown(tab.recyclerNineNewNavigation).isEmpty());
    }
}
