/*
 * Builds the home screen fragment: it inflates the layout, keeps many header, category-popup,
 * background-layer and floating-button views in static fields, and leaves data loading to a static
 * IndexHomePresenter that reads views through the IndexHomeView getters. Clicks on search, message
 * and sign go through onClick. Message and sign record a click event, then open their screen or
 * the login screen depending on login state. The category popup is opened and closed only through
 * setCategoryPopShown, which keeps categoryOpen, categoryState, the icon and the layer-4
 * background in step. The static views and the presenter stay valid from initRootView and
 * initPresenter until onDestroyView sets them to null.
 */
package com.obvevik.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.data.session.UserSession;
import com.obvevik.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.obvevik.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvevik.shoppingguide.page.personal.msg.MessageActivity;
import com.obvevik.shoppingguide.page.point.SignInActivity;
import com.obvevik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvevik.shoppingguide.ui.widget.HackyViewPager;
import com.obvevik.shoppingguide.ui.widget.MyGridView;
import com.obvevik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvevik.shoppingguide.util.common.DensityUtil;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.common.LoginChecker;
import com.obvevik.shoppingguide.util.network.NetworkSettingsUtil;
import com.obvevik.shoppingguide.util.stat.event.custom.EventBuilder;
import com.obvevik.shoppingguide.util.stat.event.custom.EventTracker;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页Home界面
 */

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {
    /**
     * 全部的背景
     */
    public static View bacBanner;
    /**
     * Set in initRootView and cleared in onDestroyView. bacNor1 is shown or hidden with pick layer
     * 3, and bacNor2 with pick layer 4.
     */
    public static View bacNor;
    public static View bacNor1;
    public static View bacNor2;
    /**
     * 分层的固定精选
     */
    public static LinearLayout pickFixationBase1;
    /**
     * Layers 3 and 4 start hidden. Layer 3 follows the selected page (hidden on page 0), and layer
     * 4 follows the category popup (shown only while it is open).
     */
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    /**
     * 本Fragment是否可见，
     */
    public static boolean fragmentVisible = false;

    /**
     * 首页头部顶部标栏Base
     */
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    /**
     * Receives a top padding equal to the status bar height so the header is not drawn under the
     * status bar.
     */
    private LinearLayout topBase;
    /**
     * 首页的悬浮固定精选
     */
    private static View snapTop;
    /**
     * snapTop and snapBottom are only stored here and exposed through static getters for other
     * code to read.
     */
    private static View snapBottom;
    /**
     * 首页搜索的整体View
     */
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    /**
     * 设置搜索提示语
     */
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    /**
     * 首页签到的整体layout, 设置渐变圆角背景
     */
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    /**
     * 首页未签到的部分
     */
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    /**
     * 首页签到时的图片和提示
     */
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    /**
     * 首页已签到的部分
     */
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    /**
     * 首页签到时的动画
     */
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    /**
     * HolderView placehold
     */
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    /**
     * 点击进入消息界面整体View
     */
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    /**
     * 首页头部, 消息的小红点
     */
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    /**
     * 首页攻略部分
     */
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    /**
     * Returned by getStrategyBtn so the presenter can attach its own behaviour to it.
     */
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    /**
     * 固定精选
     */
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    /**
     * A click on this view scrolls the tab strip back to its start and switches to page 0.
     */
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    /**
     * 分类特卖弹出
     */
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    /**
     * 首页分类特卖
     */
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    /**
     * A click on this view closes the popup. When the dismiss animation ends it is made clickable
     * again.
     */
    private static View categoryPopClose;
    private static ImageView categoryPickIcon;
    private static LinearLayout pickRemind;
    /**
     * 0 means collapsed and 1 means expanded. It is read by the category open button's listener
     * and changed only by setCategoryPopShown.
     */
    private static int categoryState;
    private static Animation categoryAnimation;
    /**
     * Set to the argument on every setCategoryPopShown call. categoryState only returns to 0 when
     * a popup that is on screen gets closed.
     */
    public static boolean categoryOpen = false;
    /**
     * ViewPager===>>
     */
    public static HackyViewPager viewPager;
    /**
     * TabLayout===>>
     */
    private CustomTabLayout tabLayout;
    /**
     * 悬浮框相关
     */
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    /**
     * Package-private and static. It is hidden when the popup opens and made visible again when a
     * popup that is showing is closed.
     */
    static LinearLayout dragFloatView;
    public static LinearLayout floatBase;
    /**
     * Hidden when the popup opens and when a category grid item is picked. Nothing in this class
     * shows it again.
     */
    private static RelativeLayout floatBtn;            //悬浮Count及Back TOP按钮View
    private static LinearLayout floatBtnNum;   //悬浮显示Count按钮
    private static TextView floatNumCurrent;   //悬浮按钮中当前数值
    private static TextView floatNumTotal;     //悬浮按钮中总数值
    private static LinearLayout floatToTop;    //悬浮BackTop Btn

    /**
     * 用来标志此时界面的显示状态, true为打开，false为关闭
     */
    private OnVisibilityListener visibilityListener;
    /**
     * 额外Presenter
     */
    private static IndexHomePresenter presenter;

    /**
     * 点击事件的处理===>>BEGIN
     */
    @Override
    public void onClick(View v) {
        // setupViews registers this listener on only these three views, so any other id falls
        // through to the default branch and does nothing.
        switch (v.getId()) {
            case R.id.linear_index_home_msg_base:
                onMessageClicked();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClicked();
                break;
            case R.id.linear_index_home_search_base:
                onSearchClicked();
                break;
            default:
                break;
        }
    }

    /**
     * 首页搜索框
     */
    private void onSearchClicked() {
        // Closes the category popup before the presenter leaves for search, so it is not left open
        // on return.
        setCategoryPopShown(false);
        presenter.toSearch();
    }

    /**
     * 首页信息按钮
     */
    private void onMessageClicked() {
        // The event is tracked whether or not the user is logged in. The route string built from
        // it is passed on only when the message screen opens.
        setCategoryPopShown(false);
        // 构造自定义事件统计bean
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setAction("click");
        eventBuilder.setLabel("");
        eventBuilder.setPage("");
        eventBuilder.setType("normal");
        // 执行统计操作
        EventTracker.trackEvent(getActivity().getApplicationContext(), eventBuilder.getAction(),
                eventBuilder.getLabel(), eventBuilder.getPage(), eventBuilder.getType(), eventBuilder.getParams());
        // 获取路径统计
        String eventRouteStr = EventTracker.getEventRoute(false, eventBuilder.getPage(), eventBuilder.getLabel());
        // A logged-in user gets the message screen with the route wrapped in an IntentDataBean.
        // Anyone else gets the login screen with no extras.
        if (LoginChecker.isLoggedIn(getAppContext())) {
            Intent intent2Message = new Intent(getAppContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRouteStr);    //设置路径统计
            Bundle bundle = new Bundle();
            // This is the same "intentBean" key that onNewIntent reads back, so both sides must
            // keep the key in step.
            bundle.putSerializable("intentBean", intentDataBean);  //存储路径统计
            intent2Message.putExtras(bundle);
            hostActivity.startActivity(intent2Message);
        } else {
            Intent intent2Login = new Intent(getAppContext(), UserLoginActivity.class);
            hostActivity.startActivity(intent2Login);
        }
    }

    /**
     * 首页签到的响应
     */
    private void onSignClicked() {
        // The click is tracked the same way as the message button before the login check.
        setCategoryPopShown(false);
        // 构造自定义事件统计bean
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setAction("click");
        eventBuilder.setLabel("");
        eventBuilder.setPage("");
        eventBuilder.setType("normal");
        // 执行统计操作
        EventTracker.trackEvent(getActivity().getApplicationContext(), eventBuilder.getAction(),
                eventBuilder.getLabel(), eventBuilder.getPage(), eventBuilder.getType(), eventBuilder.getParams());
        // 获取路径统计
        EventTracker.getEventRoute(false, eventBuilder.getPage(), eventBuilder.getLabel());
        // A logged-in user opens the sign-in screen with no extras. Anyone else is sent to login.
        if (LoginChecker.isLoggedIn(getAppContext())) {
            Intent intent2Sign = new Intent(getAppContext(), SignInActivity.class);
            hostActivity.startActivity(intent2Sign);
        } else {
            Intent intent2Login = new Intent(getAppContext(), UserLoginActivity.class);
            hostActivity.startActivity(intent2Login);
        }
    }

    /**
     * 点击事件的处理===>>END
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        // The tag is stored in the fragment arguments under "tag", so it survives the fragment
        // being recreated by the system.
        Bundle args4Host = new Bundle();
        args4Host.putString("tag", tag);
        IndexHomeNewFragment f = new IndexHomeNewFragment();
        f.setArguments(args4Host);
        return f;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false. The base class decides where rootView is attached.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = rootView.findViewById(R.id.index_home_new_top_base);
        // 防止状态栏和顶部布局重叠
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);
        /**
         * 全部背景
         */
        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        /**
         * 分层固定精选
         */
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both extra layers start hidden (alpha 0 and GONE), matching page 0 being selected and
        // the category popup being closed.
        setPickLayer3Alpha(0);
        setPickLayer4Alpha(0);
        /**
         * 固定精选悬浮标题
         */
        snapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        /**
         * 攻略部分
         */
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        /**
         * ====>>>分类弹出部分的初始化相关内容
         */
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        /**
         * ====>>>Viewpager滑动控制
         */
        viewPager = rootView.findViewById(R.id.viewpager);
        //=================>>>
        pickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickIcon = rootView.findViewById(R.id.img_index_home_category_pick_pic);
        /**
         * 浮动按钮相关
         */
        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        //拖动广告
        dragFloatView = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    protected void setupViews() {
        // The indicator layout must be added to the frame before the next line, because tabLayout
        // is looked up inside the frame.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).
                        inflate(R.layout.layout_index_home_indicator_tab
                                , frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTextSize(14.0F, 14.0F);
        // A negative offset in dp, converted to pixels, is passed as the tab strip's scroll
        // offset.
        int offsetLeft = -DensityUtil.dp2px(28.0);
        tabLayout.setScrollOffset(offsetLeft);
        /**
         * 首页头部相关
         */
        presenter.loadData();
        presenter.initTabs();
        presenter.initHeader();
        // 首页悬浮框
        presenter.initFloatView();

        /**
         * 设置顶部布局所有控件的点击事件
         */
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        /**
         * 标志弹出层状态, 0为收起, 1为展开
         */
        categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // Resets the popup to collapsed, with the icon that matches that state.
        categoryState = 0;
        /**
         * pop Layout点击事件, 关闭pop层
         */
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopShown(false);
            }
        });

        // Tapping the popup's backdrop closes it the same way the close view does.
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopShown(false);
            }
        });
        /**
         * 点击分类特卖, 显示pop层
         */
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories are reloaded and the grid listener is set again on every opening. A
                // second tap while expanded closes the popup.
                if (categoryState == 0) {
                    setupCategoryGrid();
                    setCategoryPopShown(true);

                } else if (categoryState == 1) {
                    setCategoryPopShown(false);
                    // The pager is made non-focusable only when the popup is closed through this
                    // button.
                    viewPager.setFocusable(false);
                }
            }
        });
        /**
         * 固定精选颜色变化
         */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows full white text and hides layer 3. Any other page, for example
                // position 2, dims the text to the 70% white colour and shows layer 3 at alpha 1.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setPickLayer3Alpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setPickLayer3Alpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /**
         * 点击固定精选回到第一页
         */
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll before switchPage closes the popup and animates to
                // page 0.
                tabLayout.scrollTo(0, 0);
                switchPage(0);
            }
        });
        /**
         * 首页签到动画
         */
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        // 设置无网点击重新加载响应
        setNetErrorReload();

    }

    /**
     * 设置无网点击重新加载按钮事件
     */
    public void setNetErrorReload() {
        // Only the go-to-settings text gets a listener here. It opens the system network settings
        // from the host activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 跳转联网设置界面
                 */
                NetworkSettingsUtil.openNetworkSettings(getActivity());
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        EventTracker.trackPage(getAppContext(), "");
        // Exceptions from the presenter are caught and dropped, so the visibility listener below
        // is still notified.
        try {
            presenter.handleScrollTop();
            //刷新弹窗
            presenter.showPopup();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener hears about the hide before the presenter dismisses its popup.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            //关闭弹窗
            presenter.dismissPopup();
        } catch (Exception e) {

        }
        if (logEnabled) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields are filled only from this point on, after super.onCreateView has
        // returned the view.
        ButterKnife.bind(this, view);
        // 初始化相关===>>
        floatBase = view.findViewById(R.id.linear_float_base);
        ViewGroup.LayoutParams layoutParams = floatBase.getLayoutParams();
        // A missing LayoutParams is replaced with wrap-content in both directions before the
        // margin is applied.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Existing margin params are changed in place. Any other params are copied into new
        // MarginLayoutParams, with only the right margin set to 10 dp.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = DensityUtil.dp2px(10.0);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(10.0), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);
        // <<<====END

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the annotated fields first, then resets the session id to "-1" and the visible
        // flag.
        ButterKnife.unbind(this);
        // 重置user session
        UserSession.setSessionId("-1");
        fragmentVisible = false;
        // 释放静态视图及presenter
        bacBanner = bacNor = bacNor1 = bacNor2 = snapTop = snapBottom = categoryPopClose = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = strategyBase = null;
        categoryPopBase = pickRemind = dragFloatView = floatBase = floatBtnNum = floatToTop = null;
        floatNumCurrent = floatNumTotal = null;
        categoryGrid = null;
        categoryPickIcon = null;
        viewPager = null;
        floatBtn = null;
        // With the presenter null, refreshAll and the click handlers that use it can only run
        // again after initPresenter.
        presenter = null;
    }


    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        // Stored in a static field, so the static methods here and refreshAll reach the presenter
        // of the most recently set up instance.
        presenter = new IndexHomePresenter(this);
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    /**
     * 处理推送的PendingIntent
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        // INTENT_FROM_TYPE is only checked for presence. The action comes from the type stored in
        // the intentBean extra.
        String intent_dtk_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_dtk_type);
        // Both extras must be present. Otherwise the intent is logged and ignored.
        if (intent_dtk_type != null && intentBean != null) {
            //处理跳转
            int intent_type = intentBean.getType();
            switch (intent_type) {
                // Type 6 closes the category popup and passes the bean's url to the presenter.
                case 6:
                    String url = intentBean.getUrl();
                    setCategoryPopShown(false);
                    presenter.openUrl(url);
                    break;
                // Type 13 jumps to page 0 without animation, then passes the same intent on to
                // that page's fragment.
                case 13:
                    // 直接切换到0页
                    viewPager.setCurrentItem(0, false);
                    presenter.getPageFragment(0).onNewIntent(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 处理界面page控制
     **/
    private void switchPage(int page) {
        // Every page switch closes the category popup first, then scrolls the pager with
        // animation.
        setCategoryPopShown(false);
        viewPager.setCurrentItem(page, true);
    }

    /**
     * 设置分类Grid的Click响应
     */
    private void setupCategoryGrid() {
        // 获取是分类===>>为>这个Grid申请Adapter
        presenter.loadCategories();
        // The grid position is used directly as the pager page index, so item i in the grid must
        // match page i.
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                /**
                 * 隐藏悬浮快速回到顶部按钮
                 */
                floatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 分类特卖弹出效果
     **/
    private static void setCategoryPopShown(boolean shown) {
        // Both branches reset the icon resource, but only a real open or close of a popup on
        // screen changes categoryState.
        categoryOpen = shown;
        if (shown) {
            setPickLayer4Alpha(1);
            categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // The show animation is loaded fresh on each opening and run on the grid, while the
            // backdrop is made visible straight away.
            categoryAnimation = AnimationUtils.loadAnimation(hostActivity,
                    R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            pickRemind.setVisibility(View.VISIBLE);
            categoryState = 1;
            /**
             * 隐藏悬浮快速回到顶部按钮以及广告view
             */
            floatBtn.setVisibility(View.INVISIBLE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // Closing when the popup is not on screen does nothing beyond the icon and
            // categoryOpen. Layer 4 and the drag view keep their state.
            if (categoryPopBase.isShown()) {
                setPickLayer4Alpha(0);
                dragFloatView.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                // The popup base stays visible while the dismiss animation runs and is set to GONE
                // only when the animation ends.
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        pickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }
                });
                // Set as soon as the dismiss starts, so a fast second tap on the open button
                // reopens the popup while it is still animating out.
                categoryState = 0;
            }

        }
    }

    /**
     * 根据返回键处理弹出菜单的关闭
     **/
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // When the back key arrives while the popup is on screen, the popup is closed and true is
        // returned to consume the key. With the popup hidden it returns false so back is handled
        // elsewhere.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                setCategoryPopShown(false);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 设置分类固定精选的背景是否展示,以及透明度BEGIN
     */
    private static void setPickLayer4Alpha(float alpha) {
        try {
            // Only an alpha of exactly 1 or exactly 0 changes visibility. For example, 0.5f only
            // sets the alpha and keeps whatever visibility the views already have.
            if (alpha == 1) {
                bacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Works like setPickLayer4Alpha but for bacNor1 and pick layer 3. Exceptions, such as from
     * views that are null before initRootView or after onDestroyView, are caught and dropped.
     */
    private static void setPickLayer3Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * 设置分类固定精选的背景是否展示,以及透明度END
     */

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignRelativeLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    /**
     * Returns the static strategyBase found in initRootView, not the bound
     * index_home_strategy_base field, although both come from the same id.
     */
    @Override
    public LinearLayout getStrategyBaseView() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Gives the presenter the fragment itself, for work that needs a support Fragment, such as
     * child fragment handling.
     */
    @Override
    public android.support.v4.app.Fragment getSupportFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    /**
     * Returned to the presenter, which decides when the network-error layout is shown.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatBaseLayout() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContentView() {
        return imageFloatContent;
    }

    /**
     * 处理网络异常的重新刷新===>>>BEGIN
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    /**
     * The only network-error view that gets a listener in setNetErrorReload.
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * visible is true from onVisible and false from onInvisible. The listener is called only when
     * visibilityListener is not null.
     */
    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public static View getBacBanner() {
        return bacBanner;
    }

    public static View getBacNor() {
        return bacNor;
    }

    public static View getSnapTop() {
        return snapTop;
    }

    public static View getSnapBottom() {
        return snapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    /**
     * Set in initRootView and cleared in onDestroyView. It backs both getStrategyBase and
     * getStrategyBaseView.
     */
    private static LinearLayout strategyBase;

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTop() {
        return floatToTop;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    /**
     * Reloads through the static presenter, so it only works between initPresenter and
     * onDestroyView.
     */
    public static void refreshAll() {
        presenter.loadData();
    }

}
