package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the game platform's pay orders, served by StandInServer.
 */
public final class OrderApi {

    /** Answers the request and returns true when the path is one of this API's. */
    static boolean handle(String path, Map<String, String> params, HttpExchange ex) throws IOException {
        return false;
    }
}
