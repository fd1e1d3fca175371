package standin.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Chartboost ad service: records each call by name; while a test has set failure,
 * each call throws it after being recorded, as a failing service would.
 */
public final class Chartboost {
    public static final List<String> calls = new ArrayList<>();
    public static RuntimeException failure;

    public static void start() {
        record("start");
    }

    public static void onDestroy() {
        record("onDestroy");
    }

    public static void stopService() {
        record("stopService");
    }

    private static void record(String call) {
        calls.add(call);
        if (failure != null) {
            throw failure;
        }
    }
}
