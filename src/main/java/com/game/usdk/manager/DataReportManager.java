/*
 * Builds and sends two kinds of signed analytics posts to one reporting endpoint: per-role game
 * events from reportGameData, and a device activation record from reportDeviceInfo. Both read app
 * and user identifiers from GameUSDK and channel attributes from the GameUChannel held here. Each
 * request carries guid, pid, sid and time, plus an MD5 sign over those values, the app id and the
 * report key. The HTTP callbacks only log the outcome.
 */
package com.game.usdk.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.game.usdk.GameUSDK;
import com.game.usdk.interfaces.IData;
import com.game.usdk.model.GameUChannel;
import com.game.usdk.model.GameUDeviceInfo;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.xutils.SDKTools;
import com.game.usdk.xutils.http.GameSDKCallback;
import com.game.usdk.xutils.http.HttpTask;
import com.game.usdk.xutils.tools.log.LoggerU;
import com.game.usdk.xutils.tools.net.NetworkUtil;
import com.game.usdk.xutils.tools.utils.CommonUtils;
import com.game.usdk.xutils.tools.utils.DBUtil;
import com.game.usdk.xutils.tools.utils.DeviceUUIDFactory;

import java.util.HashMap;
import java.util.UUID;

/**数据上报
 *
 */

public class DataReportManager implements IData{
    /**
     * Created on the first getInstance call, so the channel, device platform and GUID stored here
     * are shared by every caller.
     */
    private static DataReportManager instance = null;
    private GameUChannel gameChannel;
    /**
     * Replaced by a new map on each reportDeviceInfo call and still referenced after the request
     * is posted.
     */
    private HashMap activeDataMap ;
    /**
     * Sent as deviceform.
     */
    private String devicePlatform = DEVICE_FORM_ANDROID;
    /**
     * Public, so it can be assigned directly; getGUID fills it only while it is empty.
     */
    public String GUID = "";

    private DataReportManager(){

    }

    /**
     * Creates a random UUID on first use and then returns that same value, so every report in the
     * process shares one guid and one sign input until the field is reassigned.
     */
    public String getGUID() {
        if(TextUtils.isEmpty(GUID)){
            GUID = UUID.randomUUID().toString();
        }
        return GUID;
    }

    /**
     * Lazy singleton. The first call constructs the manager and later calls return that object.
     */
    public static DataReportManager getInstance(){
        if(instance == null){
            instance = new DataReportManager();
        }
        return instance;
    }

    public GameUChannel getGameChannel() {
        return gameChannel;
    }

