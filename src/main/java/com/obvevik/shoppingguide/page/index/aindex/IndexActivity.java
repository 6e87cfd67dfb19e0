/*
 * Builds six tabs into a bottom bar at startup and shows one fragment at a time in the content
 * frame. Each tab registers a fragment and an optional back-key handler in two parallel lists, so
 * a tab's position indexes both. switchTab adds a fragment the first time it is chosen and
 * afterwards only hides and shows, so each tab keeps its state; current records the shown tab for
 * key handling and new intents. Two public methods reach into the home tab's pager to restyle the
 * titles of the home pick page.
 */
package com.obvevik.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.obvevik.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.obvevik.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obvevik.shoppingguide.page.index.home.HomePickView;
import com.obvevik.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.obvevik.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.obvevik.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obvevik.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the index tabs behind a bottom bar. The current tab decides whether the back
 * key is consumed, and receives the new intents.
 */
public class IndexActivity extends AppCompatActivity {

    /**
     * Returns true to consume the key; false lets the activity's default handling run.
     */
    interface BackKeyHandler {
        boolean handle(int keyCode, KeyEvent event);
    }

    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Parallel to fragments; an entry is null when the tab takes no part in key handling.
     */
    private final List<BackKeyHandler> backKeyHandlers = new ArrayList<>();
    private LinearLayout tabBar;
    /**
     * -1 until the first switchTab, so nothing is hidden then and key and intent handling skip the
     * tabs.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = findViewById(R.id.linear_index_tab_bar);
        addTab("首页", IndexHomeNewFragment.newInstance("home"), IndexHomeNewFragment::handleBackKey);
        addTab("咚咚抢", IndexDdqNewFragment.newInstance("ddq"), IndexDdqNewFragment::isNotBackKey);
        addTab("9.9", IndexNineNewFragment.newInstance("nine"), IndexNineNewFragment::isNotBackKey);
        addTab("分类", IndexCategoryPro2Fg.newInstance(), IndexCategoryPro2Fg::isBackKey);
        // With a null handler, keys always get the default handling while this tab is shown.
        addTab("收藏", IndexCollectFragment.newInstance("collect"), null);
        addTab("我的", IndexPersonalCenterFragment.newInstance("personal"), IndexPersonalCenterFragment::isNotBackKey);
        switchTab(0);
    }

    private void addTab(String title, BaseFragment fragment, BackKeyHandler backKeyHandler) {
        // The tab's index in both lists, captured for the click listener, so tabs must be added in
        // display order.
        final int position = fragments.size();
        fragments.add(fragment);
        backKeyHandlers.add(backKeyHandler);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> switchTab(position));
        // Width 0 with weight 1 gives each tab an equal share of the bar.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private void switchTab(int position) {
        // Choosing the shown tab, or a position past the list, does nothing.
        if (position == current || position >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
        }
        BaseFragment fragment = fragments.get(position);
        // A fragment is added only on its first showing; afterwards hide and show keep its views
        // and state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_index_content, fragment);
        }
        // commitNow applies the change at once, so the screen matches current and the tab colours
        // when this returns.
        transaction.commitNow();
        current = position;
        // Red for the chosen tab, grey for all the others.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before any tab is shown, or when the shown tab has no handler, the key falls to the
        // default handling.
        BackKeyHandler handler = current < 0 ? null : backKeyHandlers.get(current);
        if (handler != null && handler.handle(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; only the shown tab is told
        // of it.
        setIntent(intent);
        if (current >= 0) {
            fragments.get(current).onNewIntent(intent);
        }
    }

    /**
     * The home pick page's "find" title back to plain.
     */
    public void setHomeTitleFind() {
        // Plain means no fake bold and an invisible indicator; the picked title gets the opposite
        // in the method below.
        homePick().getTvHomeTitleFind().getPaint().setFakeBoldText(false);
        homePick().getVHomeTitleFind().setVisibility(View.INVISIBLE);
    }

    /**
     * The home pick page's "picked" title back to selected.
     */
    public void setHomeTitlePickedSelected() {
        homePick().getTvHomeTitlePicked().getPaint().setFakeBoldText(true);
        homePick().getVHomeTitlePicked().setVisibility(View.VISIBLE);
    }

    private HomePickView homePick() {
        // The pick page is the first item of the pager adapter, reached through the home
        // fragment's static viewPager field.
        return (HomePickView) ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(0);
    }
}
