package com.jalbenex.seaplus.sdk;

import org.json.JSONObject;

/**
 * The result of a successful purchase, as the provider answered it.
 */
public class ResultHolder {
	/**
	 * Kept as given, not copied; getResult hands back that same object.
	 */
	private final JSONObject mResult;

	public ResultHolder(JSONObject pResult) {
		mResult = pResult;
	}

	public JSONObject getResult() {
		return mResult;
	}
}
