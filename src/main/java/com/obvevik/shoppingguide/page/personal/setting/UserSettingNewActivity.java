package com.obvevik.shoppingguide.page.personal.setting;

import android.app.Activity;

/**
 * The user's settings page (a plain page here).
 */
public class UserSettingNewActivity extends Activity {
}
