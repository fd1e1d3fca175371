package com.talnora.invite.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class ConfigUtils {

    /**
     * The invite API's base address from the efunInviteUrl setting; it ends in "/" so an API name
     * can be appended.
     */
    public static String getConfigedInviteUrl(Context context) {
        // A missing efunInviteUrl setting gives an empty string, not null.
        return EfunResourceUtil.findStringByName(context, "efunInviteUrl");
    }
}
