/*
 * Loads one tag's goods page by page into a NineGoodsListAdapter and drives the list's float
 * button. initView must run before the first page arrives, because it attaches the adapter and the
 * scroll listener that asks for further pages. Each request runs on an IO thread and is handled on
 * the main thread, where it either updates page, total and the adapter or shows the error layout.
 * The scroll listener and the request handlers share page, total and loading.
 */
package com.obvevik.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_net.params.ParamsUtil;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.nine.NineGatherGoodsListView;
import com.obvevik.shoppingguide.page.index.nine.adapter.NineGoodsListAdapter;
import com.obvevik.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods of one tag, page by page: 70002 loads the first page behind the loading layout,
 * 70001 loads it again (pull to refresh), 70003 adds the next page when the list reaches its end.
 */
public class NineGatherGoodsListPresenterImpl implements NineGatherGoodsListPresenter {
    /**
     * Sent as pageSize. Whether more rows exist is judged by comparing the adapter's row count
     * with total, not by counting pages.
     */
    private static final int PAGE_SIZE = 10;

    private final NineGatherGoodsListView view;
    private final String tag;
    private final NineGoodsListAdapter adapter = new NineGoodsListAdapter();
    /**
     * The last page that loaded. It advances only on success, so a failed next-page load asks for
     * the same page when scrolling triggers it again.
     */
    private int page;
    private int total;
    /**
     * Set for the whole request so that onScrolled, which fires many times at the list's end, does
     * not start another next-page load meanwhile.
     */
    private boolean loading;

    public NineGatherGoodsListPresenterImpl(NineGatherGoodsListView view) {
        // Takes the tag from the launching intent's "intent_tag" extra, which the navigation
        // entries set.
        this(view, view.getHostActivity().getIntent().getStringExtra("intent_tag"));
    }

    public NineGatherGoodsListPresenterImpl(NineGatherGoodsListView view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void initView() {
        final RecyclerView recycler = view.getGoodsRecycler();
        final LinearLayoutManager manager = new LinearLayoutManager(view.getHostActivity());
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new SpaceItemDecoration(view.getHostActivity(), 0, 1));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves the float button counts; at rest it leads back to the top.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatBtnToTop().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = manager.findLastVisibleItemPosition();
                // The float button shows once the first row has scrolled out of view.
                view.getFloatButton().setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // Example: with rows 0 to 19 on screen and 35 goods on the server, this shows 20
                // of 35.
                view.getFloatBtnNumCurrent().setText(String.valueOf(last + 1));
                view.getFloatBtnNumTotal().setText(String.valueOf(total));
                // The 9.9 tab's pages share one float button: it serves the list scrolled last.
                view.getFloatBtnToTop().setOnClickListener(v -> recycler.scrollToPosition(0));
                // Example: page 2 is loaded, giving 20 rows; total is 35 and row 19 is the last
                // visible. That asks for page 3. Once all 35 rows are loaded, the count check
                // stops further requests.
                if (!loading && last == adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
                    requestData(70003);
                }
            }
        });
    }

    @Override
    public void requestData(final int type) {
        loading = true;
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Any other type starts again at page 1, and its result replaces the rows instead of
        // appending to them.
        final int next = type == 70003 ? page + 1 : 1;
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/goods");
        map.put("tag", tag);
        map.put("page", String.valueOf(next));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        ApiServiceFactory.create("http://api.example/")
                .getNineGoodsList(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() != 0) {
                        onFailed();
                        return;
                    }
                    // Cleared here and in onFailed, so a response or an error always frees the
                    // next load.
                    loading = false;
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    page = next;
                    total = result.getData().getTotal();
                    adapter.setGoods(result.getData().getList(), type == 70003);
                }, e -> onFailed());
    }

    private void onFailed() {
        loading = false;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(v -> requestData(70002));
    }
}
