/*
 * Sends nothing, unlike Facebook's logger: calls only go into the static calls list, shared by all
 * loggers.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Stand-in for Facebook's app events logger: records each call as {method, context, arguments...}
 * in calls instead of sending it.
 */
public final class AppEventsLogger {
    public static final List<Object[]> calls = new ArrayList<>();
    private final Context context;

    private AppEventsLogger(Context context) {
        this.context = context;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public static void activateApp(Context context) {
        calls.add(new Object[] {"activateApp", context});
    }

    public void logEvent(String eventName, Bundle parameters) {
        calls.add(new Object[] {"logEvent", context, eventName, parameters});
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        calls.add(new Object[] {"logEvent", context, eventName, valueToSum, parameters});
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        calls.add(new Object[] {"logPurchase", context, purchaseAmount, currency});
    }
}
