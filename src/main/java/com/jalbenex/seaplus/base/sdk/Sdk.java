package com.jalbenex.seaplus.base.sdk;

/**
 * Library-wide switches.
 */
public class Sdk {
	/** The setting that replaces scheme, host and port of the library's server URLs, e.g. http://127.0.0.1:38080 */
	public static final String SERVER_PROPERTY = "seaplus.server";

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
}
