package com.talnora.core.tools;

import android.util.Log;

/**
 * Log wrapper of the channel SDK; the one-argument forms use the SDK's own tag.
 */
public class EfunLogUtil {
    private static final String TAG = "efun";

    public static void logD(String msg) {
        logD(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void logI(String msg) {
        logI(TAG, msg);
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * This has only a one-argument form, so warnings always use the SDK's tag.
     */
    public static void logW(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
