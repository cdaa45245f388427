/*
 * Collects brand, model, OS version, screen size, network name and language into one JSON string
 * for the device report. The kept Context feeds only the screen and network readings.
 */
package com.game.usdk.model;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.game.usdk.interfaces.IData;
import com.game.usdk.xutils.tools.net.NetworkUtil;
import com.game.usdk.xutils.tools.utils.CommonUtils;

/**
 * 设备信息
 */
public class GameUDeviceInfo implements IData {
    private final Context context;

    public GameUDeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * @return the device's readings as one JSON text
     */
    public String getDeviceInfo() {
        // The true flag keeps keys in insertion order, so the JSON lists them in the order they
        // are put below.
        JSONObject info = new JSONObject(true);
        info.put(DATA_PHONE_BRAND, Build.BRAND);
        info.put(DATA_PHONE_MODEL, Build.MODEL);
        info.put(DATA_OS_VERSION, CommonUtils.getOSVersion());
        info.put(DATA_SCREENRESOL, CommonUtils.getScreenResolution(context));
        info.put(DATA_NETTYPE, NetworkUtil.getNetworkName(context));
        info.put(DATA_LANGUAGE, CommonUtils.getSystemLanguage());
        return info.toJSONString();
    }
}
