package com.jalbenex.seaplus.sdk;

/**
 * The end, and the events, of a purchase made through MOLSEAPlus.
 */
public interface MOLSEAPlusListener {
	/**
	 * pPaymentChannel tells whether the order went by PSMS or by prepaid card.
	 */
	void onRequestSuccess(MOLSEAPlus.PaymentChannel pPaymentChannel, ResultHolder pResultHolder);

	void onRequestEvent(int pEventCode);

	void onRequestError(int pErrorCode, String pError);

	void onUserCancel();
}
