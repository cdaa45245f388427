/*
 * Reads one value from a named, app-private SharedPreferences file; a missing string comes back as
 * "" rather than null.
 */
package com.game.usdk.xutils.tools.utils;

import android.content.Context;

/**
 * SharedPreferences读取
 */
public class DBUtil {

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static String getString(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }
}