    /**
     * Must be called before either report method, since both dereference the channel; with no
     * channel set they throw NullPointerException.
     */
    public void setGameChannel(GameUChannel gameChannel) {
        this.gameChannel = gameChannel;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }
    /**
     * 用户数据上报
     * @param activity
     * @param gameData 游戏数据
     */
    public void reportGameData(Context activity, GameUGameData gameData) {
        LoggerU.i("=> reportGameData ");
        // Accepts only the types 1000 to 1004, 1006 and 1007. For example, type 1005 is logged as
        // an error and the method returns without sending anything.
        if (!(gameData.getDataType() == 1000
                || gameData.getDataType() == 1001
                || gameData.getDataType() == 1002
                || gameData.getDataType() == 1003
                || gameData.getDataType() == 1004
                || gameData.getDataType() == 1006
                || gameData.getDataType() == 1007)) {
            LoggerU.e("错误的类型：" + gameData.getDataType());
            return;
        }

        HashMap<String, String> reqMap = new HashMap<String, String>();
        // Every value is turned into text with "" + value, so a getter that returns null sends the
        // literal text "null".
        final String sid = "" +gameData.getDataType();
        String zoneId = "" + gameData.getZoneId();
        String zoneName = "" + gameData.getZoneName();
        String roleId = "" + gameData.getRoleId();
        String roleName = "" + gameData.getRoleName();
        String roleCTime = "" + gameData.getRoleCTime();
        String roleMTime = "" + gameData.getRoleLevelMTime();
        String roleLevel = "" + gameData.getRoleLevel();
        String roleBronLevel = "" + gameData.getRoleBronLevel();
        String roleType = "" + gameData.getRoleType();
        String rolevipLevel = "" + gameData.getVipLevel();
        String partyName = "" + gameData.getPartyName();
        String totleCoin = "" + gameData.getTotleCoin();
        String remainCoin = "" + gameData.getRemainCoin();
        String consumeCoin = "" + gameData.getConsumeCoin();
        String consumeTime = "" + gameData.getConsumeTime();
        String productId = "" + gameData.getProductId();
        String productName = "" + gameData.getProductName();
        String productPrice = "" + gameData.getProductPrice();
        String power = "" +gameData.getPower();
        String powerRanking = "" +gameData.getRanking();
        String powerChangeTime = "" +gameData.getPowerChangeTime();
        // Seconds since the epoch, truncated. For example, 12345678 ms becomes "12345".
        String time = "" + System.currentTimeMillis()/1000;
        String gid  = "" + GameUSDK.getInstance().getAppId();
        String pid = "" + GameUSDK.getInstance().getPlatformId();
        String uid = "" + GameUSDK.getInstance().getGameUser().getUid();
        String login_account = ""+GameUSDK.getInstance().getGameUser().getUname();
        String deviceInfo =new GameUDeviceInfo(activity).getDeviceInfo();
        String extData = JSON.toJSONString(gameData);

        reqMap.put("game_id",GameUSDK.getInstance().getAppId());
        reqMap.put("sq_game_id",GameUSDK.getInstance().getSQGameId());
        // sub_game_id and c_game_id both carry the channel's c_game_id.
        reqMap.put("sub_game_id",getGameChannel().c_game_id);
        reqMap.put("c_game_id",getGameChannel().c_game_id);
        reqMap.put("pt_code",getGameChannel().pt_code);
        reqMap.put("guid",getGUID());
        reqMap.put("gid",gid);
        reqMap.put("pid",pid);
        reqMap.put("sid",sid);
        reqMap.put("uid",uid);
        reqMap.put("login_account",login_account);
        reqMap.put("device_info",deviceInfo);
        // The referer_info field is filled from the channel's referer_type attribute.
        reqMap.put("referer_info",DataReportManager.getInstance().getGameChannel().referer_type);
        reqMap.put("time",time);
        reqMap.put("zone_id",zoneId);
        reqMap.put("zone_name",zoneName);
        reqMap.put("role_id",roleId);
        reqMap.put("role_name",roleName);
        reqMap.put("role_level",roleLevel);
        reqMap.put("role_level_born",roleBronLevel);
        reqMap.put("role_level_vip",rolevipLevel);
        reqMap.put("role_type",roleType);
        reqMap.put("role_create_time",roleCTime);
        reqMap.put("role_upgrade_time",roleMTime);
        reqMap.put("party_name",partyName);
        reqMap.put("power",power);
        reqMap.put("power_ranking",powerRanking);
        reqMap.put("power_change_time",powerChangeTime);
        reqMap.put("totle_coin",totleCoin);
        reqMap.put("consume_coin",consumeCoin);
        reqMap.put("remain_coin",remainCoin);
        reqMap.put("consume_time",consumeTime);
        reqMap.put("cp_product_id",productId);
        reqMap.put("cp_product_name",productName);
        reqMap.put("cp_product_price",productPrice);
        // The whole gameData object, serialized to JSON with fastjson, is also sent Base64-encoded
        // without line breaks, so fields not mapped above still reach the server.
        if (!TextUtils.isEmpty(extData)) {
            reqMap.put("extData", Base64.encodeToString(extData.getBytes(), Base64.NO_WRAP));
        }

        // Concatenates guid, gid, sid, pid, time and the report key with no separators and hashes
        // the result. The same guid and time go into the request, so the server can recompute the
        // hash. Fields outside these five values are not covered by the sign.
        String sign = CommonUtils.getMd5EncryptionStr(getGUID() + gid + sid + pid + time + DATE_REPORT_KEY);
        reqMap.put("sign",sign);
        // Runs last, on the already signed map.
        GameUChannel.wrapperChannelData(reqMap);
        HttpTask dataReportTask = new HttpTask(activity, false, true);
        // The callbacks only log the outcome tagged with sid. Nothing retries, so a report that
        // fails is dropped.
        dataReportTask.post("https://api.report.example/index.php?c=android_sdk",reqMap, new GameSDKCallback() {
            @Override
            public void onSuccess(String data, String message) {
                LoggerU.i(" GAMEU reportGameData type:"+sid+" ,callbackSuccess:");
            }

            @Override
            public void onError(int code, String message) {
                LoggerU.e(" GAMEU reportGameData type:"+sid+" ,callbackError: "+message);
            }

            @Override
            public void onNetError(String errorMsg) {
                LoggerU.e(" GAMEU reportGameData type:"+sid+" ,callbackError: "+errorMsg);
            }
        });
}

