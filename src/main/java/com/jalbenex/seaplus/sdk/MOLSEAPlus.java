/*
 * Runs a game's purchases through one of two payment flows: each purchase method builds a request
 * from the instance's service id, secret key and language, stores it as the current request, and
 * starts it. onResume and onPause forward the host's lifecycle to the request started most
 * recently, and do nothing before the first purchase. adapt links each request's callbacks to the
 * caller's MOLSEAPlusListener. On success it adds the payment channel and wraps the JSON in a
 * ResultHolder, and it passes the other callbacks through unchanged. Each new purchase replaces
 * mRequest, so lifecycle calls after it reach only that newest request.
 */
package com.jalbenex.seaplus.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.base.sdk.Sdk;
import com.jalbenex.seaplus.base.sdk.impl.MolRequest;
import com.jalbenex.seaplus.prepaidcard.sdk2.PrepaidCard;
import com.jalbenex.seaplus.prepaidcard.sdk2.PrepaidCardRequest;
import com.jalbenex.seaplus.upoint.sdk.UPointRequest;

import org.json.JSONObject;

/**
 * The library's front for a game: a merchant's purchases by prepaid card (the web payment) and by
 * premium SMS (UPoint carrier billing).
 */
public class MOLSEAPlus {
	public enum PaymentChannel {
		PSMS, PREPAID_CARD
	}

	private final Context mContext;
	private final String mServiceId;
	private final String mSecretKey;
	private final Language mLanguage;
	/**
	 * The request started most recently. It stays null until a purchase and is read only by
	 * onResume and onPause.
	 */
	private MolRequest mRequest;

	public MOLSEAPlus(Context pContext, String pServiceId, String pSecretKey, Language pLanguage) {
		mContext = pContext;
		mServiceId = pServiceId;
		mSecretKey = pSecretKey;
		mLanguage = pLanguage;
	}

	/**
	 * This method is static and goes straight to Sdk, so it does not depend on any MOLSEAPlus
	 * instance or its settings.
	 */
	public static void enableTest(boolean pEnable) {
		Sdk.setTest(pEnable);
	}

	/**
	 * Charges the price to the phone's bill by SMS; empty mcc and mnc are read from the SIM.
	 */
	public void purchaseByPSMS(String pOrderId, String pUserId, String pPrice, String pMcc, String pMnc,
			MOLSEAPlusListener pListener) {
		// The operator name comes from the SIM. pMcc and pMnc are passed to the builder as the
		// caller gave them.
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// The order id fills two fields here: the partner transaction id and the item.
		mRequest = new UPointRequest.Builder(mContext).serviceId(mServiceId).secretKey(mSecretKey)
				.partnerTransactionId(pOrderId).operator(telephonyManager.getSimOperatorName())
				.amount(pPrice).item(pOrderId).mcc(pMcc).mnc(pMnc).language(mLanguage)
				.setOnRequestListener(adapt(PaymentChannel.PSMS, pListener)).build();
		// The request is stored in mRequest before it starts, so lifecycle calls made during the
		// flow reach it.
		mRequest.request();
	}

	/**
	 * Pays the order by a prepaid card that the user chooses.
	 */
	public void purchaseByPrepaidCard(String pUserId, String pOrderId, MOLSEAPlusListener pListener) {
		// This delegates with a null card and keeps the same user id and order id order as the
		// four-argument overload.
		purchaseByPrepaidCard(null, pUserId, pOrderId, pListener);
	}

	public void purchaseByPrepaidCard(PrepaidCard pPrepaidCard, String pUserId, String pOrderId,
			MOLSEAPlusListener pListener) {
		mRequest = new PrepaidCardRequest.Builder(mContext).serviceId(mServiceId).secretKey(mSecretKey)
				.userId(pUserId).orderId(pOrderId).forCard(pPrepaidCard).language(mLanguage)
				.setOnRequestListener(adapt(PaymentChannel.PREPAID_CARD, pListener)).build();
		mRequest.request();
	}

	public void onResume() {
		// This check covers the time before the first purchase, when no request exists yet.
		if (mRequest != null) {
			mRequest.onResume();
		}
	}

	public void onPause() {
		if (mRequest != null) {
			mRequest.onPause();
		}
	}

	/**
	 * The channel is captured here because the request's success callback carries only JSON, while
	 * MOLSEAPlusListener also expects the channel.
	 */
	private static IMolRequest.OnRequestListener adapt(final PaymentChannel pPaymentChannel,
			final MOLSEAPlusListener pListener) {
		return new IMolRequest.OnRequestListener() {
			@Override
			public void onRequestSuccess(JSONObject pJSONObject) {
				pListener.onRequestSuccess(pPaymentChannel, new ResultHolder(pJSONObject));
			}

			@Override
			public void onUserCancel() {
				pListener.onUserCancel();
			}

			@Override
			public void onRequestEvent(int pEventCode) {
				pListener.onRequestEvent(pEventCode);
			}

			@Override
			public void onRequestError(int pErrorCode, String pError) {
				pListener.onRequestError(pErrorCode, pError);
			}
		};
	}
}
