/*
 * Runs a whole SMS payment: it gets a code from the server, asks the user to send it, sends the
 * text, then polls the server for the result. onRequest first collects the phone number through a
 * dialog when none is known; otherwise it starts the code request. mMolApiCallback receives the
 * code, registers SMSSendResultReceiver and shows a confirmation dialog. Once the SMS is sent, the
 * receiver starts UPointWaitingDialogPresenter. The presenter builds a fresh inquiry on each
 * interval and keeps polling until status "200", a non-retryable error or a timeout.
 */
package com.jalbenex.seaplus.upoint.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.base.sdk.IMolWaitingDialog;
import com.jalbenex.seaplus.base.sdk.impl.BaseMolWaitingDialogPresenter;
import com.jalbenex.seaplus.base.sdk.impl.MolApiCallback;
import com.jalbenex.seaplus.base.sdk.impl.MolRequest;
import com.jalbenex.seaplus.base.sdk.impl.MolWaitingDialog;
import com.jalbenex.seaplus.base.sdk.impl.Resources;
import com.jalbenex.seaplus.tool.dialog.ToolAlertDialog;

import org.json.JSONObject;

public final class UPointRequest extends MolRequest {
	/**
	 * Used both as the action of the PendingIntent given to sendTextMessage and as the receiver's
	 * filter. The two must match for the send result to arrive.
	 */
	private static final String FILTER = "com.jalbenex.easy2pay.upoint.sdk.SMS_SENT";

