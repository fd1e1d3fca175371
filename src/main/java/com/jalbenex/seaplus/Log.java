package com.jalbenex.seaplus;

/**
 * Debug log of the payment library, under one tag.
 */
public class Log {
	private static final String TAG = "SEAPlus";

	public static void d(String pMessage) {
		// String.valueOf logs a null message as "null", because Android's Log.d throws on a null
		// message.
		android.util.Log.d(TAG, String.valueOf(pMessage));
	}
}
