package com.obvevik.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.obvevik.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenterImpl;
import com.obvevik.shoppingguide.ui.activity.base.BaseActivity;
import com.obvevik.shoppingguide.util.network.NetworkSettingsUtil;
import com.obvevik.shoppingguide.util.statusbar.StatusBarUtils;

/**
 * 描述：首页 9.9包邮 商品列表页面
 */
public class NineGatherGoodsListActivity
        extends BaseActivity
        implements OnRefreshListener, NineGatherGoodsListView {

    // region UI 声明

    /**
     * 标题
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    /**
     * 左侧回退 - 布局
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    /**
     * RecyclerView
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    /**
     * SwipeToLoadLayout
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 布局 - 悬浮按钮
     */
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;

    /**
     * 布局 - 悬浮按钮 - 数字显示
     */
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;

    /**
     * 悬浮按钮 - 数字显示 - current
     */
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;

    /**
     * 悬浮按钮 - 数字显示 - total
     */
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;

    /**
     * 布局 - 悬浮按钮 - 回到顶部
     */
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    /**
     * 布局 - 加载数据 - 网络异常
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    /**
     * 按钮 - 网络异常 - 上去设置网络
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    /**
     * 按钮 - 网络异常 - 重新加载
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * 布局 - 加载数据 - Loading
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * 文字 - 加载数据 - Loading
     */
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    // endregion

    // region 状态栏着色

    /**
     * 标题栏
     */
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    // endregion

    /**
     * 标题
     */
    private String title = "Title";

    /**
     * 首页 9.9包邮 商品列表页面 - Presenter
     */
    private NineGatherGoodsListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 读取Intent传递的数据
     */
    @Override
    protected void readIntentTag() {

        tagSuffix = "_" + intent.getStringExtra("intent_tag");
    }

    /**
     * 初始化数据加载
     */
    @Override
    protected void loadInitialData() {

        if (recyclerGoodsList.getAdapter() == null) {
            // 修改视图
            presenter.initView();
            // 加载数据
            presenter.requestData(70002);
        }
    }

    /**
     * 获取布局的 Id 值
     *
     * @return Layout Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    /**
     * 标准化初始化Views
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        title = intent.getStringExtra("intent_title");

        mSwipeToLoadLayout.setOnRefreshListener(this);

        linearLeftBack.setOnClickListener(this);

        tvGoodsListTitle.setText(title);

        bindNetSettingClick();

        StatusBarUtils.adaptTitleBar(this, ll_title_bar, true);
    }

    /**
     * 点击监听函数
     *
     * @param v 点击的 View
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    // region 接口实现

    /**
     * 创建对应的 Presenter 实例
     */
    @Override
    public void createPresenter() {
        presenter = new NineGatherGoodsListPresenterImpl(this);
    }

    /**
     * 获取宿主 Activity 的方法
     *
     * @return 宿主 Activity
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * 获取商品列表 Recycler 的方法
     *
     * @return 商品列表 Recycler
     */
    @Override
    public RecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    /**
     * 获取自定义的 SwipeToLoadLayout 控件的方法
     *
     * @return SwipeToLoadLayout 控件
     */
    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * 获取悬浮按钮的方法
     *
     * @return 悬浮按钮
     */
    @Override
    public RelativeLayout getFloatButton() {
        return relativeFloatBtn;
    }

    /**
     * 获取悬浮按钮数字显示布局的方法
     *
     * @return 悬浮按钮数字显示布局
     */
    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    /**
     * 获取悬浮按钮 - 当前数字 - 控件布局的方法
     *
     * @return 悬浮按钮 - 当前数字
     */
    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    /**
     * 获取悬浮按钮 - 总数字 - 控件布局的方法
     *
     * @return 悬浮按钮 - 总数字
     */
    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    /**
     * 获取悬浮按钮 - 回到顶部布局的方法
     *
     * @return 悬浮按钮 - 回到顶部
     */
    @Override
    public LinearLayout getFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 获取加载数据网络错误布局的方法
     *
     * @return 加载数据网络错误布局
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * 绑定网络设置的点击事件
     */
    public void bindNetSettingClick() {

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NetworkSettingsUtil.openNetworkSettings(NineGatherGoodsListActivity.this);
            }
        });
    }

    /**
     * 获取加载网络异常 - 重新加载 - 按钮的方法
     *
     * @return 重新加载按钮
     */
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * 获取加载数据布局的方法
     *
     * @return 加载数据布局
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * 获取加载提示信息的方法
     *
     * @return 加载提示信息
     */
    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // 网络请求 - 刷新
        presenter.requestData(70001);
    }

    // endregion
}
