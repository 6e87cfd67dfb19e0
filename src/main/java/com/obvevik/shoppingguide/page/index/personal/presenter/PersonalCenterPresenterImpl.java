/*
 * Fills the personal centre from two independent requests. onPageResume fetches the user, and
 * showUser either fills the user views or resets them to the login prompt. refreshPage fetches the
 * configuration, and showConfig hides the skeleton and fills the three tool grids. initPage must
 * come first, because it creates the skeleton that showConfig hides. Both handlers return at once
 * when the fragment has no view, because a response can arrive after the view is gone.
 */
package com.obvevik.shoppingguide.page.index.personal.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.obvevik.shoppingguide.network.ApiService;
import com.obvevik.shoppingguide.network.ApiServiceFactory;
import com.obvevik.shoppingguide.page.index.personal.PersonalCenterView;
import com.obvevik.shoppingguide.page.index.personal.adapter.PersonalToolsAdapter;
import com.obvevik.shoppingguide.page.index.personal.bean.PersonalConfigBean;
import com.obvevik.shoppingguide.page.index.personal.bean.PersonalUserBean;
import com.obvevik.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvevik.shoppingguide.ui.widget.MyGridView;
import com.obvevik.shoppingguide.ui.widget.toast.ToastUtil;
import com.obvevik.shoppingguide.util.common.LogUtil;
import com.obvevik.shoppingguide.util.common.LoginChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The personal centre: the signed-in user's data (or the login prompt when the backend knows no
 * user for the session), and the configured activity picture and tool grids, which everybody sees.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {
    private final PersonalCenterView view;
    /**
     * Created in initPage and hidden by every configuration response that finds the view alive,
     * failed ones included.
     */
    private SkeletonScreen skeleton;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void initPage() {
        skeleton = Skeleton.bind(view.getSkeletonRootLayout()).load(R.layout.item_personal_skeleton).show();
        view.getLoginRegisterView().setOnClickListener(v -> {
            // The prompt opens the login screen only when LoginChecker finds no session; for a
            // signed-in user the click does nothing.
            if (!LoginChecker.isLoggedIn(view.getHostActivity())) {
                view.asFragment().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
        onPageResume();
        refreshPage();
    }

    /**
     * The user's data again: the session may have changed while the page was away.
     */
    @Override
    public void onPageResume() {
        api().getPersonalCenter(params("personal/center"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showUser(result.getStatus() == 0 ? result.getData() : null),
                        throwable -> LogUtil.error("PersonalCenterPresenterImpl-onPageResume-->" + throwable));
    }

    @Override
    public void refreshPage() {
        api().getPersonalConfig(params("personal/config"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showConfig(result.getStatus() == 0 ? result.getData() : null), throwable -> {
                    LogUtil.error("PersonalCenterPresenterImpl-refreshPage-->" + throwable);
                    // A thrown error also goes through showConfig, so the skeleton is hidden and
                    // the failure toast appears.
                    showConfig(null);
                });
    }

    private void showUser(PersonalUserBean user) {
        if (view.asFragment().getView() == null) {
            return;
        }
        // The sign-in and points blocks follow the user. A null user, whether from a signed-out
        // session or a failed status, hides both.
        int shown = user == null ? View.GONE : View.VISIBLE;
        view.getSignBaseView().setVisibility(shown);
        view.getPointInfoLayout().setVisibility(shown);
        // Cleared on every result, so a signed-out page never keeps the previous user's picture.
        view.getUserLogoView().setImageDrawable(null);
        if (user == null) {
            view.getLoginRegisterView().setText(R.string.personal_login_register);
            return;
        }
        view.getLoginRegisterView().setText(user.getName());
        ImageLoader.loadImage(user.getPicture(), view.getUserLogoView());
        view.getSignRemindView().setText(user.getSign_remind());
        view.getNotSignRemindText().setText(user.getNot_sign_remind());
        // The not-signed reminder block shows only when its text is non-empty.
        view.getNotSignRemindLayout().setVisibility(TextUtils.isEmpty(user.getNot_sign_remind()) ? View.GONE : View.VISIBLE);
        view.getPointNumText().setText(String.valueOf(user.getPoints()));
        view.getEstimateThisMonthText().setText(user.getEstimate_this_month());
        view.getEstimateLastMonthText().setText(user.getEstimate_last_month());
    }

    private void showConfig(PersonalConfigBean config) {
        if (view.asFragment().getView() == null) {
            return;
        }
        skeleton.hide();
        if (config == null) {
            ToastUtil.show(view.getHostActivity().getString(R.string.personal_load_failed));
            return;
        }
        view.getConfigActLayout().setVisibility(TextUtils.isEmpty(config.getAct_pic()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadRoundImage(config.getAct_pic(), view.getConfigActImage(), 6);
        showTools(view.getTkToolsLayout(), view.getTkToolsGrid(), config.getTk_tools());
        showTools(view.getActivityLayout(), view.getActivityGrid(), config.getActivities());
        showTools(view.getToolsLayout(), view.getToolsGrid(), config.getTools());
    }

    private void showTools(LinearLayout base, MyGridView grid, List<PersonalConfigBean.Tool> tools) {
        // An empty list hides its whole block. The grid still gets an adapter, which then has no
        // cells.
        base.setVisibility(tools.isEmpty() ? View.GONE : View.VISIBLE);
        grid.setAdapter(new PersonalToolsAdapter(tools));
    }

    private ApiService api() {
        return ApiServiceFactory.create("http://api.example/");
    }

    /**
     * Every request puts only its route under "r". ParamsUtil.buildParams then builds the
     * parameters from that map and the host activity.
     */
    private Map<String, String> params(String route) {
        Map<String, String> map = new HashMap<>();
        map.put("r", route);
        return ParamsUtil.buildParams(map, view.getHostActivity());
    }
}
