/*
 * Declares the Activity lifecycle and permission-result hooks that a plugin implements so the host
 * can forward each Android callback to it. Only the two-argument onCreate hands over the Activity
 * itself.
 */
package com.game.usdk.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * activity生命周期回调接口
 */

public interface IActivityCallbackApi extends IPlugin{

    /**
     * 生命周期回调
     */
    @Deprecated
    void onCreate(Bundle savedInstanceState);

    /**
     * Carries the Activity as well as the saved state, unlike the deprecated single-argument
     * overload.
     */
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart();

    void onPause();

    void onResume();

    void onNewIntent(Intent intent);

    void onStop();

    void onDestroy();

    void onRestart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    /**
     * 申请权限回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

}
