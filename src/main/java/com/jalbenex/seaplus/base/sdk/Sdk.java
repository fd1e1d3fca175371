package com.jalbenex.seaplus.base.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Library-wide switches.
 */
public class Sdk {
	/** The setting that replaces scheme, host and port of the library's server URLs, e.g. http://127.0.0.1:38080 */
	public static final String SERVER_PROPERTY = "seaplus.server";

	/** Indonesia, the only country of UPoint's carrier billing */
	private static final int MCC_INDONESIA = 510;
	private static final int MNC_TELKOMSEL = 10;

	private static boolean sTest;

	/**
	 * The URL as written, or, when the server setting is given, the same path and query on that server.
	 */
	public static String getServerUrl(String pUrl) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.isEmpty()) {
			return pUrl;
		}
		int path = pUrl.indexOf('/', pUrl.indexOf("://") + 3);
		return server + (path < 0 ? "" : pUrl.substring(path));
	}

	public static boolean isTest() {
		return sTest;
	}

	public static void setTest(boolean pTest) {
		sTest = pTest;
	}

	/**
	 * The SIM's operator as {mcc, mnc}, or null when there is no SIM that tells it.
	 */
	public static String[] getSimOperator(Context pContext) {
		TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager == null ? null : telephonyManager.getSimOperator();
		// An empty or short value means there is no SIM or it is not ready. "51010" gives {"510",
		// "10"}: the MNC is whatever follows the 3-digit MCC.
		if (operator == null || operator.length() < 5) {
			return null;
		}
		return new String[] {operator.substring(0, 3), operator.substring(3)};
	}

	/** UPoint bills every Indonesian operator; the caller names the operator. */
	public static boolean isSupportUPoint(int pMcc, int pMnc) {
		return pMcc == MCC_INDONESIA;
	}

	public static boolean isTelkomsel(int pMcc, int pMnc) {
		return pMcc == MCC_INDONESIA && pMnc == MNC_TELKOMSEL;
	}
}
