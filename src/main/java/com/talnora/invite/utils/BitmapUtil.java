package com.talnora.invite.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class BitmapUtil {

    /** The id of the drawable of that name, 0 when missing. */
    public static int createDrawable(Context context, String name) {
        // Looked up in the host app's package, like every SDK resource.
        return EfunResourceUtil.findDrawableIdByName(context, name);
    }
}
