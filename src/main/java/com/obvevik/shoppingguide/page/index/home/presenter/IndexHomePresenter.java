/*
 * Loads the home data and builds the home page from it: the tab pager, the header, the float ad
 * and the category grid. loadData stores the hot words in the shared static list, keeps the
 * sign-in, unread and float ad state, makes the tab pages on the first success only, then calls
 * initTabs, initHeader and initFloatView in turn. Later loads keep the first tabs and pages but
 * refresh the header and float state. A failed load shows the error layout, whose button calls
 * loadData again.
 */
package com.obvevik.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.obvevik.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.home.HomePickNewFragment;
import com.obvevik.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.obvevik.shoppingguide.page.index.home.IndexHomeView;
import com.obvevik.shoppingguide.page.index.home.bean.HomeIndexBean;
import com.obvevik.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvevik.shoppingguide.ui.widget.HackyViewPager;
import com.obvevik.shoppingguide.util.intent.SearchNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndexHomePresenter {
    /**
     * The hot search words of the last home load, read by the other tabs' search bars.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    private final List<HomeIndexBean.Tab> tabs = new ArrayList<>();
    /**
     * Pages in tab order, at the same indexes as tabs; they are filled once and kept, so the pager
     * and getPageFragment hand out the same fragments.
     */
    private final List<BaseFragment> pages = new ArrayList<>();
    /**
     * The search word that toSearch passes on; it stays an empty word until a hot word is marked.
     */
    private Goods_Search_Hot_New searchWord = new Goods_Search_Hot_New();
    private boolean signed;
    private int unread;
    private String floatAd = "";
    /**
     * Set by the close button and never reset, so a closed ad stays hidden for the life of this
     * presenter.
     */
    private boolean floatClosed;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(v -> loadData());
    }

    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/index");
        ApiServiceFactory.create("http://api.example/").getHomeIndex(ParamsUtil.buildParams(map, view.getHostActivity()))
                .map(BaseResult::getData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    hotSearchList = data.getHotWords();
                    signed = data.isSigned();
                    unread = data.getUnread();
                    floatAd = data.getFloatAd();
                    if (pages.isEmpty()) {
                        for (HomeIndexBean.Tab tab : data.getTabs()) {
                            // The index is taken before adding, so it is the page's position in
                            // the pager.
                            int i = tabs.size();
                            tabs.add(tab);
                            // A tab with an empty url becomes the pick page and any other tab a
                            // web column; each tab needs a non-null url here.
                            pages.add(tab.getUrl().isEmpty() ? HomePickNewFragment.newInstance(tab.getName(), tab.getId(), i, "home")
                                    : HomeWebColumnFragment.newInstance(tab.getName(), tab.getUrl(), i));
                        }
                    }
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                    initTabs();
                    initHeader();
                    initFloatView();
                }, e -> view.getErrorReloadLayout().setVisibility(View.VISIBLE));
    }

    /**
     * One page per tab in the pager, and the tab row tied to it.
     */
    public void initTabs() {
        HackyViewPager pager = view.getViewPager();
        // The adapter and the tab row binding are made once; later calls only notify both, so they
        // show the current pages.
        if (pager.getAdapter() == null) {
            pager.setAdapter(new FragmentPagerAdapter(view.getSupportFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabs.get(position).getName();
                }
            });
            view.getTabLayout().setViewPager(pager);
        }
        pager.getAdapter().notifyDataSetChanged();
        view.getTabLayout().notifyDataSetChanged();
    }

    public void initHeader() {
        // The last word with assign 1 wins; with none, the hint and the search word keep their
        // previous values. Example: marks at 2 and 5 leave word 5.
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1) {
                searchWord = word;
                view.getSearchRecommendView().setText(word.getName());
            }
        }
        view.getNotSignLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getSignLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getMsgPointView().setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void initFloatView() {
        view.getFloatCloseLayout().setOnClickListener(v -> {
            floatClosed = true;
            dismissPopup();
        });
        // An empty ad link shows nothing; the ad value from the data must be non-null for this
        // check.
        if (!floatAd.isEmpty()) {
            ImageLoader.loadRoundImage(floatAd, view.getFloatContentView(), 4);
            showPopup();
        }
    }

    public void toSearch() {
        SearchNavigator.openSearch(view.getHostActivity(), "intent_search_from_normal_start", "", searchWord);
    }

    /**
     * The float buttons follow the shown page again: its visibility hook sets them up.
     */
    public void handleScrollTop() {
        getPageFragment(view.getViewPager().getCurrentItem()).setUserVisibleHint(true);
    }

    public void showPopup() {
        // Shows only when there is an ad link and the user has not closed it.
        view.getFloatBaseLayout().setVisibility(floatAd.isEmpty() || floatClosed ? View.GONE : View.VISIBLE);
    }

    public void dismissPopup() {
        view.getFloatBaseLayout().setVisibility(View.GONE);
    }

    /**
     * Opens the tab of the pushed channel.
     */
    public void openUrl(String channelId) {
        // The tab's id is on the left of equals, so a null channelId matches nothing; when several
        // tabs match, the last match is shown.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId().equals(channelId)) {
                view.getViewPager().setCurrentItem(i, false);
            }
        }
    }

    public BaseFragment getPageFragment(int position) {
        // The position must lie within the pages made by the first load.
        return pages.get(position);
    }

    public void loadCategories() {
        // Before the first load the tab list is empty, so the grid shows no names.
        List<CharSequence> names = new ArrayList<>();
        for (HomeIndexBean.Tab tab : tabs) {
            names.add(tab.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_category, names));
    }
}
