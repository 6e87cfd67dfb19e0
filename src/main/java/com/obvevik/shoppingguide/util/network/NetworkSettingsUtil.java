/*
 * Opens the system wireless settings screen from the given activity, without expecting a result
 * back.
 */
package com.obvevik.shoppingguide.util.network;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class NetworkSettingsUtil {

    public static void openNetworkSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
