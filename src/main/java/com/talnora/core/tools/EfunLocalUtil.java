package com.talnora.core.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class EfunLocalUtil {

    /**
     * The host application's versionCode as text, "" when it cannot be read.
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Returning "" lets callers send the field empty rather than fail.
            return "";
        }
    }
}
