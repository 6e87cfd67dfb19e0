/*
 * Drives one round's goods list. initData makes the adapter, wires the reload button and adds the
 * scroll listener, and loadGoodsList fetches the round's goods into that adapter. initData must
 * run first, because both the answer and the gone check use the adapter it makes. Scrolling
 * switches between the float counter and the to-top button and keeps the counter on the last
 * visible item.
 */
package com.obvevik.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_net.params.ParamsUtil;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.obvevik.shoppingguide.page.index.ddq.adapter.IndexDdqNewListAdapter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndexDdqNewListPresenterImpl implements IndexDdqNewListPresenter {
    private final IndexDdqNewListView view;
    private IndexDdqNewListAdapter adapter;

    public IndexDdqNewListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        adapter = new IndexDdqNewListAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        // The reload button loads with the one type that shows the loading layout.
        view.getBtnErrorReload().setOnClickListener(v -> loadGoodsList(70004));
        View.OnClickListener scrollToTop = v -> {
            view.getRecyclerGoodsList().scrollToPosition(0);
            view.getAppBarLayout().setExpanded(true, true);
            v.setVisibility(View.GONE);
        };
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the counter shows and to-top hides; at rest it is the
                // other way round.
                boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                view.getLinearFloatBtnNum().setVisibility(scrolling ? View.VISIBLE : View.GONE);
                view.getLinearFloatBtnToTop().setVisibility(scrolling ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                setCurrentPosition(view.getLayoutManager().findLastVisibleItemPosition());
                // A first visible position of 0, or -1 when nothing is laid out, counts as the top
                // and hides the button.
                boolean top = view.getLayoutManager().findFirstVisibleItemPosition() <= 0;
                view.getRelativeFloatBtn().setVisibility(top ? View.GONE : View.VISIBLE);
                // the tab's one button scrolls the round whose list scrolled last, the one on show
                view.getRelativeFloatBtn().setOnClickListener(scrollToTop);
            }
        });
    }

    @Override
    public void loadGoodsList(int type) {
        // Only this type shows the loading layout; any other type leaves it as it is, while the
        // error layout is hidden for every type.
        if (type == 70004) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("r", "ddq/goods");
        // The type is not sent; the request map holds only the route and the view's round.
        map.put("round", view.getRoundBean().getRound());
        ApiServiceFactory.create("http://api.example/").getDdqGoodsList(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isViewGone()) {
                        return;
                    }
                    // A non-zero status takes the same path as a thrown error.
                    if (result.getStatus() != 0) {
                        showError();
                        return;
                    }
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    adapter.setData(result.getData());
                }, e -> showError());
    }

    // The page was left (its view destroyed or made anew) before the answer came.
    private boolean isViewGone() {
        // The check is by identity: initData put this adapter on the list, so a remade list or a
        // different adapter no longer matches and the answer is dropped; a null list also counts
        // as gone.
        return view.getRecyclerGoodsList() == null || view.getRecyclerGoodsList().getAdapter() != adapter;
    }

    private void showError() {
        if (isViewGone()) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
    }

    /**
     * Example: a last visible index of 9 with 40 goods shows 10 and /40; before initData the total
     * reads /0.
     */
    @Override
    public void setCurrentPosition(int position) {
        ((TextView) view.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_current)).setText("" + (position + 1));
        ((TextView) view.getLinearFloatBtnNum().findViewById(R.id.tv_float_btn_num_total))
                .setText("/" + (adapter == null ? 0 : adapter.getItemCount()));
    }
}
