package com.jalbenex.seaplus.tool.connection.handler;

import com.jalbenex.seaplus.base.sdk.impl.Resources;

/**
 * Turns an error code into the message the user sees, in the current language. The transport
 * codes are the library's own; a subclass adds the codes of its API's answers.
 */
public class ErrorHandler {
	/** No network is connected. */
	public static final int NO_INTERNET_CONNECTION = 0xFFFF00;
	/** The server answered with an HTTP status other than 200, or with a body that is not JSON. */
	public static final int HTTP_RESPONSE_NOT_HTTP_OK = 0xFFFF01;
	/** The server could not be reached or did not answer in time; worth another try. */
	public static final int CONNECTION_FAILED = 0xFFFF03;
	/** The waiting for the payment's result ended without one. */
	public static final int TIMEOUT = 0xFFFF04;

	/**
	 * A code without a message of its own keeps the caller's text; for example, 999 returns pError
	 * unchanged here.
	 */
	public String getError(int pErrorCode, String pError) {
		int resourceId = getResourceId(pErrorCode);
		return resourceId < 0 ? pError : Resources.getString(resourceId);
	}

	/**
	 * The id in Resources of the code's message, or -1 to keep the text given with the code.
	 */
	protected int getResourceId(int pErrorCode) {
		// The transport codes start at 0xFFFF00, far above HTTP statuses and API codes such as
		// 401, so subclasses can add cases without clashes.
		switch (pErrorCode) {
			case NO_INTERNET_CONNECTION:
				return 10;
			case HTTP_RESPONSE_NOT_HTTP_OK:
			// Both failures show the same message.
			case CONNECTION_FAILED:
				return 11;
			case TIMEOUT:
				return 8;
			default:
				return -1;
		}
	}
}
