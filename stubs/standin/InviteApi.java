package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the game platform's invite config and share-award claims, served by StandInServer.
 */
public final class InviteApi {
    /** The game's app key, the same secret as efunAppKey in res/values/config.xml. */
    private static final String APP_KEY = "3f6c1d2a9b7e4c58";

    /** Answers the request and returns true when the path is one of this API's. */
    static boolean handle(String path, Map<String, String> params, HttpExchange ex) throws IOException {
        if (path.equals("/invite/sh_shareAwards.shtml")) {
            shareAward(params, ex);
            return true;
        }
        if (path.equals("/invite/share") || path.equals("/invite/fans") || path.equals("/invite/jump")) {
            page(path.substring("/invite/".length()), params, ex);
            return true;
        }
        if (path.equals("/dynamic/getInviteConfig.shtml") || path.equals("/dynamic_spare/getInviteConfig.shtml")) {
            inviteConfig(params, ex);
            return true;
        }
        return false;
    }

    /**
     * The invite config of the game asked about: open on Android for this project's package, no
     * version under store review, and share, like and jump pages named after the game and type.
     */
    private static void inviteConfig(Map<String, String> p, HttpExchange ex) throws IOException {
        String page = "http://" + ex.getRequestHeaders().getFirst("Host") + "/invite/";
        String query = "?gameCode=" + p.get("gameCode") + "&type=" + p.get("type");
        StandInServer.reply(ex, 200, "application/json", json("code", "1000", "appPlatform", "android",
                "packageName", "com.talnora.sdk", "reviewVersion", "", "testUsers", "",
                "fbShareContent", "Come and play " + p.get("gameCode") + " with me!", "fbShareUrl", page + "share" + query,
                "fbLikeUrl", page + "fans" + query, "jumpUrl", page + "jump" + query));
    }

    /** The game's share, fan or jump page that the config hands out: a plain page naming the game and type. */
    private static void page(String kind, Map<String, String> p, HttpExchange ex) throws IOException {
        String title = p.get("gameCode") + " " + kind + " page (" + p.get("type") + ")";
        StandInServer.reply(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    /**
     * Checks the claim's signature md5(appKey + timestamp + activityCode + gameCode + userid) and
     * answers code 1000 with a reward code (when isSerial is 1) and a message naming the role (when
     * isQueryRoleId is 1) or the user; a bad signature gets 403 and no JSON.
     */
    private static void shareAward(Map<String, String> p, HttpExchange ex) throws IOException {
        String sign = StandInServer.md5(APP_KEY + p.get("timestamp") + p.get("activityCode") + p.get("gameCode")
                + p.get("userid"));
        if (!sign.equals(p.get("signature"))) {
            StandInServer.reply(ex, 403, "text/plain", "bad signature");
            return;
        }
        String rewardCode = "1".equals(p.get("isSerial")) ? p.get("activityCode") + "-" + p.get("roleid") : "";
        String to = "1".equals(p.get("isQueryRoleId")) ? "role " + p.get("roleid") : "user " + p.get("userid");
        String message = p.get("type") + " share reward sent to " + to + " on server " + p.get("serverCode") + " ("
                + p.get("language") + ")";
        StandInServer.reply(ex, 200, "application/json", json("code", "1000", "rewardCode", rewardCode,
                "message", message));
    }

    /** A flat JSON object of the given names and values. */
    private static String json(String... pairs) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append(i == 0 ? "\"" : ",\"").append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
        }
        return sb.append('}').toString();
    }
}
