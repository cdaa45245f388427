/*
 * The DataReportManager singleton, GameUSDK and HttpTask's base are shared statics. setUp
 * therefore resets them all before every test, and a test that changes one must restore it. The
 * SDK's log lines, read back by awaitLog, show which callback ran for a request.
 */
package com.game.usdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.game.usdk.GameUSDK;
import com.game.usdk.interfaces.IData;
import com.game.usdk.model.GameUChannel;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUser;
import com.game.usdk.xutils.http.HttpTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Both reports through a report server on 127.0.0.1 that records each form and answers as set. */
@RunWith(RobolectricTestRunner.class)
public class DataReportManagerTest {
    /**
     * Filled on the server's thread and drained with poll timeouts, so a test waits for a request
     * without sleeping and gets null when none came.
     */
    private final LinkedBlockingQueue<Map<String, String>> forms = new LinkedBlockingQueue<>();
    /**
     * volatile because tests write these on their own thread while the handler reads them on the
     * server's thread.
     */
    private volatile int status = 200;
    private volatile String answer = "{\"code\":1,\"msg\":\"ok\",\"data\":\"\"}";
    private HttpServer server;
    private Activity activity;
    private final DataReportManager manager = DataReportManager.getInstance();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below for setServerBase.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/index.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
                // The limit of 2 keeps any further '=' inside the value; HttpTask always writes
                // key=value, so kv[1] exists.
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            // The query is stored beside the fields so a test can check that the URL kept
            // c=android_sdk after the base was swapped.
            form.put("query", exchange.getRequestURI().getQuery());
            forms.add(form);
            byte[] out = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        HttpTask.setServerBase("http://127.0.0.1:" + server.getAddress().getPort());

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        GameUSDK.getInstance().setAppId("1001");
        GameUSDK.getInstance().setSQGameId("2002");
        GameUSDK.getInstance().setPlatformId("3");
        GameUser user = new GameUser();
        user.setUid("u1");
        user.setUname("player");
        GameUSDK.getInstance().setGameUser(user);
        GameUChannel channel = new GameUChannel(activity);
        channel.c_game_id = "55";
        manager.setGameChannel(channel);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void reportGameDataPostsRoleEventWithChannelSignAndExtData() throws Exception {
        GameUGameData data = new GameUGameData();
        data.setDataType(1002);
        data.setZoneId("7");
        data.setRoleName("Hero");
        manager.reportGameData(activity, data);

        Map<String, String> form = forms.poll(10, TimeUnit.SECONDS);
        assertEquals("c=android_sdk", form.get("query"));
        assertEquals("1002", form.get("sid"));
        assertEquals("1001", form.get("game_id"));
        assertEquals("2002", form.get("sq_game_id"));
        assertEquals("55", form.get("sub_game_id"));
        assertEquals("u1", form.get("uid"));
        assertEquals("player", form.get("login_account"));
        assertEquals("7", form.get("zone_id"));
        assertEquals("Hero", form.get("role_name"));
        // These three come from the channel that setUp reads from the activity's assets, not from
        // anything this test sets.
        assertEquals("official", form.get("pt_code"));
        assertEquals("gameu", form.get("third_platform"));
        assertEquals("default", form.get("referer_param"));
        assertSigned(form);
        // extData is Base64, with no line breaks, over the UTF-8 JSON of the GameUGameData.
        JSONObject extData = JSON.parseObject(new String(Base64.decode(form.get("extData"), Base64.NO_WRAP), "UTF-8"));
        assertEquals(1002, extData.getIntValue("dataType"));
        assertEquals("Hero", extData.getString("roleName"));
        // Waits for the success callback too, so the answer is handled before the next test reuses
        // the singleton.
        awaitLog("reportGameData type:1002 ,callbackSuccess");
    }

    @Test
    public void reportDeviceInfoSendsReadingsChannelAndDeviceform() throws Exception {
        manager.reportDeviceInfo(activity);
        Map<String, String> form = forms.poll(10, TimeUnit.SECONDS);
        assertEquals(IData.DEVICE_FORM_ANDROID, form.get("deviceform"));
        assertEquals("2000", form.get("sid"));
        assertEquals("1001", form.get("gid"));
        assertEquals("55", form.get("sub_game_id"));
        assertEquals("a1b2c3", form.get("ueandroidid"));
        // androidid is the MD5 of the Android ID alone, md5("a1b2c3") here, while ueandroidid
        // carries the raw value.
        assertEquals(md5("a1b2c3"), form.get("androidid"));
        assertEquals("1", form.get("is_firstlaunch"));
        assertTrue(form.get("resolution").matches("\\d+x\\d+"));
        assertEquals("official", form.get("pt_code"));
        assertEquals("1", form.get("pt_type"));
        assertEquals("organic", form.get("referer_type"));
        assertTrue(JSON.parseObject(form.get("device_info")).containsKey("phone_model"));
        assertSigned(form);
        awaitLog("active data report success!ok");

        manager.setDevicePlatform(IData.DEVICE_FORM_YYB);
        manager.reportDeviceInfo(activity);
        Map<String, String> again = forms.poll(10, TimeUnit.SECONDS);
        // Restored before the asserts, so a failed assert cannot leave YYB on the shared manager
        // for later tests.
        manager.setDevicePlatform(IData.DEVICE_FORM_ANDROID);
        assertEquals(IData.DEVICE_FORM_YYB, again.get("deviceform"));
        // The activation code must stay the same across two reports from one install.
        assertEquals(form.get("activation_code"), again.get("activation_code"));
    }

    @Test
    public void typeOutsideTheSetIsDroppedWithoutRequest() throws Exception {
        GameUGameData data = new GameUGameData();
        data.setDataType(1005);
        manager.reportGameData(activity, data);
        // Waiting for the log first shows the event was handled; only then does the short poll
        // show that no form reached the server.
        awaitLog("错误的类型：1005");
        assertNull(forms.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void errorAnswerReachesOnError() {
        // The handler returns this with status 200, so code 0 reaches onError rather than
        // onNetError.
        answer = "{\"code\":0,\"msg\":\"sign error\"}";
        manager.reportDeviceInfo(activity);
        awaitLog("active data report onError! code:0,msg:sign error");
    }

    @Test
    public void badStatusAndRefusedConnectionReachOnNetError() {
        status = 500;
        manager.reportDeviceInfo(activity);
        awaitLog("active data report onNetError! msg:HTTP 500");
        // With the server gone the connection is refused, and the exception text reaches
        // onNetError.
        server.stop(0);
        manager.reportDeviceInfo(activity);
        awaitLog("active data report onNetError! msg:java.net.ConnectException");
    }

    private void assertSigned(Map<String, String> f) throws Exception {
        // The sign is MD5 over guid, app id 1001, sid, platform id 3, time and DATE_REPORT_KEY,
        // joined with no separator in that order.
        assertEquals(md5(f.get("guid") + "1001" + f.get("sid") + "3" + f.get("time") + IData.DATE_REPORT_KEY), f.get("sign"));
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    /** Runs the main looper, where HttpTask posts its callbacks, until the SDK logs the text. */
    private void awaitLog(String text) {
        // 500 rounds of about 20 ms cap the wait near 10 s; idle runs the callbacks HttpTask
        // posted to the main looper.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameUSDK")) {
                if (item.msg.contains(text)) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Lists every GameUSDK log line, so a failure shows which callback ran instead.
        throw new AssertionError("not logged: " + text + " in " + ShadowLog.getLogsForTag("GameUSDK"));
    }
}
