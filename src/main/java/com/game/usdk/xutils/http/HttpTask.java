/*
 * Sends one form-encoded POST on a new thread and hands the JSON answer back through
 * GameSDKCallback. post encodes the map, can swap the scheme, host and port for serverBase, checks
 * the HTTP status and reads the body. It then picks onSuccess, onError or onNetError by the
 * answer's code. serverBase is static, so setting it once redirects every later request.
 */
package com.game.usdk.xutils.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 表单POST请求。应答为JSON：code（CODE_SUCCESS为成功）、msg、data
 */
public class HttpTask {
    /**
     * Any other code goes to onError, including a missing code, which getIntValue reads as 0.
     */
    public static final int CODE_SUCCESS = 1;
    /**
     * When set (e.g. "http://127.0.0.1:8080"), requests go to this scheme, host and port with the
     * URL's own path and query.
     */
    private static String serverBase;

    /**
     * The reports pass showLoading false and async true: no dialog, and the request runs off the
     * main thread. That is the only path written.
     */
    public HttpTask(Context context, boolean showLoading, boolean async) {
    }

    public static void setServerBase(String base) {
        serverBase = base;
    }

    public void post(final String url, final Map<String, String> params, final GameSDKCallback callback) {
        // Every callback is posted through this handler, so none of them runs on the worker
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Pairs are joined in the map's iteration order. A null value becomes the text
                    // "null", and "x y" encodes as "x+y".
                    form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode("" + e.getValue(), "UTF-8"));
                }
                URL u = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) (serverBase == null ? u : new URL(serverBase + u.getFile())).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
                // Any status but 200 ends the request with "HTTP " plus the code, such as "HTTP
                // 500", and the body is not read.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String status = "HTTP " + conn.getResponseCode();
                    main.post(() -> callback.onNetError(status));
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
                JSONObject answer = JSON.parseObject(body.toString("UTF-8"));
                int code = answer.getIntValue("code");
                if (code == CODE_SUCCESS) {
                    main.post(() -> callback.onSuccess(answer.getString("data"), answer.getString("msg")));
                } else {
                    main.post(() -> callback.onError(code, answer.getString("msg")));
                }
            } catch (Exception e) {
                main.post(() -> callback.onNetError(e.toString()));
            }
        }).start();
    }
}
