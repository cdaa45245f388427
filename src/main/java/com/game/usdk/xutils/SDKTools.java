/*
 * Reads the Wi-Fi MAC address through the application context's WifiManager; the Activity supplies
 * only that context.
 */
package com.game.usdk.xutils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

public class SDKTools {

    /**
     * @return the Wi-Fi MAC address
     */
    public static String getMacAddress(Activity activity) {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}
