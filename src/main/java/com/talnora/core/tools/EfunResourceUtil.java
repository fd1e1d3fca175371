package com.talnora.core.tools;

import android.content.Context;

/**
 * Looks the SDK's resources up by name in the host application's package. A missing string gives
 * "", a missing id gives 0.
 */
public class EfunResourceUtil {

    public static String findStringByName(Context context, String name) {
        int id = findIdByName(context, name, "string");
        // getIdentifier gives 0 for a missing name; checking it first avoids the NotFoundException
        // that getString would throw.
        return id == 0 ? "" : context.getResources().getString(id);
    }

    public static int findDrawableIdByName(Context context, String name) {
        return findIdByName(context, name, "drawable");
    }

    public static int findColorIdByName(Context context, String name) {
        return findIdByName(context, name, "color");
    }

    private static int findIdByName(Context context, String name, String type) {
        // The lookup is in the host's package, so the SDK's resources must be merged into the app.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
