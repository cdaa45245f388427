package com.game.usdk.listener;

/**
 * Result of performFeature. Success reports the feature number, and failure also carries a string
 * code.
 */
public interface GameUGoPageListener extends GameUBaseListener {
    /**
     * 执行功能的成功回调
     *
     * @param feature 功能类型
     * @see IData#FEATURE_BBS              = 1            论坛
     * @see IData#FEATURE_GIFT             = 2           礼包
     * @see IData#FEATURE_USERCENTER       = 3     用户中心
     * @see IData#FEATURE_SERVICE          = 4        客服中心
     * @see IData#FEATURE_PROTECT          = 5        权益保护
     * @see IData#FEATURE_REALNAME_AUTH    = 6  实名认证
     * @see IData#FEATURE_BIND_PHONE       = 7     绑定手机
     */
    void performSuccess(int feature);

    /**
     * 执行功能的失败回调
     */
    void performFail(int feature, String code);

}
