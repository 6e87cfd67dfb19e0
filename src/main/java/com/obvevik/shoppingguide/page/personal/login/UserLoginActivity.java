package com.obvevik.shoppingguide.page.personal.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dataoke.shoppingguide.app747482.R;

/**
 * Stand-in for the sign-in service, which is not part of this app: the name typed here becomes
 * the signed-in session's token, which the requests carry and LoginChecker reads.
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        EditText name = findViewById(R.id.edit_login_name);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String token = name.getText().toString().trim();
            if (!TextUtils.isEmpty(token)) {
                getSharedPreferences("user_session", Context.MODE_PRIVATE).edit().putString("token", token).apply();
                finish();
            }
        });
    }
}
