/*
 * Reads the game's settings, each from a string resource found by name through
 * EfunResourceUtil.findStringByName. What comes back for a missing name depends on that utility.
 */
package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The game's settings, read from the string resources the game ships.
 */
public class EfunResConfiguration {

    public static String getGameCode(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunGameCode");
    }

    public static String getAppKey(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunAppKey");
    }

    public static String getEfunAppPlatform(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunAppPlatform");
    }

    /**
     * The resource name differs from the method name: "efunPayPreferredUrl".
     */
    public static String getEfunPayPreferredUrl(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunPayPreferredUrl");
    }
}
