/*
 * HttpTask.post calls exactly one of these for each request.
 */
package com.game.usdk.xutils.http;

/**
 * 网络请求回调，在主线程执行
 */
public interface GameSDKCallback {
    void onSuccess(String data, String message);

    void onError(int code, String message);

    void onNetError(String errorMsg);
}
