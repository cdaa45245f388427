/*
 * Holds the settings a game sets once before any report: the app id, the SQ game id, the platform
 * id and the logged-in user. The tests show the app id sent as game_id or gid, and the app id and
 * platform id both folded into each report's sign.
 */
package com.game.usdk;

import com.game.usdk.model.GameUser;

public class GameUSDK {
    private static GameUSDK instance = null;
    private String appId;
    private String SQGameId;
    private String platformId;
    private GameUser gameUser;

    private GameUSDK(){

    }

    public static GameUSDK getInstance(){
        if(instance == null){
            // Made on the first call; every later call returns this same object, so values set
            // anywhere are seen by every report.
            instance = new GameUSDK();
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSQGameId() {
        return SQGameId;
    }

    public void setSQGameId(String SQGameId) {
        this.SQGameId = SQGameId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public GameUser getGameUser() {
        return gameUser;
    }

    public void setGameUser(GameUser gameUser) {
        this.gameUser = gameUser;
    }
}
