/*
 * Builds a signed GET for one order's payment result and returns an unread JSON reader for
 * MolApiRequest to run. isSuccess widens the base success test to also accept a pending answer.
 * The Builder collects the service id, secret key and order id, and doBuild copies them into a new
 * request. doBuild itself checks none of the three values.
 */
package com.jalbenex.seaplus.webview.sdk;

import android.content.Context;

import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.MD5Factory;
import com.jalbenex.seaplus.base.sdk.Sdk;
import com.jalbenex.seaplus.base.sdk.impl.MolApiRequest;
import com.jalbenex.seaplus.tool.connection.internet.httpurlconnection.HttpURLGetConnection;
import com.jalbenex.seaplus.tool.datareader.data.IDataReader;
import com.jalbenex.seaplus.tool.datareader.data.impl.DataReaderOption;
import com.jalbenex.seaplus.tool.datareader.data.impl.JSONDataReader;
import com.jalbenex.seaplus.tool.utils.HttpUtils;

import java.util.Hashtable;

/**
 * Asks the payment server for the result of a web payment's order: "status" 200 paid, 100 not yet.
 */
class WebViewResultInquiryApiRequest extends MolApiRequest {
    /**
     * This tag is passed to the MolApiRequest constructor.
     */
    private static final String TAG = WebViewResultInquiryApiRequest.class.getName();

    private String mServiceId;
    private String mSecretKey;
    private String mOrderId;

    private WebViewResultInquiryApiRequest(Context pContext) {
        super(pContext, TAG);
    }

    @Override
    protected IDataReader onInitialRequest(Context pContext) {
        // Signature as the payment page's: the values in sorted key order (orderid, sid), then the secret key
        Hashtable<String, String> params = new Hashtable<String, String>();
        // Hashtable rejects null values, so a missing service id or order id throws
        // NullPointerException here.
        params.put("sid", mServiceId);
        params.put("orderid", mOrderId);
        // The signature is the MD5 of the plain concatenation orderId + serviceId + secretKey. For
        // example, order "A1" with sid "77" hashes "A177" followed by the key. The key is used
        // only in the hash and is never sent as a parameter.
        params.put("sig", MD5Factory.md5(mOrderId + mServiceId + mSecretKey));
        // getParam(params, false, true) gives a query that starts with '?' and has URL-encoded
        // values, and that query is appended to the server URL.
        String api = Sdk.getServerUrl("https://sdk.payment.example/sdk_server/inquiry.php") + HttpUtils.getParam(params, false, true);
        Log.d("api = " + api);
        // The reader is only created here; the base class decides when read() runs.
        return new JSONDataReader(new DataReaderOption(new HttpURLGetConnection(pContext, api)));
    }

    /** A pending order is an answer too: the caller asks again. */
    @Override
    protected boolean isSuccess(IDataReader pDataReader) {
        // getTableData returns "" for a missing status, so the right side is then false. For
        // example, {"status":"100"} is accepted even when the base test rejects it.
        return super.isSuccess(pDataReader) || "100".equals(pDataReader.getTableData("status"));
    }

    public static class Builder extends MolApiRequest.Builder<WebViewResultInquiryApiRequest, Builder> {
        private String mServiceId;
        private String mSecretKey;
        private String mOrderId;

        public Builder(Context pContext) {
            super(pContext);
        }

        public Builder serviceId(String pServiceId) {
            mServiceId = pServiceId;
            return this;
        }

        public Builder secretKey(String pSecretKey) {
            mSecretKey = pSecretKey;
            return this;
        }

        public Builder orderId(String pOrderId) {
            mOrderId = pOrderId;
            return this;
        }

        @Override
        protected WebViewResultInquiryApiRequest doBuild(Context pContext) {
            WebViewResultInquiryApiRequest result = new WebViewResultInquiryApiRequest(pContext);
            result.mServiceId = mServiceId;
            result.mSecretKey = mSecretKey;
            result.mOrderId = mOrderId;
            return result;
        }
    }
}
