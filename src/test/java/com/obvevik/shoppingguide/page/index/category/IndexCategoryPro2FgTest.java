/*
 * Tests the category tab fragment inside IndexActivity against the stub backend. Level-1
 * categories become checkable tabs in a side column, and each tab's level-2 names fill a GridView
 * page of a view pager. The tests cover the column's width, a failed load with reload and network
 * settings, release of static fields on destroy, and the hot word shown in the search bar. The
 * fragment keeps activity, tabLayout, viewPager and level2Adapter as static fields, which the
 * helpers read directly. After each test the shoppingguide.api property points back at the stub
 * and the shared hot-word list is emptied, so a test that redirects the API or sets hot words
 * doesn't affect the next one.
 */
package com.obvevik.shoppingguide.page.index.category;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivity;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivityTest;
import com.obvevik.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvevik.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.obvevik.shoppingguide.page.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static com.obvevik.shoppingguide.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest {
    /**
     * Stub base URL returned by BackendStub.start; tests append image paths to it and restore the
     * API property to it.
     */
    private String api;

    @Before
    public void startBackend() {
        api = BackendStub.start();
    }

    @After
    public void reset() {
        TestSupport.settle();
        System.setProperty("shoppingguide.api", api);
        IndexHomePresenter.hotSearchList = new ArrayList<>();
    }

    /**
     * Opens the category tab through the shared clickTab helper and finds the fragment by type
     * among the activity's fragments, failing if none is attached.
     */
    private static IndexCategoryPro2Fg open(IndexActivity activity) {
        IndexActivityTest.clickTab(activity, "分类");
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexCategoryPro2Fg) {
                return (IndexCategoryPro2Fg) f;
            }
        }
        throw new AssertionError();
    }

    /** Opened after the home tab has loaded its hot words, which are then replaced by {@code words}. */
    private static IndexCategoryPro2Fg openLoaded(List<Goods_Search_Hot_New> words) {
        // Waiting for the home search hint to leave its initial text Search means the home load
        // has already written IndexHomePresenter.hotSearchList. The test can then overwrite that
        // list before the category tab reads it.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView homeSearch = activity.findViewById(R.id.tv_index_home_search_recommend);
        TestSupport.waitUntil(() -> !"Search".equals(homeSearch.getText().toString()));
        IndexHomePresenter.hotSearchList = words;
        IndexCategoryPro2Fg fragment = open(activity);
        // Returns only once the tab column holds at least one tab.
        TestSupport.waitUntil(() -> tabs().getChildCount() > 0);
        return fragment;
    }

    private static <T> T json(String json, TypeToken<T> type) {
        // Gson parses the tests' loose JSON, which has unquoted names and single quotes, into the
        // generic type carried by the TypeToken.
        return new Gson().fromJson(json, type.getType());
    }

    private static ViewGroup tabs() {
        // The first child of the tab column is the container that holds the tab views.
        return (ViewGroup) IndexCategoryPro2Fg.tabLayout.getChildAt(0);
    }

    /** The names the current page shows. */
    private static String page() {
        // The adapter's instantiateItem gives the fragment at the pager's current position, and
        // that fragment's view is a GridView. Each cell is built with getView, and its level-2
        // name is read and joined with single spaces.
        Fragment page = (Fragment) IndexCategoryPro2Fg.level2Adapter.instantiateItem(IndexCategoryPro2Fg.viewPager,
                IndexCategoryPro2Fg.viewPager.getCurrentItem());
        GridView grid = (GridView) page.getView();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(text(grid.getAdapter().getView(i, null, grid), R.id.tv_category_level2)).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void showsTheCategoriesAsTabsBesideTheirPages() {
        openLoaded(new ArrayList<>());
        // The stub serves three level-1 categories, and the column weight of 0.3 is the value the
        // next test ties to a category that has a picture.
        assertEquals(3, tabs().getChildCount());
        assertEquals("女装", text(tabs().getChildAt(0), R.id.tv_category_tab));
        assertEquals(0.3f, ((LinearLayout.LayoutParams) IndexCategoryPro2Fg.tabLayout.getLayoutParams()).weight, 0);
        assertEquals("连衣裙 T恤 半身裙", page());

        // Clicking a tab moves the pager, and moving the pager checks the matching tab and
        // unchecks the others, so the two stay in step both ways.
        tabs().getChildAt(2).performClick();
        assertEquals(2, IndexCategoryPro2Fg.viewPager.getCurrentItem());
        assertEquals("手机配件 耳机", page());
        IndexCategoryPro2Fg.viewPager.setCurrentItem(1);
        assertTrue(((Checkable) tabs().getChildAt(1)).isChecked());
        assertTrue(!((Checkable) tabs().getChildAt(2)).isChecked());
        assertEquals("零食 茶饮", page());
    }

    @Test
    public void theTabColumnIsWiderWhenAnyCategoryHasAPicture() {
        openLoaded(new ArrayList<>());
        // setupTabs is static and can be called directly. One category without an image gives the
        // column 0.25 and the pager 0.75, and adding a category with an image changes this to 0.3
        // and 0.7; the weights sum to 1 in both cases.
        IndexCategoryPro2Fg.setupTabs(json("[{name:'a'}]", new TypeToken<List<CategoryLevel1>>() { }));
        assertEquals(0.25f, ((LinearLayout.LayoutParams) IndexCategoryPro2Fg.tabLayout.getLayoutParams()).weight, 0);
        assertEquals(0.75f, ((LinearLayout.LayoutParams) IndexCategoryPro2Fg.viewPager.getLayoutParams()).weight, 0);
        IndexCategoryPro2Fg.setupTabs(json("[{name:'a'},{name:'b',image:'" + api + "img/b.png'}]",
                new TypeToken<List<CategoryLevel1>>() { }));
        assertEquals(0.3f, ((LinearLayout.LayoutParams) IndexCategoryPro2Fg.tabLayout.getLayoutParams()).weight, 0);
        assertEquals(0.7f, ((LinearLayout.LayoutParams) IndexCategoryPro2Fg.viewPager.getLayoutParams()).weight, 0);
    }

    @Test
    public void aFailedLoadOffersReloadAndTheNetworkSettings() throws Exception {
        // A listening socket with a backlog of one that never accepts: the connection is queued
        // but never answered, so the request hangs until the socket is closed.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("shoppingguide.api", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        IndexCategoryPro2Fg fragment = open(activity);
        // while the request waits, the skeleton stands in the categories' place
        assertNull(fragment.linearCategoryBase.getParent());
        // Closing the socket makes the pending request fail, and the test then waits for the error
        // layout.
        silent.close();
        TestSupport.waitUntil(() -> fragment.linearErrorReload.getVisibility() == View.VISIBLE);
        // After the failure the categories' base view is back in the hierarchy but stays
        // invisible.
        assertTrue(fragment.linearCategoryBase.getParent() != null);
        assertEquals(View.INVISIBLE, fragment.linearCategoryBase.getVisibility());

        // The go-to-network-settings link starts the wireless settings action.
        fragment.tvNetErrorGoNetSetting.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The API is pointed back at the stub before the reload. The click hides the error layout
        // at once and takes the base view out again, and the three tabs appear once the new load
        // finishes.
        System.setProperty("shoppingguide.api", api);
        fragment.btnErrorReload.performClick();
        assertEquals(View.GONE, fragment.linearErrorReload.getVisibility());
        assertNull(fragment.linearCategoryBase.getParent());
        TestSupport.waitUntil(() -> fragment.linearCategoryBase.getVisibility() == View.VISIBLE);
        assertEquals(3, tabs().getChildCount());
    }

    @Test
    public void closingTheAppLetsGoOfTheSharedViewsAndActivity() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        open(controller.get());
        TestSupport.waitUntil(() -> tabs().getChildCount() > 0);
        // The full pause, stop and destroy sequence must null all four static fields, so a
        // finished activity is not held through them.
        controller.pause().stop().destroy();
        assertNull(IndexCategoryPro2Fg.activity);
        assertNull(IndexCategoryPro2Fg.tabLayout);
        assertNull(IndexCategoryPro2Fg.viewPager);
        assertNull(IndexCategoryPro2Fg.level2Adapter);
    }

    @Test
    public void theSearchBarShowsTheAssignedHotWordAndSearchesIt() {
        // Two hot words carry assign 1, and the bar shows T恤, the later of the two. Tapping the
        // bar starts a search whose intent, when built into SearchActivity, shows that word in the
        // first content view.
        IndexCategoryPro2Fg fragment = openLoaded(json("[{name:'连衣裙',assign:1},{name:'耳机'},{name:'T恤',assign:1}]",
                new TypeToken<List<Goods_Search_Hot_New>>() { }));
        assertEquals("T恤", fragment.tvSearch.getText().toString());
        fragment.linearSearchKeywordBac.performClick();
        Intent search = shadowOf(fragment.getActivity()).getNextStartedActivity();
        ViewGroup page = Robolectric.buildActivity(SearchActivity.class, search).setup().get().findViewById(android.R.id.content);
        assertEquals("T恤", ((TextView) page.getChildAt(0)).getText().toString());

        // With no assigned hot word, the bar shows 搜索.
        assertEquals("搜索", openLoaded(json("[{name:'耳机'}]", new TypeToken<List<Goods_Search_Hot_New>>() { }))
                .tvSearch.getText().toString());
    }
}
