/*
 * Opens a payment web page in a dialog and reports its outcome through MolRequest's update
 * methods. The nested Builder validates the order fields and copies them into a new request,
 * fixing the version to "2". onRequest checks the network, signs the parameters with MD5 and the
 * secret key, and appends them to the server URL. It then shows the page in a MolWebViewDialog.
 * Commands sent from the page reach handlerCommand through the inner presenter, and subclasses may
 * intercept them first through onHandlerCommand. stopRequest, onPause and onResume act only once
 * onRequest has created the dialog.
 */
package com.jalbenex.seaplus.webview.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.jalbenex.seaplus.Currency;
import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.base.sdk.IMolWebView;
import com.jalbenex.seaplus.base.sdk.MD5Factory;
import com.jalbenex.seaplus.base.sdk.Sdk;
import com.jalbenex.seaplus.base.sdk.impl.BaseMolWebViewPresenter;
import com.jalbenex.seaplus.base.sdk.impl.MolRequest;
import com.jalbenex.seaplus.base.sdk.impl.MolWebView;
import com.jalbenex.seaplus.base.sdk.impl.MolWebViewDialog;
import com.jalbenex.seaplus.base.sdk.impl.Resources;
import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;
import com.jalbenex.seaplus.tool.utils.HttpUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewPaymentRequest extends MolRequest {

    private static final String FOR = "for";
    private static final String PRICE = "price";
    private static final String CHANNEL = "channel";
    private static final String SERVICE_ID = "sid";
    private static final String ORDER_ID = "orderid";
    private static final String USER_ID = "uid";
    private static final String VERSION = "v";
    private static final String SIGNATURE = "sig";

    /**
     * The parameters that enter the signature; sig is left out because it is computed from these
     * values.
     */
    private static final String[] KEYS = new String[] {FOR, PRICE, CHANNEL, SERVICE_ID, ORDER_ID, USER_ID, VERSION};

    private MolWebViewDialog mMolWebViewDialog;

    protected String mSecretKey;
    protected String mServiceId;
    protected String mUserId;
    protected String mOrderId;
    protected String mContent;
    protected String mPrice;

    private Currency mCurrency;
    private Channel mChannel;
    protected String mVersion;

    /**
     * Plain lexicographic String order, which sorts KEYS as channel, for, orderid, price, sid,
     * uid, v.
     */
    private Comparator<String> mComparator = new Comparator<String>() {
        @Override
        public int compare(String l, String r) {
            return l.compareTo(r);
        }
    };

    protected WebViewPaymentRequest(Context pContext) {
        super(pContext);
    }

    @Override
    public WebViewPaymentRequest onRequest(Context pContext) {
        // With no connection nothing is built or shown, and the request ends at once with an
        // error.
        if (HttpUtils.isHasNetworkConnection(pContext)) {
            // Hashtable rejects null values with a NullPointerException, so the required fields
            // must be non-null by this point; the Builder's checks require sid, orderid and uid to
            // be non-empty.
            Hashtable<String, String> params = new Hashtable<String, String>();
            // The description and the price are optional (the Builder requires them only for
            // channels that are not cash cards), so they are added only when present.
            if (!TextUtils.isEmpty(mContent)) {
                params.put(FOR, mContent);
            }
            if (!TextUtils.isEmpty(mPrice)) {
                // The amount and the currency string are joined with no separator, and the joined
                // value is both sent and signed.
                String price = mPrice + mCurrency.getCurrency();
                params.put(PRICE, price);
            }
            params.put(CHANNEL, mChannel.getChannel());
            params.put(SERVICE_ID, mServiceId);
            params.put(ORDER_ID, mOrderId);
            params.put(USER_ID, mUserId);
            params.put(VERSION, mVersion);
            // Signature: MD5 of the non-empty values in sorted key order, followed by the secret key
            List<String> keys = Arrays.asList(KEYS);
            // Arrays.asList is backed by KEYS, so this sorts the static array in place; each call
            // yields the same order.
            Collections.sort(keys, mComparator);
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : keys) {
                String value = params.get(key);
                // Empty values are skipped and nothing separates the others, so the signed text is
                // just the present values joined in key order.
                if (!TextUtils.isEmpty(value)) {
                    stringBuilder.append(value);
                }
            }
            // For a request without description or price, the hashed text is the channel value,
            // order id, sid, uid and "2" joined, followed by the secret key.
            String signature = MD5Factory.md5(stringBuilder.toString() + mSecretKey);
            params.put(SIGNATURE, signature);
            // The query string carries every parameter plus sig, and Sdk.getServerUrl supplies the
            // base given a default URL.
            String api = Sdk.getServerUrl("https://sdk.payment.example/sdk_server/init.php") + HttpUtils.getParam(params, false, true);
            Log.d("api = " + api);
            MolWebView molWebView = new MolWebView(pContext);
            // The dialog is kept in a field so that stopRequest, onPause, onResume and
            // handlerCommand can reach it later.
            mMolWebViewDialog = new MolWebViewDialog<>(pContext, molWebView);
            // The presenter loads the signed URL and passes each command from the page to
            // handlerCommand.
            molWebView.setMolWebViewPresenter(new MyWebViewPresenter(api, molWebView));
            mMolWebViewDialog.setLanguage(getLanguage());
            // If the user dismisses the dialog by cancelling, the request ends as a user cancel.
            mMolWebViewDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    updateUserCancel();
                }
            });
            mMolWebViewDialog.show();
        }
        else {
            updateError(ErrorHandler.NO_INTERNET_CONNECTION, Resources.getString(10));
        }
        return this;
    }

    /**
     * The field is null if onRequest has not run or found no network; in that case there is
     * nothing to dismiss.
     */
    public void stopRequest() {
        if (mMolWebViewDialog != null) {
            mMolWebViewDialog.dismiss(false);
        }
    }

    @Override
    public void onPause() {
        if (mMolWebViewDialog != null) {
            mMolWebViewDialog.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mMolWebViewDialog != null) {
            mMolWebViewDialog.onResume();
        }
    }

    /**
     * Hook for subclasses: returning true marks the command as handled and skips the default
     * handling in handlerCommand.
     */
    protected boolean onHandlerCommand(BaseMolWebViewPresenter.CommandHolder pCommandHolder, MolWebViewDialog pMolWebViewDialog) {
        return false;
    }

    /**
     * Builds the success payload from the stored order data and the transaction id. The amount and
     * currency appear only when a price was given. If a JSONException occurs, it is printed and no
     * success is reported.
     */
    protected void updateSuccess(String pTxId, String pPrice) {
        JSONObject result = new JSONObject();
        try {
            result.put(ORDER_ID, mOrderId);
            result.put("txid", pTxId);
            result.put(CHANNEL, mChannel.getChannel());
            result.put(USER_ID, mUserId);
            if (!TextUtils.isEmpty(mContent)) {
                result.put(FOR, mContent);
            }
            if (!TextUtils.isEmpty(pPrice)) {
                result.put("amount", pPrice);
                result.put("currency", mCurrency.getCurrency());
            }
            updateSuccess(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The subclass hook runs first. Otherwise only Close is handled: a purchase result dismisses
     * the dialog and reports success with the page's txid and the builder's price, OnEvent
     * dismisses with true, and any other event dismisses with false. Commands other than Close
     * return false to the presenter.
     */
    private boolean handlerCommand(BaseMolWebViewPresenter.CommandHolder pCommandHolder) {
        boolean result = onHandlerCommand(pCommandHolder, mMolWebViewDialog);
        if (!result) {
            switch (pCommandHolder.getCommand()) {
                case Close:
                    switch (pCommandHolder.getReturnEvent()) {
                        case OnPurchaseResult:
                            mMolWebViewDialog.dismiss(false);
                            updateSuccess(pCommandHolder.getTxId(), mPrice);
                            break;
                        case OnEvent:
                            mMolWebViewDialog.dismiss(true);
                            break;
                        default:
                            mMolWebViewDialog.dismiss(false);
                            break;
                    }
                    result = true;
                    break;
            }
        }
        return result;
    }

    /**
     * G is the concrete builder type, so the unchecked casts let chained setters keep returning
     * the subclass builder.
     */
    protected static class Builder<T extends WebViewPaymentRequest, G extends Builder>
            extends MolRequest.Builder {

        private String mSecretKey;
        private String mServiceId;
        private String mUserId;
        private String mOrderId;
        private String mContent;
        private String mPrice;

        private Channel mChannel;
        private Currency mCurrency;

        public Builder(Context pContext, Channel pChannel) {
            super(pContext);
            channel(pChannel);
        }

        /**
         * Package-visible so that WebViewRequest can switch the channel on a builder it has
         * already set up.
         */
        protected G channel(Channel pChannel) {
            this.mChannel = pChannel;
            return (G) this;
        }

        public G serviceId(String pServiceId) {
            this.mServiceId = pServiceId;
            return (G) this;
        }

        public G secretKey(String pSecretKey) {
            this.mSecretKey = pSecretKey;
            return (G) this;
        }

        public G content(String pContent) {
            this.mContent = pContent;
            return (G) this;
        }

        /**
         * Price and currency are set together, which is what the validation in check() relies on.
         */
        public G price(String pPrice, Currency pCurrency) {
            this.mPrice = pPrice;
            this.mCurrency = pCurrency;
            return (G) this;
        }

        public G userId(String pUserId) {
            this.mUserId = pUserId;
            return (G) this;
        }

        public G orderId(String pOrderId) {
            this.mOrderId = pOrderId;
            return (G) this;
        }

        @Override
        public G setErrorHandler(ErrorHandler pErrorHandler) {
            return (G) super.setErrorHandler(pErrorHandler);
        }

        @Override
        public G setOnRequestListener(IMolRequest.OnRequestListener pOnRequestListener) {
            return (G) super.setOnRequestListener(pOnRequestListener);
        }

        /**
         * Extra validation for subclasses; returning false makes onBuild return null instead of a
         * request.
         */
        protected boolean onCheck() {
            return true;
        }

        /**
         * Throws IllegalArgumentException for the first missing field, in this order: service id,
         * secret key, channel, order id, then content and price/currency (only for channels that
         * are not cash cards), then user id.
         */
        private boolean check() {
            getContext();

            if (TextUtils.isEmpty(mServiceId)) {
                throw new IllegalArgumentException(Resources.getString(77));
            }
            if (TextUtils.isEmpty(mSecretKey)) {
                throw new IllegalArgumentException(Resources.getString(78));
            }
            if (mChannel == null) {
                throw new IllegalArgumentException(Resources.getString(83));
            }
            if (TextUtils.isEmpty(mOrderId)) {
                throw new IllegalArgumentException(Resources.getString(79));
            }
            if (!mChannel.isCashCard()) {
                if (TextUtils.isEmpty(mContent)) {
                    throw new IllegalArgumentException(Resources.getString(81));
                }
                if (TextUtils.isEmpty(mPrice) || mCurrency == null) {
                    throw new IllegalArgumentException(Resources.getString(80));
                }
            }
            if (TextUtils.isEmpty(mUserId)) {
                throw new IllegalArgumentException(Resources.getString(82));
            }

            return onCheck();
        }

        /**
         * Factory for subclasses, so onBuild can fill in the fields of a request of their own
         * type.
         */
        protected WebViewPaymentRequest doBuild(Context pContext) {
            return new WebViewPaymentRequest(pContext);
        }

        @Override
        protected MolRequest onBuild(Context pContext) {
            WebViewPaymentRequest result = null;
            if (check()) {
                result = doBuild(pContext);
                result.mServiceId = mServiceId;
                result.mSecretKey = mSecretKey;
                result.mContent = mContent;
                result.mPrice = mPrice;
                result.mUserId = mUserId;
                result.mOrderId = mOrderId;
                result.mCurrency = mCurrency;
                result.mChannel = mChannel;
                // The version is fixed here and is always sent and signed.
                result.mVersion = "2";
            }
            return result;
        }
    }

    /**
     * Bridges the web view's commands to the enclosing request, which owns the dialog and the
     * order data.
     */
    private class MyWebViewPresenter extends BaseMolWebViewPresenter {

        public MyWebViewPresenter(String pUrl, IMolWebView pMolWebView) {
            super(pUrl, pMolWebView);
        }

        @Override
        protected boolean onHandlerCommand(CommandHolder pCommandHolder) {
            return handlerCommand(pCommandHolder);
        }
    }

}
