package com.jalbenex.seaplus.base.sdk.impl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;

import org.json.JSONObject;

/**
 * The base of the payment requests. request() runs onRequest in the request's language; the
 * outcome goes through the update methods to the listener, always on the main thread.
 */
public abstract class MolRequest implements IMolRequest {
	private Context mContext;
	private Language mLanguage = Language.EN;
	private ErrorHandler mErrorHandler;
	private IMolRequest.OnRequestListener mOnRequestListener;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressDialog mProgressDialog;

	protected MolRequest(Context pContext) {
		mContext = pContext;
	}

	public abstract MolRequest onRequest(Context pContext);

	@Override
	public void request() {
		Resources.setLanguage(mLanguage);
		// The language is set first, so the request's Resources strings come in it.
		onRequest(getContext());
	}

	@Override
	public void stopRequest() {
	}

	/** Told when the host activity pauses; a request with a page pauses it. */
	public void onPause() {
	}

	public void onResume() {
	}

	public Context getContext() {
		return mContext;
	}

	public Language getLanguage() {
		return mLanguage;
	}

	protected void setLanguage(Language pLanguage) {
		mLanguage = pLanguage;
	}

	protected void setOnRequestListener(IMolRequest.OnRequestListener pOnRequestListener) {
		mOnRequestListener = pOnRequestListener;
	}

	protected void setErrorHandler(ErrorHandler pErrorHandler) {
		mErrorHandler = pErrorHandler;
	}

	/** The user's message for the code: the error handler's, else pError. */
	protected String getError(int pErrorCode, String pError) {
		// A null handler passes pError through unchanged.
		return mErrorHandler == null ? pError : mErrorHandler.getError(pErrorCode, pError);
	}

	protected void showProgress() {
		// Any earlier dialog is closed first, so at most one is shown.
		hideProgress();
		// Indeterminate and not cancelable: back does not close it, only hideProgress does.
		mProgressDialog = ProgressDialog.show(mContext, null, Resources.getString(6), true, false);
	}

	protected void hideProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	protected void updateSuccess(final JSONObject pJSONObject) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The request reacts before the listener hears of the outcome.
				onUpdateSuccess(pJSONObject);
				if (mOnRequestListener != null) {
					mOnRequestListener.onRequestSuccess(pJSONObject);
				}
			}
		});
	}

	protected void updateError(final int pErrorCode, final String pError) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The request gets the raw pError; the listener gets the error handler's message.
				onUpdateError(pErrorCode, pError);
				if (mOnRequestListener != null) {
					mOnRequestListener.onRequestError(pErrorCode, getError(pErrorCode, pError));
				}
			}
		});
	}

	protected void updateUserCancel() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (mOnRequestListener != null) {
					mOnRequestListener.onUserCancel();
				}
			}
		});
	}

	protected void updateEvent(final int pEventCode) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (mOnRequestListener != null) {
					mOnRequestListener.onRequestEvent(pEventCode);
				}
			}
		});
	}

	/** The waiting for the result ended without one: reported as an error, so the caller's order ends. */
	protected void updateTimeout() {
		// Uses ErrorHandler.TIMEOUT, so the listener sees a failure rather than an event.
		updateError(ErrorHandler.TIMEOUT, Resources.getString(8));
	}

	/** Called before the listener hears of the success; the request's own reaction, e.g. a message. */
	protected void onUpdateSuccess(JSONObject pJSONObject) {
	}

	/** Called before the listener hears of the error; the request's own reaction, e.g. a message. */
	protected void onUpdateError(int pErrorCode, String pError) {
	}

	private void runOnMainThread(Runnable pRunnable) {
		// On the main thread the runnable runs at once, before the update method returns; from any
		// other thread it is posted.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			pRunnable.run();
		} else {
			mHandler.post(pRunnable);
		}
	}

	/**
	 * Builds a request: onBuild makes it, then the language, error handler and listener given here
	 * are handed on (those not given are left as onBuild set them).
	 */
	public static abstract class Builder<T extends MolRequest, G extends Builder> {
		private Context mContext;
		private IMolRequest.OnRequestListener mOnRequestListener;
		/**
		 * The defaults are EN and a fresh ErrorHandler, so a built request has both unless they
		 * are set to null.
		 */
		protected Language mLanguage = Language.EN;
		protected ErrorHandler mErrorHandler = new ErrorHandler();

		public Builder(Context pContext) {
			mContext = pContext;
		}

		public G language(Language pLanguage) {
			mLanguage = pLanguage;
			return (G) this;
		}

		public G setErrorHandler(ErrorHandler pErrorHandler) {
			mErrorHandler = pErrorHandler;
			return (G) this;
		}

		public G setOnRequestListener(IMolRequest.OnRequestListener pOnRequestListener) {
			mOnRequestListener = pOnRequestListener;
			return (G) this;
		}

		protected Context getContext() {
			return mContext;
		}

		protected Language getLanguage() {
			return mLanguage;
		}

		protected abstract T onBuild(Context pContext);

		public T build() {
			T request = onBuild(mContext);
			if (request != null) {
				// A null value here leaves onBuild's value in place and never clears it.
				if (mLanguage != null) {
					request.setLanguage(mLanguage);
				}
				if (mErrorHandler != null) {
					request.setErrorHandler(mErrorHandler);
				}
				// Without a listener, the outcome reaches only onUpdateSuccess and onUpdateError.
				if (mOnRequestListener != null) {
					request.setOnRequestListener(mOnRequestListener);
				}
			}
			return request;
		}
	}

	/**
	 * A builder for requests to a payment service account: service id, secret key and the partner's
	 * transaction id are required, then onCheck checks the rest.
	 */
	public static abstract class BaseBuilder<T extends MolRequest, G extends BaseBuilder> extends Builder<T, G> {
		protected String mServiceId;
		protected String mSecretKey;
		protected String mPartnerTransactionId;

		public BaseBuilder(Context pContext) {
			super(pContext);
		}

		public G serviceId(String pServiceId) {
			mServiceId = pServiceId;
			return (G) this;
		}

		public G secretKey(String pSecretKey) {
			mSecretKey = pSecretKey;
			return (G) this;
		}

		public G partnerTransactionId(String pPartnerTransactionId) {
			mPartnerTransactionId = pPartnerTransactionId;
			return (G) this;
		}

		protected boolean onCheck() {
			return true;
		}

		@Override
		public T build() {
			// Throws before onCheck runs, so a missing account id never yields null.
			checkAccount(mServiceId, mSecretKey, mPartnerTransactionId);
			// If onCheck returns false, build gives null instead of a request.
			return onCheck() ? super.build() : null;
		}

		/** The payment service account's ids, all required: IllegalArgumentException names the first missing. */
		public static void checkAccount(String pServiceId, String pSecretKey, String pPartnerTransactionId) {
			// TextUtils.isEmpty counts both null and "" as missing. The checks run in this order,
			// so only the first missing id is named.
			if (TextUtils.isEmpty(pServiceId)) {
				throw new IllegalArgumentException(Resources.getString(60));
			}
			if (TextUtils.isEmpty(pSecretKey)) {
				throw new IllegalArgumentException(Resources.getString(61));
			}
			if (TextUtils.isEmpty(pPartnerTransactionId)) {
				throw new IllegalArgumentException(Resources.getString(62));
			}
		}
	}
}
