package com.obvevik.shoppingguide.page.personal.msg;

import android.app.Activity;

/**
 * The signed-in user's messages (a plain page here).
 */
public class MessageActivity extends Activity {
}
