/*
 * Loads the first page of pick goods into the list and runs its float counter and to-top button.
 * Each load puts a new adapter on the list and stores the total that updatePosition shows. The
 * scroll listener and the to-top click are added only on the first load, while the list has no
 * adapter, so reloads do not stack them. Subscriptions are kept in one composite, which release
 * clears.
 */
package com.obvevik.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.params.ParamsUtil;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.home.HomePickView;
import com.obvevik.shoppingguide.page.index.home.adapter.HomePickGoodsAdapter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class HomePickPresenter {
    /**
     * The link of the last push, until the next refresh.
     */
    public static String pushUrl = "";

    private final HomePickView view;
    /**
     * Holds the load subscriptions so that release can dispose of them when the page goes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The total from the last load; it is 0 until a load succeeds.
     */
    private int total;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/pick-goods");
        // Always the first page; each load replaces the whole list.
        map.put("page", "1");
        disposables.add(ApiServiceFactory.create("http://api.example/").getHomePickGoods(ParamsUtil.buildParams(map, view.getAttachedActivity()))
                .map(BaseResult::getData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Refreshing stops on success and on error alike; an error leaves the list as
                    // it was.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    total = data.getTotal();
                    RecyclerView recycler = view.getRecyclerView();
                    if (recycler.getAdapter() == null) {
                        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                                view.getFloatBtnNum().setVisibility(idle ? View.GONE : View.VISIBLE);
                                view.getFloatToTop().setVisibility(idle ? View.VISIBLE : View.GONE);
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Reads the last visible positions of the first two spans, so the
                                // manager needs at least two spans; [7, 8] shows 9.
                                int[] last = view.getLayoutManager().findLastVisibleItemPositions(null);
                                updatePosition(Math.max(last[0], last[1]) + 1);
                            }
                        });
                        view.getFloatToTop().setOnClickListener(v -> {
                            recycler.scrollToPosition(0);
                            view.getFloatBtn().setVisibility(View.GONE);
                        });
                    }
                    recycler.setAdapter(new HomePickGoodsAdapter(data.getList()));
                }, e -> view.getSwipeToLoadLayout().setRefreshing(false)));
    }

    /**
     * The float counter shows position of total; its button shows once the list is scrolled down.
     */
    public void updatePosition(int position) {
        view.getFloatNumCurrent().setText(String.valueOf(position));
        view.getFloatNumTotal().setText(String.valueOf(total));
        boolean open = view.isCategoryOpen();
        // The button shows only with categories closed and the list scrolled off the top, where
        // canScrollVertically(-1) is true.
        view.getFloatBtn().setVisibility(!open && view.getRecyclerView().canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        view.getDragFloatView().setVisibility(open ? View.GONE : View.VISIBLE);
    }

    public void handlePushJump(String url) {
        // A null or empty link opens nothing.
        if (!TextUtils.isEmpty(url)) {
            view.getAttachedActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void release() {
        // clear disposes of the pending loads so that no callback touches the view, and it leaves
        // the composite usable for later loads.
        disposables.clear();
    }
}
