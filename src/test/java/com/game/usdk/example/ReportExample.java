/*
 * Sets up GameUSDK and a GameUChannel the way a game would, then sends one device report and four
 * role events through DataReportManager. HttpTask answers on worker threads but posts its
 * callbacks to the main looper, which Robolectric does not run on its own. The method therefore
 * ends by idling that looper until enough SDK log lines have appeared.
 */
package com.game.usdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.game.usdk.GameUSDK;
import com.game.usdk.manager.DataReportManager;
import com.game.usdk.model.GameUChannel;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUser;
import com.game.usdk.xutils.http.HttpTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * What a game does: set up the SDK, send the device report and some role events to the report
 * server at -Dreport.url (default http://127.0.0.1:8080), and print the SDK's log. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        HttpTask.setServerBase(System.getProperty("report.url", "http://127.0.0.1:8080"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fixed Android ID, so every run sends the same ueandroidid and androidid.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        GameUSDK.getInstance().setAppId("1001");
        GameUSDK.getInstance().setSQGameId("2002");
        GameUSDK.getInstance().setPlatformId("3");
        GameUser user = new GameUser();
        user.setUid("10086");
        user.setUname("player1");
        GameUSDK.getInstance().setGameUser(user);
        GameUChannel channel = new GameUChannel(activity);
        channel.c_game_id = "55";
        // The reports read the channel back from the manager, so it must be set before the first
        // report.
        DataReportManager.getInstance().setGameChannel(channel);

        DataReportManager.getInstance().reportDeviceInfo(activity);
        // 1001 create role, 1002 enter server, 1004 level up; 1005 is dropped by the SDK.
        for (int type : new int[] {1001, 1002, 1004, 1005}) {
            GameUGameData data = new GameUGameData();
            data.setDataType(type);
            data.setZoneId("1");
            data.setZoneName("S1");
            data.setRoleId("r1");
            data.setRoleName("Hero");
            data.setRoleLevel(type == 1004 ? "2" : "1");
            DataReportManager.getInstance().reportGameData(activity, data);
        }
        // The answers arrive on the main looper: run it until all four have come back.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("GameUSDK").size() < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
