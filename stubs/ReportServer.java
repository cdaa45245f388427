/*
 * Stand-in for the report server (https://api.report.example/index.php?c=android_sdk), which
 * can't be had here. It takes the SDK's form POST, checks sign = MD5(guid+gid+sid+pid+time+key),
 * prints each report it accepts as one line (extData decoded from Base64) and answers in the JSON
 * that HttpTask parses. Run: java -cp target/classes stubs/ReportServer.java PORT
 */
import com.game.usdk.interfaces.IData;
import com.game.usdk.xutils.http.HttpTask;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public class ReportServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/index.php", exchange -> {
            Map<String, String> form = new TreeMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String answer;
            if (!"POST".equals(exchange.getRequestMethod()) || !"c=android_sdk".equals(exchange.getRequestURI().getQuery())) {
                answer = "{\"code\":-1,\"msg\":\"unknown request\"}";
            } else if (md5(form.get("guid") + form.get("gid") + form.get("sid") + form.get("pid") + form.get("time")
                    + IData.DATE_REPORT_KEY).equals(form.get("sign"))) {
                String ext = form.getOrDefault("extData", "");
                form.put("extData", new String(Base64.getDecoder().decode(ext), StandardCharsets.UTF_8));
                System.out.println("accepted sid=" + form.get("sid") + " " + form);
                answer = "{\"code\":" + HttpTask.CODE_SUCCESS + ",\"msg\":\"ok\",\"data\":\"\"}";
            } else {
                System.out.println("refused sid=" + form.get("sid") + ": sign error");
                answer = "{\"code\":0,\"msg\":\"sign error\"}";
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.out.println("report server stand-in on http://127.0.0.1:" + port + "/index.php?c=android_sdk");
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
