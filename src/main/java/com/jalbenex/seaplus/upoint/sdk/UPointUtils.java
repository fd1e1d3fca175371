package com.jalbenex.seaplus.upoint.sdk;

final class UPointUtils {
	/**
	 * An Indonesian mobile number in the local form: 08 and 8 to 11 more digits (the SDK puts 62 for
	 * the leading 0).
	 */
	static boolean checkMobileNumberFormat(String pMsisdn) {
		// matches tests the whole string: 10 to 13 digits in all, for example 081234567890.
		return pMsisdn != null && pMsisdn.matches("08\\d{8,11}");
	}
}
