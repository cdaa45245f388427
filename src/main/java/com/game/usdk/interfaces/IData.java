/*
 * Shared constants for data reporting and feature pages. The lower-case DATA_ names are request
 * field keys, and reportDeviceInfo puts many of them into its activation post. The upper-case
 * KEY_CHANNEL_ names spell the same channel attributes in capitals, and the FEATURE_ codes are the
 * values that performFeature takes and GameUGoPageListener reports back. Implementing classes such
 * as DataReportManager use every name unqualified.
 */
package com.game.usdk.interfaces;

/**
 * 上报数据接口
 */
public interface IData {
    /**
     * File name of the channel configuration, kept apart from the request field keys below.
     */
    String CONFIG_CHANNEL_NAME = "channel.cfg";
    //设备基础信息
    String DATA_APPS = "apps";
    /**
     * Its value is the field name "deviceform", filled from DataReportManager's devicePlatform,
     * which is one of the DEVICE_FORM_ values below.
     */
    String DATA_DEVICEPLATE = "deviceform";
    String DATA_IMEI = "imei";
    String DATA_PACKAGE_NAME = "package_name";
    String DATA_ANDROID_ID = "androidid";
    String DATA_UE_ANDROID_ID = "ueandroidid";
    String DATA_LANGUAGE = "language";
    String DATA_MAC = "mac";
    String DATA_NETTYPE = "net_type";
    String DATA_OS_VERSION = "os_version";
    String DATA_PACKAGE_VERSION = "package_version";
    String DATA_PHONE_MODEL = "phone_model";
    String DATA_PHONE_BRAND = "phone_brand";
    String DATA_PHONE_MF = "phone_mf";
    String DATA_PUBLISH_PLATFORM= "publish_platform";
    String DATA_SDK_VERSION = "sdk_version";
    String DATA_GAME_ID = "game_id";
    String DATA_GID = "gid";
    String DATA_SQ_GAME_ID = "sq_game_id";
    String DATA_SUB_GAME_ID = "sub_game_id";
    String DATA_C_GAME_ID = "c_game_id";
    String DATA_IS_FIRST = "is_firstlaunch";
    String DATA_ACTIVATION_CODE = "activation_code";
    String DATA_ACTIVATION_TIME = "activation_time";
    String DATA_DEVICE_CODE="device_code";
    String DATA_DEVICE_INFO="device_info";
    String DATA_SCREENRESOL = "resolution";
    String DATA_LAUNCH_TIME = "launch_time";
    String DATA_LAUNCH_GAME = "launch_game";
    String AJAX = "ajax";
    String CALLBACK = "callback";

    //渠道信息
    String DATA_THIRDPLATFORM = "third_platform";
    /**
     * Channel fields, each copied into the activation request from the matching GameUChannel
     * attribute.
     */
    String DATA_PTCODE = "pt_code";
    String DATA_BROWSER = "browser";
    String DATA_PLATFORM = "plat_form";
    String DATA_REFERER_TYPE = "referer_type";
    String DATA_REFERER = "referer";
    String DATA_REFERER_PARAM = "referer_param";
    String DATA_ADPARAM = "ad_param";
    String DATA_ADTYPE = "ad_type";
    String DATA_BID = "bid";
    String DATA_LID = "lid";
    String DATA_IDFA = "idfa";
    String DATA_PT_TYPE="pt_type";


    /**
     * Upper-case counterparts of the channel field keys above, one per attribute, plus two
     * version-alias keys that have no lower-case partner here.
     */
    String KEY_CHANNEL_THIRDPLATFORM = "THIRD_PLATFORM";
    String KEY_CHANNEL_PTCODE = "PT_CODE";
    String KEY_CHANNEL_BROWSER = "BROWSER";
    String KEY_CHANNEL_PLATFORM = "PLAT_FORM";
    String KEY_CHANNEL_REFERER_TYPE = "REFERER_TYPE";
    String KEY_CHANNEL_REFERER = "REFERER";
    String KEY_CHANNEL_REFERER_PARAM = "REFERER_PARAM";
    String KEY_CHANNEL_ADPARAM = "AD_PARAM";
    String KEY_CHANNEL_ADTYPE = "AD_TYPE";
    String KEY_CHANNEL_BID = "BID";
    String KEY_CHANNEL_LID = "LID";
    String KEY_CHANNEL_VERSION_ALIAS = "VERSION_ALIAS";
    String KEY_CHANNEL_VERSION_ALIAS_ID = "VERSION_ALIAS_ID";
    String KEY_CHANNEL_PT_TYPE = "PT_TYPE";

    //上报信息
    String DATATYPE = "dataType";
    /**
     * Game data keys in camelCase, unlike the snake_case field names that reportGameData actually
     * posts.
     */
    String SERVERID = "serverId";
    String SERVERNAME = "serverName";
    String ROLEID = "roleId";
    String ROLENAME = "roleName";
    String ROLELEVEL = "roleLevel";
    String BALANCE = "balance";
    String VIPLEVEL = "vipLevel";

    /**
     * Allowed values for the deviceform field. DataReportManager starts with the android value
     * until setDevicePlatform replaces it.
     */
    public static final String DEVICE_FORM_ANDROID = "android";
    public static final String DEVICE_FORM_YYB = "yyb";
    public static final String DEVICE_FORM_YINGHE = "yinghe";


    /**
     * 数据上报 签名key
     */
    String DATE_REPORT_KEY = "REPORT_SIGN_KEY_PLACEHOLDER";

    /**
     * 功能类型
     */
    int FEATURE_BBS = 1;            //论坛
    /**
     * The feature codes run from 1 to 7 and are passed to performFeature; the same code comes back
     * in performSuccess or performFail.
     */
    int FEATURE_GIFT = 2;           //礼包
    int FEATURE_USERCENTER = 3;     //用户中心
    int FEATURE_SERVICE = 4;        //客服中心
    int FEATURE_PROTECT = 5;        //权益保护
    int FEATURE_REALNAME_AUTH = 6;  //实名认证
    int FEATURE_BIND_PHONE = 7;     //绑定手机
}
