/*
 * Builds the channel values from the channel.cfg properties in the app's assets, then copies them
 * into a report's form map. The game makes a GameUChannel with a Context, gives it its c_game_id
 * and hands it to DataReportManager.setGameChannel. wrapperChannelData later reads it back from
 * that manager, so the set must come first.
 */
package com.game.usdk.model;

import android.content.Context;

import com.game.usdk.interfaces.IData;
import com.game.usdk.manager.DataReportManager;
import com.game.usdk.xutils.tools.log.LoggerU;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * 渠道信息：从assets下的channel.cfg按KEY_CHANNEL_键读取，上报时按DATA_键写入
 */
public class GameUChannel implements IData {
    /**
     * channel.cfg has no key for it: the game sets it.
     */
    public String c_game_id;
    public String pt_code;
    public String pt_type;
    public String third_platform;
    public String plat_form;
    public String browser;
    public String referer_type;
    public String referer;
    public String referer_param;
    public String ad_param;
    public String ad_type;
    public String bid;
    public String lid;

    public GameUChannel(Context context) {
        Properties cfg = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_CHANNEL_NAME)) {
            cfg.load(in);
        } catch (IOException e) {
            LoggerU.e("read " + CONFIG_CHANNEL_NAME + " failed: " + e);
        }
        // A missing key gives "" rather than null, so the form never carries null for these
        // fields.
        pt_code = cfg.getProperty(KEY_CHANNEL_PTCODE, "");
        pt_type = cfg.getProperty(KEY_CHANNEL_PT_TYPE, "");
        third_platform = cfg.getProperty(KEY_CHANNEL_THIRDPLATFORM, "");
        plat_form = cfg.getProperty(KEY_CHANNEL_PLATFORM, "");
        browser = cfg.getProperty(KEY_CHANNEL_BROWSER, "");
        referer_type = cfg.getProperty(KEY_CHANNEL_REFERER_TYPE, "");
        referer = cfg.getProperty(KEY_CHANNEL_REFERER, "");
        referer_param = cfg.getProperty(KEY_CHANNEL_REFERER_PARAM, "");
        ad_param = cfg.getProperty(KEY_CHANNEL_ADPARAM, "");
        ad_type = cfg.getProperty(KEY_CHANNEL_ADTYPE, "");
        bid = cfg.getProperty(KEY_CHANNEL_BID, "");
        lid = cfg.getProperty(KEY_CHANNEL_LID, "");
    }

    /**
     * Puts the channel set on DataReportManager under the same keys that reportDeviceInfo uses.
     */
    public static void wrapperChannelData(HashMap<String, String> map) {
        GameUChannel channel = DataReportManager.getInstance().getGameChannel();
        map.put(DATA_PTCODE, channel.pt_code);
        map.put(DATA_THIRDPLATFORM, channel.third_platform);
        map.put(DATA_PLATFORM, channel.plat_form);
        map.put(DATA_BROWSER, channel.browser);
        map.put(DATA_REFERER_TYPE, channel.referer_type);
        map.put(DATA_REFERER, channel.referer);
        map.put(DATA_REFERER_PARAM, channel.referer_param);
        map.put(DATA_ADPARAM, channel.ad_param);
        map.put(DATA_ADTYPE, channel.ad_type);
        map.put(DATA_BID, channel.bid);
        map.put(DATA_LID, channel.lid);
        // IDFA is always sent empty, and c_game_id is not written by this method.
        map.put(DATA_IDFA, "");
        map.put(DATA_PT_TYPE, channel.pt_type);
    }
}
