package com.obvevik.shoppingguide.page.point;

import android.app.Activity;

/**
 * The signed-in user's daily sign-in (a plain page here).
 */
public class SignInActivity extends Activity {
}
