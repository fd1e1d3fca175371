package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment provider's web payment page and its result inquiry, served by StandInServer.
 * It knows one merchant account (SERVICE_ID, SECRET_KEY) and checks each signature with the client's
 * MD5 rule: the values of the non-empty parameters in sorted key order, then the secret key. The page
 * sends its commands as the real one does, by opening molsdk:// URLs. As a billing service it answers
 * unpaid (status 100) until a test's own call sets the order paid.
 */
public final class WebPayApi {
    public static final String SERVICE_ID = "demo-service";
    public static final String SECRET_KEY = "demo-secret";

    private static final String[] PAGE_KEYS = {"channel", "for", "orderid", "price", "sid", "uid", "v"};
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    /** The order counts as paid from now on. */
    public static void setPaid(String orderId) {
        PAID.add(orderId);
    }

    /** Answers the request and returns true when the path is one of this API's. */
    static boolean handle(String path, Map<String, String> params, HttpExchange ex) throws IOException {
        if ("/sdk_server/init.php".equals(path) && !params.containsKey("act")) {
            if (!signed(params, PAGE_KEYS)) {
                StandInServer.reply(ex, 403, "text/plain", "Invalid signature");
                return true;
            }
            String pay = "molsdk://Close?event=OnPurchaseResult&txid=" + txid(params);
            StandInServer.reply(ex, 200, "text/html; charset=utf-8", "<html><body><h3>Pay order " + params.get("orderid")
                    + " with " + params.get("channel") + "</h3>"
                    + "<script>function go(u){location.href=u;}</script>"
                    + "<button onclick=\"go('" + pay + "')\">Pay</button>"
                    + "<button onclick=\"go('molsdk://Close?event=OnEvent')\">Cancel</button></body></html>");
            return true;
        }
        if ("/sdk_server/inquiry.php".equals(path)) {
            String status = !signed(params, "orderid", "sid") ? "403" : PAID.contains(params.get("orderid")) ? "200" : "100";
            String message = "403".equals(status) ? "Invalid signature" : "200".equals(status) ? "Paid" : "Pending";
            StandInServer.reply(ex, 200, "application/json", "{\"status\":\"" + status + "\",\"message\":\"" + message
                    + "\",\"sid\":\"" + params.get("sid") + "\",\"orderid\":\"" + params.get("orderid")
                    + "\",\"txid\":\"" + txid(params) + "\"}");
            return true;
        }
        return false;
    }

    private static boolean signed(Map<String, String> params, String... sortedKeys) {
        return SERVICE_ID.equals(params.get("sid")) && StandInServer.signed(params, SECRET_KEY, sortedKeys);
    }

    /** The transaction id of the order's payment. */
    private static String txid(Map<String, String> params) {
        return "T" + StandInServer.md5(params.get("sid") + params.get("orderid")).substring(0, 12);
    }
}
