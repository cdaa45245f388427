/*
 * Carries one in-game event that the game fills through setters and hands to
 * DataReportManager.reportGameData. Every value but dataType is a String kept as given, with no
 * parsing or checks, and a field that is never set stays null. The tests show dataType sent as the
 * form's sid, zoneId as zone_id and roleName as role_name. The whole object is also sent as JSON
 * under extData, keyed by getter names such as dataType and roleName.
 */
package com.game.usdk.model;

/**
 * 游戏数据，由游戏填写后上报
 */
public class GameUGameData {
    /**
     * Decides whether the event is sent at all: the tests send 1001, 1002 and 1004, while 1005 is
     * logged as a wrong type and makes no request.
     */
    private int dataType;
    private String zoneId;
    private String zoneName;
    private String roleId;
    private String roleName;
    /**
     * Times, levels, coins and prices are Strings too, so the game picks their format, and nothing
     * here does arithmetic or range checks on them.
     */
    private String roleCTime;
    private String roleLevelMTime;
    private String roleLevel;
    /**
     * The extData keys come from getter names, so renaming getRoleBronLevel or getTotleCoin
     * changes the JSON the server receives.
     */
    private String roleBronLevel;
    private String roleType;
    private String vipLevel;
    private String partyName;
    private String totleCoin;
    private String remainCoin;
    private String consumeCoin;
    private String consumeTime;
    private String productId;
    private String productName;
    private String productPrice;
    private String power;
    private String ranking;
    private String powerChangeTime;

    /**
     * An int that defaults to 0, so an object whose type was never set carries 0.
     */
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleBronLevel() {
        return roleBronLevel;
    }

    public void setRoleBronLevel(String roleBronLevel) {
        this.roleBronLevel = roleBronLevel;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getTotleCoin() {
        return totleCoin;
    }

    public void setTotleCoin(String totleCoin) {
        this.totleCoin = totleCoin;
    }

    public String getRemainCoin() {
        return remainCoin;
    }

    public void setRemainCoin(String remainCoin) {
        this.remainCoin = remainCoin;
    }

    public String getConsumeCoin() {
        return consumeCoin;
    }

    public void setConsumeCoin(String consumeCoin) {
        this.consumeCoin = consumeCoin;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getPowerChangeTime() {
        return powerChangeTime;
    }

    public void setPowerChangeTime(String powerChangeTime) {
        this.powerChangeTime = powerChangeTime;
    }
}
