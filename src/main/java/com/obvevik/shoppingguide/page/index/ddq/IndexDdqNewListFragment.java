/*
 * Shows the goods list for one rush-buy round as a page inside IndexDdqNewFragment's pager.
 * newInstance stores the round bean and page index. initRootView reads them back, and setupViews
 * configures the list, marks the page prepared and calls lazyLoad. The first visible load calls
 * presenter.initData and then loadGoodsList(70004); later visits only update the presenter's
 * current position, and pull-to-refresh calls loadGoodsList(70001). A touch listener reads the
 * parent's static verticalOffset and appBarLayout, so that a downward drag expands a collapsed app
 * bar before refresh is allowed. The float-button, coordinator and app-bar getters forward to the
 * parent's statics.
 */
package com.obvevik.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.model.RushBuyRoundBean;
import com.obvevik.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.obvevik.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenterImpl;
import com.obvevik.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvevik.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;
import com.obvevik.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private IndexDdqNewListPresenter presenter;

    /**
     * Display label of the round, used as the page and event name in tracking.
     */
    private String roundShow;
    private int pageIndex;
    private LinearLayoutManager layoutManager;
    /**
     * initRootView replaces this with the bean from the arguments. If that leaves it null,
     * onVisible reads the arguments again.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int lastPosition = 0;

    /**
     * Static, so all instances share it: it is 0 after any instance's onResume and 1 after any
     * instance's onPause.
     */
    public static int pageVisible = 0;

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        // The index is stored with putSerializable as a boxed Integer. getInt still reads it in
        // initRootView, because Bundle keeps one value map and casts the stored value to Integer.
        bundle.putSerializable("page_index", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding on every onCreateView and unbinding in onDestroyView keeps the fields tied to
        // the view that currently exists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        //初始化数据
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void setupViews() {
        // Declares that adapter changes do not change the list's own size, which lets RecyclerView
        // skip re-measuring itself.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10018, 15));
        // isPrepared is set before lazyLoad, because lazyLoad loads nothing until both the
        // prepared and visible flags are true.
        isPrepared = true;

        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Returning false means the listener only observes. Every event still reaches
        // SwipeToLoadLayout's own handling.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas use raw screen coordinates between consecutive events, so moving
                        // from y=400 to y=430 gives deltaY=30, a downward drag.
                        int deltaX = x - lastTouchX;
                        int deltaY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        // Moving down while the app bar is collapsed expands it instead of refreshing
                        if (deltaY > 0) {
                            // With an offset of -120 the bar is expanded with animation and
                            // refresh is turned off for this move. At offset 0, refresh is turned
                            // back on. Upward moves leave the refresh setting as it was.
                            if (IndexDdqNewFragment.verticalOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + deltaY);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // If roundBean is null by now, the arguments are read again; this has the same bundle
        // requirement as initRootView.
        if (isVisibleToUser) {
            if (roundBean == null) {
                //初始化数据
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // A null roundShow becomes the text "null" here. The event's first value is the
            // 1-based page number, so pageIndex 0 is sent as "1".
            EventTracker.trackPage(getContext(), "" + roundShow);
            EventTracker.trackEvent(getContext(),
                    "" + (pageIndex + 1),
                    "", roundShow, "" + roundShow, null);
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // The position is first reset to 1. When the list already has an adapter, it is then
            // replaced with the last visible item, for example 8 when items 3 to 8 are on screen.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Without an attached activity the load is skipped. The adapter stays null, so a
                // later lazyLoad tries again.
                if (hostActivity != null) {
                    presenter.initData();
                    // The first load passes 70004; onRefresh passes 70001 for the same call.
                    presenter.loadGoodsList(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqNewListPresenterImpl(this);
    }

    @Override
    public void onItemClick(int mPosition) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRefresh() {
        presenter.loadGoodsList(70001);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    /**
     * This getter and the next two return null, so the presenter gets no page-specific text from
     * this fragment.
     */
    @Override
    public String getEmptyText() {
        return null;
    }

    @Override
    public String getErrorText() {
        return null;
    }

    @Override
    public String getLoadingText() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    /**
     * This getter and the other parent-view getters below forward to IndexDdqNewFragment's
     * statics. They return null before the parent's initRootView and after its onDestroyView.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    /**
     * Raw touch position from the last down or move event. The touch listener uses it to work out
     * per-event movement.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
}
