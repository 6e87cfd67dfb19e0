/*
 * Fetches the rounds and, on success, builds a pager with one goods-list page per round, opens the
 * current round and ties the indicator to the pager. Any failure, including a non-zero status,
 * shows the error layout, whose button runs loadData again.
 */
package com.obvevik.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.dtk.lib_net.params.ParamsUtil;
import com.obvevik.shoppingguide.model.RushBuyRoundBean;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.obvevik.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.obvevik.shoppingguide.page.index.ddq.adapter.IndexDdqRoundAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndexDdqNewPresenterImpl implements IndexDdqNewPresenter {
    private final IndexDdqNewView view;

    public IndexDdqNewPresenterImpl(IndexDdqNewView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("r", "ddq/rounds");
        ApiServiceFactory.create("http://api.example/").getDdqRounds(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null pager means the view is gone, so the answer is dropped.
                    if (view.getViewpager() == null) {
                        return;
                    }
                    if (result.getStatus() != 0) {
                        showError();
                        return;
                    }
                    view.getLinearLoading().setVisibility(View.GONE);
                    showRounds(result.getData());
                }, e -> showError());
    }

    private void showError() {
        if (view.getViewpager() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // The listener is set again on every failure; each set replaces the last, so one tap means
        // one reload.
        view.getBtnErrorReload().setOnClickListener(v -> loadData());
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        // The last round with status 1 is opened, else the first; for example, statuses 2, 1, 1, 0
        // open index 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        // The state adapter makes each page's fragment anew from its round and position through
        // newInstance.
        view.getViewpager().setAdapter(new FragmentStatePagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Set without animation, so the pager opens straight on the current round.
        view.getViewpager().setCurrentItem(current, false);
        view.getRecIndicator().setAdapter(new IndexDdqRoundAdapter(rounds));
        view.getRecIndicator().setViewPager(view.getViewpager());
    }
}
