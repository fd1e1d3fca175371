package com.jalbenex.seaplus.base.sdk.impl;

import org.json.JSONObject;

/**
 * The answer of an API call or a dialog, on the main thread.
 */
public interface MolApiCallback {
	void onApiSuccess(JSONObject pResult);

	void onApiError(int pErrorCode, String pError);
}
