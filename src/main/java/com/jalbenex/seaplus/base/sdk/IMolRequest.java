package com.jalbenex.seaplus.base.sdk;

import org.json.JSONObject;

/**
 * A payment request: request() starts it, stopRequest() ends its waiting and closes its screens.
 */
public interface IMolRequest {
	void request();

	void stopRequest();

	/**
	 * The outcome of a request, always reported on the main thread.
	 */
	interface OnRequestListener {
		void onRequestSuccess(JSONObject pJSONObject);

		void onUserCancel();

		/** Not final: 202 charging (the waiting time ended without a result), 203 charging in background. */
		void onRequestEvent(int pEventCode);

		/**
		 * pError is the message for pErrorCode, already mapped by the request's error handler.
		 */
		void onRequestError(int pErrorCode, String pError);
	}
}
