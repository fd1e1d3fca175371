package com.jalbenex.seaplus.base.sdk.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;
import com.jalbenex.seaplus.tool.datareader.data.IDataReader;
import com.jalbenex.seaplus.tool.utils.HttpUtils;

/**
 * The base of the API calls behind the payment requests. request() (on the main thread) checks the
 * network, takes the reader of onInitialRequest and reads it on a background thread; then, on the
 * main thread, the callback gets onApiSuccess(answer) when isSuccess, else onApiError(code, message).
 * The answer's "status" is the code of a refused call, its "message" the text.
 */
public abstract class MolApiRequest {
	private Context mContext;
	private String mTag;
	private Language mLanguage;
	private ErrorHandler mErrorHandler;
	private MolApiCallback mMolApiCallback;
	private boolean mStopped;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	protected MolApiRequest(Context pContext, String pTag) {
		mContext = pContext;
		mTag = pTag;
	}

	public Context getContext() {
		return mContext;
	}

	public void request() {
		// Set before anything reads Resources, so the messages come in this call's language.
		Resources.setLanguage(mLanguage);
		if (!HttpUtils.isHasNetworkConnection(mContext)) {
			// Reported at once on the calling thread, and no thread is started.
			updateError(ErrorHandler.NO_INTERNET_CONNECTION, Resources.getString(10));
			return;
		}
		// Built here on the main thread; only read() runs on the worker thread.
		final IDataReader dataReader = onInitialRequest(mContext);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean read = dataReader.read();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Back on the main thread, so callbacks never run on the worker.
						onRead(dataReader, read);
					}
				});
			}
		}).start();
	}

	/** No callback follows. */
	public void stopRequest() {
		// Only the callbacks are suppressed; a read already started still runs to its end.
		mStopped = true;
	}

	/** The reader of this call; it is read later, off the main thread. */
	protected abstract IDataReader onInitialRequest(Context pContext);

	protected boolean isSuccess(IDataReader pDataReader) {
		// Compared as text, so a missing status is not a success.
		return "200".equals(pDataReader.getTableData("status"));
	}

	protected void updateError(int pErrorCode, String pError) {
		if (!mStopped && mMolApiCallback != null) {
			mMolApiCallback.onApiError(pErrorCode, mErrorHandler == null ? pError : mErrorHandler.getError(pErrorCode, pError));
		}
	}

	private void onRead(IDataReader pDataReader, boolean pRead) {
		Log.d(mTag + " answer = " + pDataReader.getJSONObject());
		if (!pRead) {
			// The message is empty, so the error handler supplies the text for the reader's code.
			updateError(pDataReader.getErrorCode(), "");
		} else if (isSuccess(pDataReader)) {
			if (!mStopped && mMolApiCallback != null) {
				mMolApiCallback.onApiSuccess(pDataReader.getJSONObject());
			}
		} else {
			int errorCode;
			try {
				errorCode = Integer.parseInt(pDataReader.getTableData("status"));
			} catch (NumberFormatException e) {
				// A missing or non-numeric status gives HTTP_RESPONSE_NOT_HTTP_OK.
				errorCode = ErrorHandler.HTTP_RESPONSE_NOT_HTTP_OK;
			}
			updateError(errorCode, pDataReader.getTableData("message"));
		}
	}

	/**
	 * Builds a call: onCheck, then doBuild, then the language, error handler and callback are handed on.
	 */
	public static abstract class Builder<T extends MolApiRequest, G extends Builder> {
		private Context mContext;
		private Language mLanguage = Language.EN;
		private ErrorHandler mErrorHandler = new ErrorHandler();
		private MolApiCallback mMolApiCallback;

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

		public G callback(MolApiCallback pMolApiCallback) {
			mMolApiCallback = pMolApiCallback;
			return (G) this;
		}

		protected boolean onCheck() {
			return true;
		}

		protected abstract T doBuild(Context pContext);

		public T build() {
			// Null when onCheck fails or doBuild returns null, so callers must check before
			// request().
			T result = onCheck() ? doBuild(mContext) : null;
			if (result != null) {
				MolApiRequest request = result;
				request.mLanguage = mLanguage;
				request.mErrorHandler = mErrorHandler;
				request.mMolApiCallback = mMolApiCallback;
			}
			return result;
		}
	}
}
