/*
 * Asks the payment server for the result of the transaction identified by the partner transaction
 * id. onInitialRequest signs that id with the service id and secret key, builds a GET URL and
 * returns a JSON reader over it. isSuccess widens the base check so a pending status also counts
 * as success. The Builder adds no fields of its own.
 */
package com.jalbenex.seaplus.upoint.sdk;

import android.content.Context;

import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.MD5Factory;
import com.jalbenex.seaplus.base.sdk.Sdk;
import com.jalbenex.seaplus.tool.connection.IConnection2;
import com.jalbenex.seaplus.tool.connection.internet.httpurlconnection.HttpURLGetConnection;
import com.jalbenex.seaplus.tool.datareader.data.IDataReader;
import com.jalbenex.seaplus.tool.datareader.data.IDataReaderOption;
import com.jalbenex.seaplus.tool.datareader.data.impl.DataReaderOption;
import com.jalbenex.seaplus.tool.datareader.data.impl.JSONDataReader;
import com.jalbenex.seaplus.tool.utils.HttpUtils;

import java.util.Hashtable;

final class UPointResultInquiryApiRequest extends BaseUPointApiRequest {
	private static final String TAG = UPointResultInquiryApiRequest.class.getName();

	public UPointResultInquiryApiRequest(Context pContext) {
		super(pContext, TAG);
	}

	@Override
	protected IDataReader onInitialRequest(Context pContext) {
		
		// service_id={SERVICE_ID} &  sig={SIG} &  p_txid={TXID}
		StringBuilder buffer = new StringBuilder();
		// The hash input is p_txid, service_id and secret_key in that order. The secret key is
		// hashed but not sent.
		buffer.append(mPartnerTransactionId);
		buffer.append(mServiceId);
		buffer.append(mSecretKey);
		
		String sig = MD5Factory.md5(buffer.toString());
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("p_txid", mPartnerTransactionId);
		params.put("service_id", mServiceId);
		params.put("sig", sig);
		String api;
		api = Sdk.getServerUrl("https://api.payments.example/upoint/inquiry.php");
		// In test mode the inquiry goes to a separate test endpoint instead.
		if (Sdk.isTest()) {
			api = Sdk.getServerUrl("http://203.0.113.96/android-lab/dev/usdk/returnDR.php");
		}
		api += HttpUtils.getParam(params, false, true);
		Log.d("api = " + api);
		IConnection2 connection = new HttpURLGetConnection(pContext, api);
		
		IDataReaderOption option = new DataReaderOption(connection);
		return new JSONDataReader(option);
	}

	@Override
	protected boolean isSuccess(IDataReader pDataReader) {
		boolean result = super.isSuccess(pDataReader);

		// A reply the base class rejects still counts as success when its status is "100". The
		// callback's onApiSuccess then sees the pending state and can poll again instead of
		// getting an error.
		if (!result) {
			String status = pDataReader.getTableData("status");
			result = "100".equals(status);
		}

		return result;
	}

	public static final class Builder extends BaseUPointApiRequest.Builder<UPointResultInquiryApiRequest, Builder> {
		public Builder(Context pContext) {
			super(pContext);
		}

		@Override
		protected final UPointResultInquiryApiRequest doBuild(Context pContext) {
			return new UPointResultInquiryApiRequest(pContext);
		}
	}
}
