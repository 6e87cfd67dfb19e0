// Stand-in for RxPermissions 2 (library not served): request() emits true when every permission is already
// granted; otherwise it asks the activity for the missing ones (the system dialog) and emits false.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return true;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            return false;
        });
    }
}
