package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the payment provider's UPoint SMS code and inquiries, card check, secret key and card logo, served by StandInServer.
 */
public final class UPointApi {

    /** Answers the request and returns true when the path is one of this API's. */
    static boolean handle(String path, Map<String, String> params, HttpExchange ex) throws IOException {
        return false;
    }
}
