/*
 * Drives the 9.9 tab from a single request. requestData fetches on an IO thread and handles the
 * result on the main thread. On success, show fills a four-column navigation grid and a ViewPager
 * of goods list pages with tab titles; on failure, onFailed shows the error layout, whose button
 * retries. The view supplies every widget, the host activity and the child fragment manager, and
 * it is the only state this class keeps.
 */
package com.obvevik.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dtk.lib_net.params.ParamsUtil;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.nine.IndexNineNewView;
import com.obvevik.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.obvevik.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.obvevik.shoppingguide.page.index.nine.bean.NineDataBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The 9.9 tab: 70002 loads its navigation entries and category tabs behind the loading layout,
 * 70001 (refresh) loads them again; each category tab is a goods list page.
 */
public class IndexNineNewPresenter {
    private final IndexNineNewView view;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    /**
     * ACTION_VIEW lets the system choose a handler from the url's scheme.
     */
    public void jumpPage(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void refresh() {
        requestData(70001);
    }

    public void requestData(int type) {
        // Only type 70002, used by the first load and the retry, shows the loading layout. A
        // refresh relies on the swipe layout's indicator, which both result paths stop.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/index");
        ApiServiceFactory.create("http://api.example/")
                .getNineData(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero status is handled like a thrown error: both paths end in
                    // onFailed.
                    if (result.getStatus() != 0) {
                        onFailed();
                        return;
                    }
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    show(result.getData());
                }, e -> onFailed());
    }

    private void show(final NineDataBean data) {
        view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        view.getNavigationRecycler().setAdapter(new NineNavigationAdapter(data.getNavigation()));
        ViewPager pager = view.getViewPager();
        // Read before setAdapter replaces the adapter. Only the first load binds the tab layout to
        // the pager; later loads just ask it to redraw its titles.
        boolean first = pager.getAdapter() == null;
        pager.setAdapter(new FragmentStatePagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are built on demand from this load's captured data, so the tab count,
                // titles and tags always come from the same response.
                return NineGoodsListFragment.newInstance(data.getTabs().get(position).getTag());
            }

            @Override
            public int getCount() {
                return data.getTabs().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return data.getTabs().get(position).getTitle();
            }
        });
        if (first) {
            view.getTabLayout().setViewPager(pager);
        } else {
            view.getTabLayout().notifyDataSetChanged();
        }
    }

    private void onFailed() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The retry is always a full first load, whichever kind of load failed.
        view.getErrorReloadButton().setOnClickListener(v -> requestData(70002));
    }
}
