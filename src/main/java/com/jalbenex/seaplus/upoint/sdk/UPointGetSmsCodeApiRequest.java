/*
 * Requests an SMS code from the payment server for one purchase. request() checks the phone
 * number, fills in MCC and MNC from the SIM when either is missing, and rejects networks Sdk does
 * not list as supported. Only then does it hand off to the base class, which uses onInitialRequest
 * to build a signed GET URL and a JSON reader over it. The nested Builder copies its six fields
 * straight into a new instance, so a request carries whatever the builder held when it was built.
 */
package com.jalbenex.seaplus.upoint.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.MD5Factory;
import com.jalbenex.seaplus.base.sdk.Sdk;
import com.jalbenex.seaplus.base.sdk.impl.Resources;
import com.jalbenex.seaplus.tool.connection.IConnection2;
import com.jalbenex.seaplus.tool.connection.internet.httpurlconnection.HttpURLGetConnection;
import com.jalbenex.seaplus.tool.datareader.data.IDataReader;
import com.jalbenex.seaplus.tool.datareader.data.IDataReaderOption;
import com.jalbenex.seaplus.tool.datareader.data.impl.DataReaderOption;
import com.jalbenex.seaplus.tool.datareader.data.impl.JSONDataReader;
import com.jalbenex.seaplus.tool.utils.HttpUtils;

import java.util.Hashtable;

final class UPointGetSmsCodeApiRequest extends BaseUPointApiRequest {
	private static final String TAG = UPointGetSmsCodeApiRequest.class.getName();

	private String mMsisdn;
	private String mOperator;
	private String mMcc;
	private String mMnc;
	private String mAmount;
	private String mItem;

	public UPointGetSmsCodeApiRequest(Context pContext) {
		super(pContext, TAG);
	}

	@Override
	public void request() {
		// A number that fails the format check stops here with error 999, and no network call is
		// made.
		if (!UPointUtils.checkMobileNumberFormat(this.mMsisdn)) {
			updateError(999, Resources.getString(74));
		} else {
			// Both codes are read from the SIM if either one is blank, so a builder-supplied value
			// for the other is overwritten. A null SIM result ends the request with error 303.
			if (TextUtils.isEmpty(this.mMcc) || TextUtils.isEmpty(this.mMnc)) {
				String[] simOperator = Sdk.getSimOperator(getContext());
				if (simOperator != null) {
					this.mMcc = simOperator[0];
					this.mMnc = simOperator[1];
				} else {
					updateError(303, Resources.getString(71));
					return;
				}
			}

			// Both strings must be numeric at this point, because Integer.parseInt throws
			// NumberFormatException otherwise.
			int mcc = Integer.parseInt(this.mMcc);
			int mnc = Integer.parseInt(this.mMnc);
			if (!Sdk.isSupportUPoint(mcc, mnc)) {
				updateError(306,
						Resources.getString(72));
			} else {
				// Only this network overrides the operator; for any other supported network the
				// operator given to the builder is sent unchanged.
				if (Sdk.isTelkomsel(mcc, mnc)) {
					mOperator = "TELKOMSEL";
				}

				super.request();
			}
		}
	}

	
	@Override
	protected IDataReader onInitialRequest(Context pContext){
		
		// Drops the first character and prefixes "62", so "08123456" becomes "628123456".
		String msisdn = "62" + this.mMsisdn.substring(1);

		String act = "getcode";
		// The concatenation order must match what the server hashes. The secret key goes into the
		// hash but is never put in params, so it is not sent.
		StringBuilder buffer = new StringBuilder();
		buffer.append(act);
		buffer.append(mAmount);
		buffer.append(mItem);
		buffer.append(msisdn);
		buffer.append(mOperator);
		buffer.append(mPartnerTransactionId);
		buffer.append(mServiceId);
		buffer.append(mSecretKey);
		
		// md5(act + amount + item + msisdn + operator + p_txid + service_id + secret_key);
		String sig = MD5Factory.md5(buffer.toString());
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("act", act);
		params.put("p_txid", mPartnerTransactionId);
		params.put("msisdn", msisdn);
		params.put("operator", mOperator);
		params.put("amount", mAmount);
		params.put("item", mItem);
		params.put("service_id", mServiceId);
		params.put("sig", sig);
		
		// All parameters, including the signature, travel in the query string of a GET request.
		String api = Sdk.getServerUrl("https://api.payments.example/sdk_server/init.php");
		api += HttpUtils.getParam(params, false, true);
		Log.d("api = " + api);
		IConnection2 connection = new HttpURLGetConnection(pContext, api);
		
		IDataReaderOption option = new DataReaderOption(connection);
		return new JSONDataReader(option);
	}

	
	public static final class Builder extends BaseUPointApiRequest.Builder<UPointGetSmsCodeApiRequest, Builder> {
		private String mMsisdn;
		private String mOperator;
		private String mMcc;
		private String mMnc;
		private String mAmount;
		private String mItem;

		public Builder(Context pContext) {
			super(pContext);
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

		/**
		 * msisdn, operator, amount and item are required and are checked in that order; the first
		 * blank one throws. MCC and MNC may stay blank because request() reads them from the SIM.
		 */
		@Override
		protected final boolean onCheck() {
			if (TextUtils.isEmpty(this.mMsisdn)) {
				throw new IllegalArgumentException(Resources.getString(63));
			} else if (TextUtils.isEmpty(this.mOperator)) {
				throw new IllegalArgumentException(Resources.getString(64));
			} else if (TextUtils.isEmpty(this.mAmount)) {
				throw new IllegalArgumentException(Resources.getString(65));
			} else if (TextUtils.isEmpty(this.mItem)) {
				throw new IllegalArgumentException(Resources.getString(66));
			}

			return true;
		}

		@Override
		protected final UPointGetSmsCodeApiRequest doBuild(Context pContext) {
			UPointGetSmsCodeApiRequest request = new UPointGetSmsCodeApiRequest(pContext);
			request.mMsisdn = this.mMsisdn;
			request.mOperator = this.mOperator;
			request.mMcc = this.mMcc;
			request.mMnc = this.mMnc;
			request.mAmount = this.mAmount;
			request.mItem = this.mItem;
			return request;
		}
	}
}
