package com.facebook;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's entry class: records the context each sdkInitialize call is given.
 */
public final class FacebookSdk {
    public static final List<Context> initialized = new ArrayList<>();

    public static void sdkInitialize(Context context) {
        // Only records here; the real call sets up the SDK.
        initialized.add(context);
    }
}
