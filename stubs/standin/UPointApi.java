package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the payment provider's UPoint SMS code and inquiries, card check, secret key and card logo, served by StandInServer.
 * One service account whose secret key is SECRET: the secret-key call serves it, and each signature is checked with it (a bad
 * one is refused). As billing it answers unpaid (inquiry status 100, card check 100) unless the test has called setPaid with
 * the partner transaction id or the card check's ref id.
 */
public final class UPointApi {
    public static final String SECRET = WebPayApi.SECRET_KEY;
    private static final String SHORTCODE = "99899";
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    public static void setPaid(String id) {
        PAID.add(id);
    }

    /** Answers the request and returns true when the path is one of this API's. */
    static boolean handle(String path, Map<String, String> params, HttpExchange ex) throws IOException {
        String txId = params.get("p_txid");
        switch (path) {
            case "/sdk_server/init.php":
                if (!"getcode".equals(params.get("act"))) {
                    return false;
                }
                json(ex, !signed(params, "act", "amount", "item", "msisdn", "operator", "p_txid", "service_id")
                        ? "\"status\":\"400\",\"message\":\"Invalid signature\""
                        : "\"status\":\"200\",\"sms_code\":\"UP " + txId + "\",\"shortcode\":\"" + SHORTCODE + "\"");
                return true;
            case "/upoint/inquiry.php":
            case "/android-lab/dev/usdk/returnDR.php":
                json(ex, !signed(params, "p_txid", "service_id") ? "\"status\":\"400\",\"message\":\"Invalid signature\""
                        : "\"status\":\"" + (PAID.contains(txId) ? "200" : "100") + "\",\"p_txid\":\"" + txId + "\"");
                return true;
            case "/prepaidcard/verify.php":
                TreeSet<String> keys = new TreeSet<>(params.keySet());
                keys.remove("sig");
                json(ex, !signed(params, keys.toArray(new String[0])) ? "\"status\":\"103\",\"message\":\"Invalid Signature\""
                        : PAID.contains(params.get("ref_id")) ? "\"status\":\"000\",\"ref_id\":\"" + params.get("ref_id") + "\""
                        : "\"status\":\"100\",\"message\":\"PIN not accepted\"");
                return true;
            case "/android-lab/sample/usdk/getsig.php":
                json(ex, "\"secret\":\"" + SECRET + "\"");
                return true;
            case "/cashcard/logo.png":
                BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                StandInServer.reply(ex, 200, "image/png", png.toByteArray());
                return true;
            default:
                return false;
        }
    }

    private static boolean signed(Map<String, String> params, String... keys) {
        return StandInServer.signed(params, SECRET, keys);
    }

    private static void json(HttpExchange ex, String members) throws IOException {
        StandInServer.reply(ex, 200, "application/json", "{" + members + "}");
    }
}
