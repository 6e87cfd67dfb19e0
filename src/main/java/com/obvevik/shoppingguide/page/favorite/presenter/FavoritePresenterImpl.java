/*
 * Drives the favourites page: it wires the view's widgets to a FavoriteGoodsAdapter, loads the
 * list page by page, and deletes ticked items. initViewState must run before requestData, as it
 * creates the adapter, layout manager and floating-button references that every later call uses. A
 * load starts at page 1 from requestData and continues one page at a time from the scroll
 * listener, guarded by the loading flag. Each answer replaces or appends the adapter's goods, and
 * showCounts, also called back by the adapter on tick changes, keeps the bracketed counts,
 * selection checkboxes and floating total in step.
 */
package com.obvevik.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.params.ParamsUtil;
import com.obvevik.shoppingguide.network.ApiService;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.favorite.FavoriteView;
import com.obvevik.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.obvevik.shoppingguide.ui.widget.toast.ToastUtil;
import com.obvevik.shoppingguide.util.common.LoginChecker;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoritePresenterImpl implements FavoritePresenter {
    /**
     * Items asked for per page; with total, it decides when the scroll listener fetches another
     * page.
     */
    private static final int PAGE_SIZE = 10;
    private final FavoriteView view;
    private FavoriteGoodsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View floatBtn;
    private View floatNum;
    private View floatToTop;
    private TextView floatCurrent;
    private TextView floatTotal;
    /**
     * Last page loaded successfully; the next page is page + 1.
     */
    private int page;
    /**
     * Server's count of favourites; more pages are fetched while the adapter holds fewer items
     * than this.
     */
    private int total;
    /**
     * True from a page request's start until its answer or error, so the scroll listener does not
     * start another page while one is pending.
     */
    private boolean loading;
    /**
     * Mirrors the adapter's edit mode, for the manage toggle and the invalid bar's visibility.
     */
    private boolean editing;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void initViewState() {
        RecyclerView recycler = view.getRecyclerGoodsList();
        layoutManager = new LinearLayoutManager(view.getHostActivity());
        recycler.setLayoutManager(layoutManager);
        adapter = new FavoriteGoodsAdapter(this::showCounts);
        recycler.setAdapter(adapter);
        // The floating buttons are looked up in the swipe layout's parent, so they must sit in the
        // same container as it.
        View frame = (View) view.getSwipeToLoadLayout().getParent();
        floatBtn = frame.findViewById(R.id.relative_float_btn);
        floatNum = frame.findViewById(R.id.linear_float_btn_num);
        floatToTop = frame.findViewById(R.id.linear_float_btn_to_top);
        floatCurrent = frame.findViewById(R.id.tv_float_btn_num_current);
        floatTotal = frame.findViewById(R.id.tv_float_btn_num_total);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showFloat(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showFloat(recyclerView.getScrollState());
                // Fetches the next page once the last item is visible, the server has more and no
                // request is pending; e.g. 10 of 23 loaded with position 9 visible loads page 2.
                if (!loading && adapter.getItemCount() < total
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    load(page + 1);
                }
            }
        });
        // Jumping to the top also hides the floating button straight away.
        floatToTop.setOnClickListener(v -> {
            recycler.scrollToPosition(0);
            floatBtn.setVisibility(View.GONE);
        });
        CheckBox all = view.getCheckboxCollectAll();
        CheckBox invalid = view.getCheckboxCollectInvalid();
        // The click has already toggled the box, so its new state goes to the adapter; showCounts
        // then resets the box to the real ticks, e.g. ticking "all" on an empty list leaves it
        // clear.
        all.setOnClickListener(v -> adapter.check(false, all.isChecked()));
        invalid.setOnClickListener(v -> adapter.check(true, invalid.isChecked()));
        // The whole row forwards to its checkbox, so a tap anywhere on it behaves the same.
        view.getLinearAllCbx().setOnClickListener(v -> all.performClick());
        view.getLinearInvalidCbx().setOnClickListener(v -> invalid.performClick());
        view.getLinearCollectManage().setOnClickListener(v -> setEditing(!editing));
        view.getLinearCollectDelete().setOnClickListener(v -> delete());
        // Reloading goes through requestData, so the login check and the loading layer apply
        // again.
        view.getBtnErrorReload().setOnClickListener(v -> requestData(70002));
        // Needs the adapter created above; puts the page in its non-editing state and fills the
        // counters.
        setEditing(false);
    }

    @Override
    public void requestData(int type) {
        // Logged-out users see the not-logged-in layer and nothing is requested; the refresh
        // spinner is stopped in case a pull started this call.
        boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Only 70002, the first load, shows the loading layer; any other type relies on the pull
        // spinner.
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Always restarts at page 1, whose answer replaces the list.
        load(1);
    }

    private void load(int pageNo) {
        loading = true;
        Map<String, String> map = new HashMap<>();
        map.put("r", "favorite/list");
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", String.valueOf(PAGE_SIZE));
        // page and total change only on success, so a failed page N leaves page at N - 1 and the
        // next scroll to the end asks for N again.
        data(api().getFavoriteList(ParamsUtil.buildParams(map, view.getHostActivity()))).subscribe(bean -> {
            loaded();
            page = pageNo;
            total = bean.getTotal();
            // Page 1 replaces the goods, later pages append to them.
            adapter.setGoods(bean.getList(), pageNo > 1);
            view.getLinearErrorReload().setVisibility(View.GONE);
            showCounts();
        }, e -> {
            loaded();
            // A failed later page shows no error layer, keeping the goods already listed.
            if (pageNo == 1) {
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called on both outcomes, so the loading layer and refresh spinner close and paging is
     * unblocked whatever the answer.
     */
    private void loaded() {
        loading = false;
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * Sends all ticked ids, comma-joined, in one request; nothing is sent when none are ticked.
     */
    private void delete() {
        List<String> ids = adapter.getCheckedIds();
        if (ids.isEmpty()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "favorite/delete");
        map.put("ids", TextUtils.join(",", ids));
        data(api().deleteFavorites(ParamsUtil.buildParams(map, view.getHostActivity()))).subscribe(deleted -> {
            // The answer is the number deleted; total drops by it while the adapter removes every
            // ticked item locally, and its callback redraws the counts and total.
            total -= deleted;
            adapter.removeChecked();
        }, e -> ToastUtil.show(e.getMessage()));
    }

    private static ApiService api() {
        return ApiServiceFactory.create("http://api.example/");
    }

    /**
     * The answer's data on the main thread; a status other than 0 becomes an error with its message.
     */
    private static <T> Observable<T> data(Observable<BaseResult<T>> call) {
        // Unwraps the common answer: status 0 yields its data, any other status throws an
        // IOException with the server's message, which reaches the subscriber's error callback,
        // e.g. the toast in delete.
        return call.map(result -> {
            if (result.getStatus() != 0) {
                throw new IOException(result.getMsg());
            }
            return result.getData();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Updates the manage label and the select and delete bars, then the adapter, whose tick reset
     * makes the counts below drop to zero.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        view.getTvCollectManage().setText(editing ? R.string.favorite_done : R.string.favorite_manage);
        view.getLinearAllBase().setVisibility(editing ? View.VISIBLE : View.GONE);
        view.getLinearCollectDelete().setVisibility(editing ? View.VISIBLE : View.GONE);
        adapter.setEditing(editing);
        showCounts();
    }

    /**
     * The ticked items and the ticked invalid ones, in the brackets; a box is ticked when all its items are.
     */
    private void showCounts() {
        // Three counts: ticked items, invalid items, and ticked invalid items.
        int checked = adapter.count(false, true);
        int invalid = adapter.count(true, false);
        int invalidChecked = adapter.count(true, true);
        showCount(view.getTvCollectAllBracket1(), view.getTvCollectAllNum(), view.getTvCollectAllBracket2(), checked);
        showCount(view.getTvCollectInvalidBracket1(), view.getTvCollectInvalidNum(), view.getTvCollectInvalidBracket2(), invalidChecked);
        // Ticked only when at least one item is ticked and all are; e.g. 4 goods with 4 ticked
        // ticks it, while an empty list leaves it clear.
        view.getCheckboxCollectAll().setChecked(checked > 0 && checked == adapter.getItemCount());
        view.getCheckboxCollectInvalid().setChecked(invalidChecked > 0 && invalidChecked == invalid);
        // The invalid bar appears only while editing and when the list holds invalid goods.
        view.getLinearInvalidBase().setVisibility(editing && invalid > 0 ? View.VISIBLE : View.GONE);
        floatTotal.setText(String.valueOf(total));
    }

    /**
     * Hides the number and both brackets together when the count is 0, so no empty brackets show.
     */
    private static void showCount(TextView bracket1, TextView num, TextView bracket2, int count) {
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        num.setText(String.valueOf(count));
        bracket1.setVisibility(visibility);
        num.setVisibility(visibility);
        bracket2.setVisibility(visibility);
    }

    /**
     * Shown once the list leaves its top: the counter while it scrolls, back-to-top when it rests.
     */
    private void showFloat(int scrollState) {
        boolean scrolling = scrollState != RecyclerView.SCROLL_STATE_IDLE;
        // The floating button appears once the first visible item is past position 0.
        floatBtn.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        floatNum.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        floatToTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // The counter is the last visible position, one-based; e.g. positions 0 to 6 visible show
        // 7 next to the total.
        floatCurrent.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
    }
}
