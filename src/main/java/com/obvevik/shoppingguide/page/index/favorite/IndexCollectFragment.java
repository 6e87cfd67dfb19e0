/*
 * Shows the favorites screen on the home page and hands its views to a FavoritePresenter through
 * the FavoriteView getters, leaving data and state handling to the presenter. initRootView
 * inflates the layout and ButterKnife binds the fields in onCreateView. setupViews then asks the
 * presenter to set the initial view state and to load data with code 70002. Later loads use code
 * 70001, both on becoming visible and on pull-to-refresh. isPrepared, set in setupViews, gates the
 * visibility callbacks, and loginPrompted lets the login screen open at most once per instance.
 */
package com.obvevik.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.favorite.FavoriteView;
import com.obvevik.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.obvevik.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.obvevik.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvevik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.common.LoginChecker;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;

/**
 * 首页收藏界面
 */
public class IndexCollectFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, FavoriteView {


    /**
     * Starts as a placeholder, but setupViews replaces it with an empty string before it reaches
     * the title view, so the title view gets empty text.
     */
    private String title = "Title"; //首页收藏标题


    //控件
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Top node of the inflated layout; kept only to receive the top padding set in initRootView.
     */
    private LinearLayout topBase; //顶层节点
    /**
     * Created in initPresenter. setupViews, onVisible and onRefresh all call it without a null
     * check, so initPresenter must run before any of them.
     */
    private FavoritePresenter presenter;
    /**
     * Created fresh each time initRootView runs; it is protected so subclasses can reach it.
     */
    protected io.reactivex.disposables.CompositeDisposable helper;
    /**
     * Once true it stays true for the life of the instance; checkLogin sets it on its first call
     * whatever the login result.
     */
    private boolean loginPrompted = false; //登录提示


    /**
     * 获取Fragment对象方法
     *
     * @param tag 标签
     * @return fragment
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag goes into the arguments bundle rather than a field, so Android restores it when
        // it recreates the fragment through the no-argument constructor.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, leaving it to the fragment machinery to attach the
        // view to the container.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new io.reactivex.disposables.CompositeDisposable();
        topBase = rootView.findViewById(R.id.index_collect_top_base);
        // The top node gets padding equal to DensityUtil.getStatusBarHeight on its top edge only,
        // pushing its content down by that height.
        int topBasePadding = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, topBasePadding, 0, 0);
    }

    @Override
    protected void setupViews() {
        // isPrepared is set first so that visibility callbacks arriving later know the views
        // exist.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        // initViewState is called before requestData so the initial display state is in place
        // before the first load, which uses 70002 rather than the 70001 used for refreshes.
        presenter.initViewState();  //初始化控件显示状态
        presenter.requestData(70002); //初始数据加载
        lazyLoad();
    }

    /**
     * 创建presenter
     */
    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    /**
     * 处理跳转Intent
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    /*Fragment 可见*/
    @Override
    protected void onVisible() {
        super.onVisible();
        // isPrepared stays false until setupViews runs, so becoming visible before setup does
        // nothing.
        if (isPrepared) {
            // Each time the fragment becomes visible it reloads with 70001 and then checks login,
            // so the login screen can open on the first visible pass right after data was
            // requested.
            presenter.requestData(70001); //刷新数据
            LogUtil.log("IndexPersonalFragment-onVisible->");
            checkLogin(); //用户登录检测
            EventTracker.trackPage(getContext(), "");
        }
    }

    /**
     * 检查用户登录
     */
    private void checkLogin() {
        // The outer check makes the rest run once: the first call either opens UserLoginActivity,
        // when LoginChecker reports no login, or just marks the prompt as done.
        if (!loginPrompted) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                // getActivity is used both to build the Intent and to start it, so the fragment
                // must be attached when this runs.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginPrompted = true; //提示过后置为true
            } else {
                loginPrompted = true;
            }
        }
    }

    /*Fragment 不可见*/
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            LogUtil.log("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * 界面获焦
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexPersonalFragment-onResume->");
    }

    /**
     * 界面失焦
     */
    @Override
    public void onPause() {
        super.onPause();

        LogUtil.log("IndexPersonalFragment-onPause->");
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // 1.判断当前 Fragment 已经对用户可见
        // 2.判断界面是否已经初始化：视图初始化完毕
        if (isVisibleToUser && isPrepared) {
            // Reached only when isVisibleToUser and isPrepared are both true; setupViews calls
            // this right after its initial load.
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding happens after super returns the view, so the @Bind fields are filled only once
        // the base class has produced that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 解注册Butter Knife
     */
    @Override
    public void onDestroyView() {
        // super runs first, then ButterKnife.unbind nulls every bound field, so the presenter must
        // not use the view getters after this point.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * View点击事件
     *
     * @param view 控件等view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the same 70001 request as becoming visible; setupViews
        // registers this listener.
        presenter.requestData(70001);
    }

    /**
     * 获取主活动
     *
     * @return 主活动
     */
    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    /**
     * The getters below hand the presenter the bound views as they are, so it works on this
     * fragment's widgets directly; each returns null before binding and after onDestroyView.
     */
    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    /**
     * The goods list is the RecyclerView bound from the swipe_target id.
     */
    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }


}
