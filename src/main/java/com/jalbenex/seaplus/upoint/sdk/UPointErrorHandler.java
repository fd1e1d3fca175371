package com.jalbenex.seaplus.upoint.sdk;

import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;

/**
 * The messages of the UPoint API's refusals. Its status codes 401 to 408 are, in this order: number
 * blocked, quota exceeded, requests too frequent, wrong keyword, network not allowed, serial failed,
 * balance too low, unknown error (Resources 12 to 19). The SDK's own codes (303, 305, 306, 999) come
 * with their text.
 */
public class UPointErrorHandler extends ErrorHandler {
	@Override
	protected int getResourceId(int pErrorCode) {
		if (pErrorCode >= 401 && pErrorCode <= 408) {
			// Maps 401..408 onto 12..19, for example 405 to 16; other codes fall through to the
			// base handler.
			return pErrorCode - 401 + 12;
		}
		return super.getResourceId(pErrorCode);
	}
}
