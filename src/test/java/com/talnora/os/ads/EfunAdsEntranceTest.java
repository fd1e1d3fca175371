/*
 * Checks that EfunAdsEntrance forwards its lifecycle and purchase calls to AppsFlyer, AdWords,
 * Chartboost and the Facebook AppEventsLogger, each of which records its calls in a static list.
 * setUp clears those lists and Chartboost's failure, so each test sees only its own calls.
 */
package com.talnora.os.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import standin.ads.AdWords;
import standin.ads.AppsFlyer;
import standin.ads.Chartboost;

@RunWith(RobolectricTestRunner.class)
public class EfunAdsEntranceTest {
    private Activity activity;
    private EfunAdsEntrance ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = EfunAdsEntrance.getInstance(activity);
        AppsFlyer.launches.clear();
        AdWords.conversions.clear();
        Chartboost.calls.clear();
        Chartboost.failure = null;
        AppEventsLogger.calls.clear();
    }

    @Test
    public void servicesAndPurchasesReachTheirStandIns() {
        // Together these four calls yield one AppsFlyer launch, one AdWords conversion and the
        // Chartboost sequence start, onDestroy, stopService.
        ads.efunS2SRunEvery(activity);
        ads.efunS2SResultRunOnlyOne(activity);
        ads.efunS2SonDestroy(activity);
        ads.efunS22onStopServic(activity, new Intent());
        // With a product id, the purchase is logged as a fb_mobile_purchase event with a parameter
        // Bundle; with only a price, it goes to logPurchase in USD.
        ads.efunFbLogPurchase(activity, "gem_60", "4.99");
        ads.efunFbLogPurchase(activity, "1.5");
        assertEquals(List.of(activity), AppsFlyer.launches);
        assertEquals(List.of(activity), AdWords.conversions);
        assertEquals(List.of("start", "onDestroy", "stopService"), Chartboost.calls);
        List<Object[]> fb = AppEventsLogger.calls;
        // The first Facebook record is activateApp, so the two purchases are entries 1 and 2, and
        // nothing else is recorded.
        assertArrayEquals(new Object[] {"activateApp", activity}, fb.get(0));
        assertArrayEquals(new Object[] {"logEvent", activity, "fb_mobile_purchase", 4.99},
                Arrays.copyOf(fb.get(1), 4));
        Bundle p = (Bundle) fb.get(1)[4];
        // The event parameters are one item, currency USD, content type product, and the product
        // id as content id.
        assertEquals("1 USD product gem_60", p.getString("fb_num_items") + " " + p.getString("fb_currency")
                + " " + p.getString("fb_content_type") + " " + p.getString("fb_content_id"));
        assertArrayEquals(new Object[] {"logPurchase", activity, new BigDecimal("1.5"), Currency.getInstance("USD")},
                fb.get(2));
        assertEquals(3, fb.size());
    }

    @Test
    public void chartboostFailuresAreSwallowedAndEmptyPurchasesDropped() {
        // Chartboost now throws on every call, yet each call is still recorded and no exception
        // reaches the test.
        Chartboost.failure = new IllegalStateException("down");
        ads.efunS2SRunEvery(activity);
        ads.efunS2SonDestroy(activity);
        ads.efunS22onStopServic(activity, new Intent());
        assertEquals(List.of("start", "onDestroy", "stopService"), Chartboost.calls);
        // An empty product id or price, a null activity or a null price is dropped, with no
        // Facebook call at all, not even activateApp.
        ads.efunFbLogPurchase(activity, "", "4.99");
        ads.efunFbLogPurchase(activity, "gem_60", "");
        ads.efunFbLogPurchase(null, "gem_60", "4.99");
        ads.efunFbLogPurchase(activity, null);
        assertTrue(AppEventsLogger.calls.isEmpty());
    }
}
