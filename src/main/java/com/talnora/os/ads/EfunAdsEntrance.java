/*
 * Forwards app lifecycle events to helpers in AdvertUtil and logs purchases as Facebook app
 * events. getInstance hands out one shared instance that holds no state. The every-start call
 * invokes the AdsAppflyer and AdsChartboost helpers, and the once-only call invokes AdsFacebook
 * and AdsAdwords. The destroy and stop-service calls reach only AdsChartboost, and exceptions from
 * AdsChartboost are printed, not thrown.
 */
package com.talnora.os.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.tools.EfunLogUtil;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class EfunAdsEntrance {
	
	private static EfunAdsEntrance efunAdsEntrance;
	/**
	 * Creates the instance on the first call; the context argument is never used.
	 */
	public static EfunAdsEntrance getInstance(Context context)
	{
		if(efunAdsEntrance == null){ 
			efunAdsEntrance = new EfunAdsEntrance();
		}
		return efunAdsEntrance;
	}

	public void efunGAonReceive(Context context, Intent intent){
		EfunLogUtil.logD("ads", "efunGAonReceive");
		//doNotThing!!
	}

	/**
	 * S2S 每次启动都执行
	 * @param context
	 */
	public void efunS2SRunEvery(Context context) {
		EfunLogUtil.logD("ads", "efunS2SRunEvery");
		// This call is outside the try, so an exception from it propagates and skips the
		// AdsChartboost init.
		AdvertUtil.AdsAppflyer.appFlyer(context);
			try {
				AdvertUtil.AdsChartboost.init();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	/**
	 * S2S -----onDestroy()
	 * @param context
	 */
	public void efunS2SonDestroy(Context context)
	{
		EfunLogUtil.logD("ads", "efunS2SonDestroy");
			try {
				AdvertUtil.AdsChartboost.destory();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	/**
	 * 用来关闭service
	 * @param context
	 * @param intent
	 */
	public void efunS22onStopServic(Context context, Intent intent)
	{
		Log.e("ads", "efunS22onStopServic");
		EfunLogUtil.logD("ads", "efunGAonReceive");
		try {
			AdvertUtil.AdsChartboost.stopService();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only logs; the intent and number arguments are unused.
	 */
	public void efunOnlyOnceForADS(Context context, Intent intent,int number)
	{
		EfunLogUtil.logD("ads", "efunOnlyOnceForADS");
	}
	public void efunS2SResultRunOnlyOne(Context context)
	{
		EfunLogUtil.logD("ads", "efunS2SResultRunOnlyOne");
		//要把脸书放在初始化
		AdvertUtil.AdsFacebook.facebook(context);
		AdvertUtil.AdsAdwords.Adwords(context);
	}
	
	/**
	 * 
	 * @Description 只有fb才写
	 * @param   productID 游戏定义的道具ID
	 * @param  price 支付的价格
	 */
	public void efunFbLogPurchase(Activity activity, String productID, String price)
	{
			EfunLogUtil.logD("productID:"+productID+" ===price:"+price);
			
			// The debug line above still runs; only the event is skipped when any input is
			// missing.
			if(activity == null || TextUtils.isEmpty(productID) ||  TextUtils.isEmpty(price))
				return;
			
			Bundle parameters = new Bundle();
			// The event always reports one item in USD, with the product ID as content ID;
			// Double.valueOf turns "1.99" into 1.99 and throws NumberFormatException on a
			// non-numeric price.
			parameters.putString("fb_num_items", "1");
			parameters.putString("fb_currency", "USD");
			parameters.putString("fb_content_type", "product");
			parameters.putString("fb_content_id", productID);
			AppEventsLogger logger = AppEventsLogger.newLogger(activity);
			logger.logEvent("fb_mobile_purchase", Double.valueOf( price),
			    parameters);
	}
	
	/**
	 * 
	 * @Description 只有fb才写
	 * @param  price 支付的价格
	 */
	public void efunFbLogPurchase(Activity activity, String price)
	{
			EfunLogUtil.logD(" ===price:"+price);
			
			if(activity == null ||  TextUtils.isEmpty(price))
				return;

			AppEventsLogger logger = AppEventsLogger.newLogger(activity);
			// Uses the SDK's purchase call instead of a custom event: "4.99" becomes BigDecimal
			// 4.99 through Double, and a non-numeric price throws NumberFormatException.
			logger.logPurchase(BigDecimal.valueOf(Double.valueOf(price)), Currency.getInstance("USD"));
	}
	
}