    /**
     * Sends the activation record. The context is cast to Activity for the MAC lookup, so any
     * other Context throws ClassCastException, and a channel must already be set.
     */
    public void reportDeviceInfo(Context context) {
        LoggerU.i("=> reportDeviceInfo ");
        activeDataMap = new HashMap();
        activeDataMap.put(DATA_DEVICEPLATE, DataReportManager.getInstance().getDevicePlatform());
        activeDataMap.put(DATA_IMEI, CommonUtils.getDeviceId(context));
        // androidid is sent as the MD5 of the Android ID, while ueandroidid carries the raw value.
        activeDataMap.put(DATA_ANDROID_ID, CommonUtils.getMd5EncryptionStr(CommonUtils.getAndroidID(context)));
        activeDataMap.put(DATA_UE_ANDROID_ID, CommonUtils.getAndroidID(context));
        activeDataMap.put(DATA_LANGUAGE, CommonUtils.getSystemLanguage());
        activeDataMap.put(DATA_MAC, SDKTools.getMacAddress((Activity) context));
        activeDataMap.put(DATA_NETTYPE, NetworkUtil.getNetworkName(context));
        activeDataMap.put(DATA_PACKAGE_NAME, context.getPackageName());
        activeDataMap.put(DATA_OS_VERSION, CommonUtils.getOSVersion());
        activeDataMap.put(DATA_PACKAGE_VERSION, CommonUtils.getVersionName(context));
        activeDataMap.put(DATA_PHONE_BRAND, TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND);
        activeDataMap.put(DATA_PHONE_MF, TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER);
        // Spaces are stripped from the model. For example, "Pixel 7" is sent as "Pixel7".
        activeDataMap.put(DATA_PHONE_MODEL, TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.replaceAll(" ", ""));
        activeDataMap.put(DATA_SDK_VERSION, "2.4.0");
        activeDataMap.put(DATA_GID, GameUSDK.getInstance().getAppId());
        activeDataMap.put(DATA_GAME_ID,GameUSDK.getInstance().getAppId());
        activeDataMap.put(DATA_SQ_GAME_ID,GameUSDK.getInstance().getSQGameId());
        activeDataMap.put(DATA_SUB_GAME_ID,getGameChannel().c_game_id);

        // The first-launch flag defaults to true when no value is stored and is sent as "1" or
        // "0". This method reads the flag and the activation time but does not write them.
        boolean isFirst = DBUtil.getBoolean(context, "db_usdk_game", "key_is_first", true);
        String activeTime = DBUtil.getString(context, "db_usdk_game", "key_first_launch_time");
        activeDataMap.put(DATA_IS_FIRST, isFirst ? "1" : "0");
        activeDataMap.put(DATA_ACTIVATION_CODE, DeviceUUIDFactory.getInstance(context).getDeviceUUID());
        activeDataMap.put(DATA_DEVICE_CODE, CommonUtils.getUnionDeviceId(context));
        activeDataMap.put(DATA_ACTIVATION_TIME, activeTime);// 设备激活时间
        activeDataMap.put(DATA_SCREENRESOL, CommonUtils.getScreenResolution(context));
        activeDataMap.put(DATA_LAUNCH_TIME, "" + System.currentTimeMillis()/1000);
        activeDataMap.put(DATA_LAUNCH_GAME, GameUSDK.getInstance().getSQGameId());
        activeDataMap.put(DATA_PTCODE, DataReportManager.getInstance().getGameChannel().pt_code);
        activeDataMap.put(DATA_THIRDPLATFORM,DataReportManager.getInstance().getGameChannel().third_platform);
        activeDataMap.put(DATA_PLATFORM,DataReportManager.getInstance().getGameChannel().plat_form);
        activeDataMap.put(DATA_BROWSER,DataReportManager.getInstance().getGameChannel().browser);
        activeDataMap.put(DATA_REFERER_TYPE,DataReportManager.getInstance().getGameChannel().referer_type);
        activeDataMap.put(DATA_REFERER,DataReportManager.getInstance().getGameChannel().referer);
        activeDataMap.put(DATA_REFERER_PARAM,DataReportManager.getInstance().getGameChannel().referer_param);
        activeDataMap.put(DATA_ADPARAM,DataReportManager.getInstance().getGameChannel().ad_param);
        activeDataMap.put(DATA_ADTYPE,DataReportManager.getInstance().getGameChannel().ad_type);
        activeDataMap.put(DATA_BID,DataReportManager.getInstance().getGameChannel().bid);
        activeDataMap.put(DATA_LID,DataReportManager.getInstance().getGameChannel().lid);
        // idfa is always sent empty.
        activeDataMap.put(DATA_IDFA,"");
        activeDataMap.put(DATA_PT_TYPE,DataReportManager.getInstance().getGameChannel().pt_type);
        // Fixed sid that sets the activation record apart from the 1000-series game event types.
        final String sid = "2000";
        String time = "" + System.currentTimeMillis()/1000;
        String gid  = "" + GameUSDK.getInstance().getAppId();
        String pid = "" + GameUSDK.getInstance().getPlatformId();
        String uid = "" + GameUSDK.getInstance().getGameUser().getUid();
        String login_account = ""+GameUSDK.getInstance().getGameUser().getUname();
        String deviceInfo =new GameUDeviceInfo(context).getDeviceInfo();

        activeDataMap.put("guid",getGUID());
        activeDataMap.put("pid",pid);
        activeDataMap.put("sid",sid);
        activeDataMap.put("time", time);
        activeDataMap.put("uid", uid);
        activeDataMap.put("login_account", login_account);
        activeDataMap.put("device_info", deviceInfo);
        // extData is sent explicitly empty, unlike reportGameData, which fills it with Base64
        // JSON.
        activeDataMap.put("extData", "");

        // Same sign formula as reportGameData, with sid "2000". gid here is the app id, which also
        // fills the gid and game_id fields above.
        String sign = CommonUtils.getMd5EncryptionStr(getGUID() + gid + sid + pid + time + DATE_REPORT_KEY);
        activeDataMap.put("sign", sign);

        // Like the game report, this post only logs its result and nothing retries.
        HttpTask activeDataReportTask = new HttpTask(context, false, true);
        activeDataReportTask.post("https://api.report.example/index.php?c=android_sdk", activeDataMap, new GameSDKCallback() {
            @Override
            public void onSuccess(String data, String message) {
                LoggerU.i("active data report success!"+ message);
            }

            @Override
            public void onError(int code, String message) {
                LoggerU.e("active data report onError! code:"+code+",msg:"+message);
            }

            @Override
            public void onNetError(String errorMsg) {
                LoggerU.e("active data report onNetError! msg:"+ errorMsg);
            }
        });

    }
}
