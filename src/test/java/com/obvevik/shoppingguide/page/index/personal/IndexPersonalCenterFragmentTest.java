/*
 * Robolectric tests for the personal centre tab of IndexActivity against BackendStub. openTab
 * builds a new activity, stores its controller, clicks the bottom-bar entry with the centre's
 * label and returns the visible IndexPersonalCenterFragment. While data loads, the fragment's
 * skeleton_root has no parent; the tests wait until it is attached again, which happens after both
 * a successful and a failed load. After each test, TestSupport.settle runs and RxJavaPlugins.reset
 * clears any scheduler override, such as the first test's TestScheduler.
 */
package com.obvevik.shoppingguide.page.index.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivity;
import com.obvevik.shoppingguide.page.index.aindex.IndexActivityTest;
import com.obvevik.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvevik.shoppingguide.page.personal.setting.UserSettingNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.obvevik.shoppingguide.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {
    /**
     * Kept so tests can pause and resume the activity and read the activities it starts.
     */
    private ActivityController<IndexActivity> controller;

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    @After
    public void resetRx() {
        TestSupport.settle();
        RxJavaPlugins.reset();
    }

    private IndexPersonalCenterFragment openTab() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        LinearLayout bar = controller.get().findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // contentEquals compares the label as a CharSequence; each bar child is read as a
            // TextView.
            if ("我的".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexPersonalCenterFragment && f.isVisible()) {
                return (IndexPersonalCenterFragment) f;
            }
        }
        throw new AssertionError("no personal tab");
    }

    @Test
    public void showsTheCentreAndTheSignedInUserOnceBack() {
        // IO work is queued on a TestScheduler, so the first check sees the fragment before any
        // load has run.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        IndexPersonalCenterFragment f = openTab();
        assertNull(f.skeleton_root.getParent());
        // The handler is reset before the queued tasks run, so any work they schedule uses the
        // real IO scheduler.
        RxJavaPlugins.reset();
        io.triggerActions();
        // A guest sees the login label, no sign area and no point info, while the config activity
        // block shows.
        TestSupport.waitUntil(() -> f.skeleton_root.getParent() != null && f.relative_sign_base.getVisibility() == View.GONE);
        assertEquals("Log in / Register", f.tv_personal_login_register.getText().toString());
        assertEquals(View.GONE, f.linear_personal_point_info.getVisibility());
        assertEquals(View.VISIBLE, f.linear_personal_center_config_act_base.getVisibility());
        // The stub fills three grids with 3, 2 and 5 entries; the first tools cell is built
        // through the adapter to read its name.
        assertEquals(3, f.grid_personal_center_tk_tools.getAdapter().getCount());
        assertEquals(2, f.grid_personal_center_activity.getAdapter().getCount());
        assertEquals(5, f.grid_personal_center_tools.getAdapter().getCount());
        View cell = f.grid_personal_center_tools.getAdapter().getView(0, null, f.grid_personal_center_tools);
        assertEquals("帮助中心", ((TextView) cell.findViewById(R.id.tv_personal_tool_name)).getText().toString());

        // As a guest, tapping the name opens the login page.
        f.tv_personal_login_register.performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // signed in on the favourites tab's login page, the centre shows the user once its tab is back
        IndexActivityTest.clickTab(controller.get(), "收藏");
        // The favourites tab also sends a guest to the login page; that intent builds the login
        // activity below.
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The index activity is paused while the login page runs and resumed afterwards, so
        // returning to the centre tab shows the signed-in user.
        controller.pause();
        UserLoginActivity loginPage = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) loginPage.findViewById(R.id.edit_login_name)).setText("xiaoming");
        loginPage.findViewById(R.id.btn_login).performClick();
        controller.resume();
        IndexActivityTest.clickTab(controller.get(), "我的");
        TestSupport.waitUntil(() -> "小明".contentEquals(f.tv_personal_login_register.getText()));
        // Signed in but not signed for today: the sign area shows with its reminder, and the
        // points and monthly estimates come from the stub.
        assertEquals(View.VISIBLE, f.relative_sign_base.getVisibility());
        assertEquals("去签到", f.tv_sign_remind.getText().toString());
        assertEquals(View.VISIBLE, f.linear_not_sign_remind.getVisibility());
        assertEquals("1280", f.tv_personal_module_point_info_num.getText().toString());
        assertEquals("35.6", f.tv_personal_module_point_info_estimate_this_month.getText().toString());
        assertEquals("120.5", f.tv_personal_module_point_info_estimate_last_month.getText().toString());
        // The avatar arrives later than the texts, so the test waits for it.
        TestSupport.waitUntil(() -> f.img_personal_user_logo.getDrawable() != null);
        // Once signed in, tapping the name starts nothing.
        f.tv_personal_login_register.performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        f.linear_personal_to_setting.performClick();
        assertEquals(UserSettingNewActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserSignedInTodayHasNoReminderAndScrollingFadesTheTitleBarIn() {
        signIn("xiaohong");
        IndexPersonalCenterFragment f = openTab();
        // Both title backgrounds start fully transparent at scroll 0.
        assertEquals(0, f.linear_personal_title_base.getBackground().getAlpha());
        assertEquals(0, f.topBase.getBackground().getAlpha());
        // Waits until the user's nickname shows and the skeleton is attached again.
        TestSupport.waitUntil(() -> "小红".contentEquals(f.tv_personal_login_register.getText()) && f.skeleton_root.getParent() != null);
        // This user has already signed today, so the reminder shows the streak text and the
        // not-signed reminder is gone.
        assertEquals("已连续签到12天", f.tv_sign_remind.getText().toString());
        assertEquals(View.GONE, f.linear_not_sign_remind.getVisibility());

        // fade is 100 dp in pixels, which is 100 at density 1; scrolling half of it (50) gives
        // alpha 127 within 1, twice it gives the full 255, and 0 gives 0 again.
        int fade = (int) (100 * f.getResources().getDisplayMetrics().density);
        f.scrollPersonal.scrollTo(0, fade / 2);
        assertEquals(fade / 2, f.scrollPersonal.getScrollY());
        assertEquals(127, f.linear_personal_title_base.getBackground().getAlpha(), 1);
        assertEquals(127, f.topBase.getBackground().getAlpha(), 1);
        f.scrollPersonal.scrollTo(0, fade * 2);
        assertEquals(255, f.linear_personal_title_base.getBackground().getAlpha());
        f.scrollPersonal.scrollTo(0, 0);
        assertEquals(0, f.linear_personal_title_base.getBackground().getAlpha());
    }

    @Test
    public void aFailedLoadEndsTheSkeletonAndSaysSo() throws Exception {
        String api = System.getProperty("shoppingguide.api");
        // Binding port 0 yields a free port that is closed once the try ends, so the tab's load
        // fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("shoppingguide.api", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            IndexPersonalCenterFragment f = openTab();
            TestSupport.waitUntil(() -> f.skeleton_root.getParent() != null);
            // The failure still reattaches the skeleton and shows a toast, and it leaves the tools
            // grid without an adapter and the guest label in place.
            assertEquals("Loading failed, please try again", ShadowToast.getTextOfLatestToast());
            assertNull(f.grid_personal_center_tools.getAdapter());
            assertEquals("Log in / Register", f.tv_personal_login_register.getText().toString());
        } finally {
            // The saved API base is put back for later tests.
            System.setProperty("shoppingguide.api", api);
        }
    }
}
