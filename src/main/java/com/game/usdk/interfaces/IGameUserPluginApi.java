package com.game.usdk.interfaces;

import android.content.Context;

import com.game.usdk.listener.GameUExitListener;
import com.game.usdk.listener.GameUGoPageListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameULogoutListener;
import com.game.usdk.model.GameUGameData;

/**
 * GameUSDK用户体系
 */

public interface IGameUserPluginApi extends IActivityCallbackApi{

    /**
     * Type tag for the user-system plugin. Implementations also get every Activity lifecycle
     * callback through IActivityCallbackApi, so the host has to forward them. performFeature
     * expects one of the IData FEATURE_ values and a listener that is set.
     */
    int PLUGIN_TYPE = 1;

    /**
     * 初始化
     * @param activity
     * @param listener
     */
    void init(Context activity, GameUInitListener listener);

    /**
     * 登录
     * @param activity
     * @param listener
     */
    void login(Context activity, GameULoginListener listener);

    /**
     * 注销
     * @param activity
     * @param listener
     */
    void logout(Context activity, GameULogoutListener listener);

    /**
     * 数据上报
     * @param gameData
     */
    void reportData(GameUGameData gameData);

    /**
     * 退出
     * @param activity
     * @param listener
     */
    void exit(Context activity, GameUExitListener listener);

    /**
     * 提交兑换码
     * @param giftCode 礼包兑换码
     */
    void postGiftCode(String giftCode);

    /**
     * 防沉迷查询
     */
    void queryAntiAddiction();

    /**
     * 实名认证
     */
    void realNameRegister();

    /**
     * 进入特定功能页面
     *
     * @param feature  功能类型
     * @param listener 执行功能结果的回调，一定要设置
     * @see FEATURE_BBS              = 1            论坛
     * @see FEATURE_GIFT             = 2           礼包
     * @see FEATURE_USERCENTER       = 3     用户中心
     * @see FEATURE_SERVICE          = 4        客服中心
     * @see FEATURE_PROTECT          = 5        权益保护
     * @see FEATURE_REALNAME_AUTH    = 6  实名认证
     * @see FEATURE_BIND_PHONE       = 7     绑定手机
     */
    void performFeature(int feature, GameUGoPageListener listener);


}
