/*
 * getInstance builds the single factory from the first caller's application context, and
 * getDeviceUUID then returns the stored id or makes it.
 */
package com.game.usdk.xutils.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One id for this install, made once and kept in SharedPreferences.
 */
public class DeviceUUIDFactory {
    private static DeviceUUIDFactory instance = null;
    private final SharedPreferences prefs;

    private DeviceUUIDFactory(Context context) {
        prefs = context.getSharedPreferences("db_usdk_uuid", Context.MODE_PRIVATE);
    }

    public static DeviceUUIDFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUUIDFactory(context.getApplicationContext());
        }
        return instance;
    }

    public String getDeviceUUID() {
        String uuid = prefs.getString("device_uuid", null);
        if (uuid == null) {
            // A random UUID is made only when none is stored. apply writes to disk in the
            // background but updates the preferences in memory at once, so a later call in the
            // same run reads the same value.
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("device_uuid", uuid).apply();
        }
        return uuid;
    }
}
