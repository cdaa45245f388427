/*
 * Holds the logged-in user set on GameUSDK; the tests see uid sent as uid and uname as
 * login_account.
 */
package com.game.usdk.model;

/**
 * 登录用户
 */
public class GameUser {
    private String uid;
    private String uname;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
