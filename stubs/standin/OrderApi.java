package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the game platform's pay orders, served by StandInServer: an order for a known game with
 * its user, server and remark gets code "0000" and an order id computed from them; any other gets an
 * error code and the reason in info. It keeps the last order's parameters.
 */
public final class OrderApi {
    private static final String GAME_CODE = "thgame";
    /** The parameters of the last order asked for. */
    public static Map<String, String> lastOrder;

    static boolean handle(String path, Map<String, String> params, HttpExchange ex) throws IOException {
        if (!path.endsWith("/easy2Pay_payClientOrderV2.shtml")) {
            return false;
        }
        lastOrder = params;
        JSONObject answer = new JSONObject();
        try {
            String refusal = refusal(params);
            if (refusal == null) {
                answer.put("code", "0000").put("info", "ok").put("efunOrderId", "EF" + StandInServer.md5(
                        params.get("gameCode") + params.get("userId") + params.get("remark")).substring(0, 16));
            } else {
                answer.put("code", "1001").put("info", refusal);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StandInServer.reply(ex, 200, "application/json", answer.toString());
        return true;
    }

    private static String refusal(Map<String, String> params) {
        if (!GAME_CODE.equals(params.get("gameCode"))) {
            return "unknown game";
        }
        for (String key : new String[] {"userId", "serverCode", "remark"}) {
            if (params.get(key) == null || params.get(key).isEmpty() || "null".equals(params.get(key))) {
                return "missing " + key;
            }
        }
        if ("CASHCARD".equals(params.get("channel"))) {
            return Arrays.asList("", "12call", "truemoney", "dtachappy", "molpoints").contains(params.get("operator"))
                    ? null : "unknown card";
        }
        try {
            return Double.parseDouble(params.get("gamePay")) > 0 ? null : "invalid amount";
        } catch (RuntimeException e) {
            return "invalid amount";
        }
    }
}
