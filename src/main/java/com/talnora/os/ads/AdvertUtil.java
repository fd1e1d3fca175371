package com.talnora.os.ads;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import standin.ads.AdWords;
import standin.ads.AppsFlyer;
import standin.ads.Chartboost;

/**
 * Thin wrappers over the ad and attribution services: AppsFlyer on every start, the Chartboost
 * life cycle, and the Facebook activation and AdWords conversion once per install.
 */
public class AdvertUtil {

	public static class AdsAppflyer {
		public static void appFlyer(Context context) {
			AppsFlyer.trackAppLaunch(context);
		}
	}

	public static class AdsChartboost {
		public static void init() {
			Chartboost.start();
		}

		/**
		 * Goes with init(); call it when the host's activity is destroyed.
		 */
		public static void destory() {
			Chartboost.onDestroy();
		}

		public static void stopService() {
			Chartboost.stopService();
		}
	}

	public static class AdsFacebook {
		public static void facebook(Context context) {
			// Call once per install; the wrapper keeps no record of having run.
			AppEventsLogger.activateApp(context);
		}
	}

	public static class AdsAdwords {
		public static void Adwords(Context context) {
			// Once per install as well; nothing here stops a repeat call.
			AdWords.reportConversion(context);
		}
	}
}
