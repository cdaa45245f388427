/*
 * Static readers of device and app facts for report fields, plus MD5 hashing. The device ID and
 * version name fall back to "" when the lookup fails, while the Android ID is passed through as
 * the system returns it.
 */
package com.game.usdk.xutils.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public class CommonUtils {

    /**
     * @return MD5 as 32 lower-case hex digits
     */
    public static String getMd5EncryptionStr(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            // BigInteger drops leading zero bytes, so %032x pads back to 32 digits: a digest
            // starting with byte 0x0a gives "0a…", not "a…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return IMEI, or "" when the system refuses it
     */
    public static String getDeviceId(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * One id for the device, made from the IMEI and the Android ID.
     */
    public static String getUnionDeviceId(Context context) {
        // The two are joined with no separator, so an empty IMEI and the Android ID "a1b2c3" hash
        // just "a1b2c3".
        return getMd5EncryptionStr(getDeviceId(context) + getAndroidID(context));
    }

    /**
     * @return "WIDTHxHEIGHT" in pixels
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}
