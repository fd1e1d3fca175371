package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the game platform's invite config and share-award claims, served by StandInServer.
 */
public final class InviteApi {

    /** Answers the request and returns true when the path is one of this API's. */
    static boolean handle(String path, Map<String, String> params, HttpExchange ex) throws IOException {
        return false;
    }
}