	private UPointGetSmsCodeApiRequest.Builder mUPointGetSmsCodeApiBuilder;
	private UPointGetSmsCodeApiRequest mUPointGetSmsCodeApiRequest;
	private UPointResultInquiryApiRequest.Builder mUPointResultInquiryApiBuilder;
	private UPointResultInquiryApiRequest mUPointResultInquiryApiRequest;
	private String mMsisdn;
	private long mWaitingTime;
	private UPointWaitingDialogPresenter mUPointWaitingDialogPresenter;
	private SMSSendResultReceiver mSmsSendResultReceiver;
	private MolApiCallback mMolApiCallback = new MolApiCallback() {
		@Override
		public void onApiSuccess(JSONObject pResult) {
			hideProgress();
			final String smsCode = pResult.optString("sms_code");
			final String shortcode = pResult.optString("shortcode");
			// The receiver is registered before the dialog is shown. It is unregistered on cancel,
			// on error, or when it gets its single broadcast.
			mSmsSendResultReceiver = new SMSSendResultReceiver();
			getContext().registerReceiver(mSmsSendResultReceiver, new IntentFilter(FILTER));

			String[] buttons = {Resources.getString(68), Resources.getString(69)};
			// Fills the XXX placeholder of the prompt with the code and YYY with the short code.
			String ask = Resources.getString(67).replaceAll("XXX", smsCode).replaceAll("YYY", shortcode);
			ToolAlertDialog.show(getContext(), ask, buttons, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						// Sends the code as the message text to the short code number.
						sendSMS(shortcode, smsCode);
					} else {
						unRegisterSmsSendResultReceiver();
						updateUserCancel();
					}
				}
			});
		}

		@Override
		public void onApiError(int pErrorCode, String pError) {
			hideProgress();
			updateError(pErrorCode, pError);
		}
	};

	/**
	 * Receives the broadcast from the PendingIntent in sendSMS, where getResultCode holds the send
	 * outcome.
	 */
	private class SMSSendResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context pContext, Intent pIntent) {
			// Unregisters first so that only one send result is handled.
			unRegisterSmsSendResultReceiver();
			switch (getResultCode()) {
				case Activity.RESULT_OK:
					onSendSMSSuccess();
					break;
				default:
					onSendSMSFailed(305,
							Resources.getString(70));
					break;
			}
		}
	}

	/**
	 * Drives the waiting dialog and also acts as the callback of every inquiry request. Its
	 * constructor installs itself on the inquiry builder before any inquiry is built.
	 */
	private class UPointWaitingDialogPresenter extends BaseMolWaitingDialogPresenter implements MolApiCallback {
		public UPointWaitingDialogPresenter(IMolWaitingDialog pMolWaitingDialog) {
			super(pMolWaitingDialog);
			// mWaitingTime must already be set; onBuild sets it before any presenter can exist.
			setMaxWaitingTime(mWaitingTime);
			mUPointResultInquiryApiBuilder.callback(this);
			pMolWaitingDialog.show();
		}

		@Override
		public boolean startWaiting() {
			return super.startWaiting();
		}

		@Override
		protected void onInterval() {
			// Each interval builds a new inquiry request, and the field keeps only the latest one
			// so it can be stopped.
			mUPointResultInquiryApiRequest = mUPointResultInquiryApiBuilder.build();
			mUPointResultInquiryApiRequest.request();
		}

		@Override
		protected void onDialogTimeout() {
			updateEvent(203);
		}

		@Override
		protected void onWaitingTimeout() {
			// The field is still null if no poll has started yet.
			if (mUPointResultInquiryApiRequest != null) {
				mUPointResultInquiryApiRequest.stopRequest();
			}
			updateTimeout();
		}

		@Override
		public void onApiSuccess(JSONObject pResult) {
			String status = pResult.optString("status");
			// Status "200" ends polling with success and "100" schedules another poll. Any other
			// status does nothing further here.
			if ("200".equals(status)) {
				stopWaiting();
				updateSuccess(pResult);
			} else if ("100".equals(status)) {
				startInterval();
			}
		}

		@Override
		public void onApiError(int pErrorCode, String pError) {
			switch (pErrorCode) {
				// These two codes schedule another poll. Every other code stops waiting and
				// reports the error.
				case 16776960:
				case 16776963:
					startInterval();
					break;
				default:
					stopWaiting();
					updateError(pErrorCode, pError);
					break;
			}
		}
	}

	public static final class Builder extends BaseBuilder<UPointRequest, Builder> {
		private String mMsisdn;
		private String mOperator;
		private String mMcc;
		private String mMnc;
		private String mAmount;
		private String mItem;
		/**
		 * Default passed to setMaxWaitingTime when waitingTime() is not called.
		 */
		private long mWaitingTime = 30000;
		private IMolRequest.OnRequestListener mOnRequestListener;

		public Builder(Context pContext) {
			super(pContext);
			setErrorHandler(new UPointErrorHandler());
		}

		public Builder mcc(String pMcc) {
			this.mMcc = pMcc;
			return this;
		}

		public Builder mnc(String pMnc) {
			this.mMnc = pMnc;
			return this;
		}

		public Builder msisdn(String pMsisdn) {
			this.mMsisdn = pMsisdn;
			return this;
		}

		public Builder operator(String pOperator) {
			this.mOperator = pOperator;
			return this;
		}

		public Builder amount(String pAmount) {
			this.mAmount = pAmount;
			return this;
		}

		public Builder item(String pItem) {
			this.mItem = pItem;
			return this;
		}

		public Builder waitingTime(long pTimeout) {
			this.mWaitingTime = pTimeout;
			return this;
		}

		public Builder setOnRequestListener(IMolRequest.OnRequestListener pOnRequestListener) {
			this.mOnRequestListener = pOnRequestListener;
			return this;
		}

		/**
		 * msisdn is not required here because onRequest asks the user for it when it is blank.
		 */
		@Override
		protected boolean onCheck() {
			if (TextUtils.isEmpty(this.mOperator)) {
				throw new IllegalArgumentException(Resources.getString(64));
			} else if (TextUtils.isEmpty(this.mAmount)) {
				throw new IllegalArgumentException(Resources.getString(65));
			} else if (TextUtils.isEmpty(this.mItem)) {
				throw new IllegalArgumentException(Resources.getString(66));
			}

			return true;
		}

		@Override
		protected UPointRequest onBuild(Context pContext) {
			// Both sub-builders get the same service id, secret key, transaction id, language and
			// error handler. So the inquiry signs with the same transaction id as the code
			// request.
			UPointGetSmsCodeApiRequest.Builder uPointGetSmsCodeApiBuilder = new UPointGetSmsCodeApiRequest.Builder(pContext).serviceId(this.mServiceId)
					.secretKey(mSecretKey).partnerTransactionId(mPartnerTransactionId)
					.msisdn(mMsisdn).operator(mOperator).mcc(mMcc).mnc(mMnc).amount(mAmount).item(mItem).language(mLanguage)
					.setErrorHandler(mErrorHandler);

			UPointResultInquiryApiRequest.Builder uPointResultInquiryApiBuilder = new UPointResultInquiryApiRequest.Builder(pContext).serviceId(this.mServiceId)
					.secretKey(mSecretKey).partnerTransactionId(mPartnerTransactionId).language(mLanguage)
					.setErrorHandler(mErrorHandler);

			UPointRequest uPointRequest = new UPointRequest(pContext);
			uPointRequest.mUPointGetSmsCodeApiBuilder = uPointGetSmsCodeApiBuilder;
			uPointRequest.mUPointResultInquiryApiBuilder = uPointResultInquiryApiBuilder;
			uPointRequest.mMsisdn = this.mMsisdn;
			uPointRequest.mWaitingTime = this.mWaitingTime;
			uPointRequest.setLanguage(this.mLanguage);
			uPointRequest.setOnRequestListener(this.mOnRequestListener);
			return uPointRequest;
		}
	}

	public UPointRequest(Context pContext) {
		super(pContext);
	}

	/**
	 * Nulling the field makes repeated calls do nothing, which matters because unregistering a
	 * receiver that is not registered throws IllegalArgumentException.
	 */
	private void unRegisterSmsSendResultReceiver() {
		if (this.mSmsSendResultReceiver != null) {
			getContext().unregisterReceiver(this.mSmsSendResultReceiver);
			this.mSmsSendResultReceiver = null;
		}
	}

	@Override
	public UPointRequest onRequest(Context pContext) {
		// With no number yet, the dialog stores the entered number before calling request() again;
		// cancelling ends the request as a user cancel.
		if (TextUtils.isEmpty(mMsisdn)) {
			UPointGetMsisdnDialog uPointGetMsisdnDialog = new UPointGetMsisdnDialog(getContext());
			uPointGetMsisdnDialog.setLanguage(getLanguage());
			uPointGetMsisdnDialog.setOnSetMsisdnListener(new UPointGetMsisdnDialog.OnSetMsisdnListener() {
				@Override
				public void onSetMsisdn(String pMsisdn) {
					UPointRequest.this.mMsisdn = pMsisdn;
					request();
				}
			});

			uPointGetMsisdnDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					updateUserCancel();
				}
			});
			uPointGetMsisdnDialog.show();
		} else {
			// The number is set on the builder here rather than in onBuild, because it may only be
			// known after the dialog.
			this.mUPointGetSmsCodeApiBuilder.msisdn(mMsisdn).callback(mMolApiCallback);
			showProgress();
			mUPointGetSmsCodeApiRequest = mUPointGetSmsCodeApiBuilder.build();
			mUPointGetSmsCodeApiRequest.request();
		}

		return this;
	}

	/**
	 * Stops whichever stages have started; each one is null-checked because the flow may not have
	 * reached it.
	 */
	public void stopRequest() {
		unRegisterSmsSendResultReceiver();
		if (mUPointWaitingDialogPresenter != null) {
			mUPointWaitingDialogPresenter.stopWaiting();
		}
		if (mUPointGetSmsCodeApiRequest != null) {
			mUPointGetSmsCodeApiRequest.stopRequest();
		}
		if (mUPointResultInquiryApiRequest != null) {
			mUPointResultInquiryApiRequest.stopRequest();
		}
	}

	private void startWaitingDialog() {
		MolWaitingDialog molWaitingDialog = new MolWaitingDialog(getContext());
		this.mUPointWaitingDialogPresenter = new UPointWaitingDialogPresenter(molWaitingDialog);
		molWaitingDialog.setMolDialogPresenter(this.mUPointWaitingDialogPresenter);
	}

	private void sendSMS(String pDestination, String pText) {
		Log.d("send SMS");
		// The presenter must exist before the send begins, because the sent broadcast leads to
		// onSendSMSSuccess, which uses it without a null check.
		startWaitingDialog();
		SmsManager smsManager = SmsManager.getDefault();
		// No delivery intent is passed, so only the sent result is reported.
		smsManager.sendTextMessage(pDestination, null, pText, PendingIntent.getBroadcast(getContext(), 0, new Intent(FILTER), PendingIntent.FLAG_UPDATE_CURRENT), null);
	}

	@Override
	protected void onUpdateSuccess(JSONObject pJSONObject) {
		ToolAlertDialog.alert(getContext(), Resources.getString(9));
	}

	@Override
	protected void onUpdateError(int pErrorCode, String pError) {
		// Unregisters in case the receiver is still registered when an error is reported.
		unRegisterSmsSendResultReceiver();
		ToolAlertDialog.alert(getContext(), getError(pErrorCode, pError));
	}

	private void onSendSMSSuccess() {
		this.mUPointWaitingDialogPresenter.startWaiting();
		// Runs the first inquiry at once instead of waiting one interval.
		this.mUPointWaitingDialogPresenter.onInterval();
	}

	private void onSendSMSFailed(int pErrorCode, String pError) {
		if (this.mUPointWaitingDialogPresenter != null) {
			this.mUPointWaitingDialogPresenter.stopWaiting();
		}
		updateError(pErrorCode, pError);
	}
}
