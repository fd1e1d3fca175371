/*
 * Runs a payment in two stages: it first shows the payment web page through WebViewPaymentRequest,
 * then polls WebViewResultInquiryApiRequest from a waiting dialog. Polling ends on status "200",
 * on an error that is not retryable, or on timeout. The Builder validates the same fields as the
 * payment builder and prepares both inner builders with shared values. Its own listener is
 * installed on the payment builder, so payment outcomes come back here rather than going to the
 * caller. Final success and error results are also shown to the user as alerts.
 */
package com.jalbenex.seaplus.webview.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.jalbenex.seaplus.Currency;
import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.base.sdk.IMolWaitingDialog;
import com.jalbenex.seaplus.base.sdk.impl.BaseMolWaitingDialogPresenter;
import com.jalbenex.seaplus.base.sdk.impl.MolApiCallback;
import com.jalbenex.seaplus.base.sdk.impl.MolRequest;
import com.jalbenex.seaplus.base.sdk.impl.MolWaitingDialog;
import com.jalbenex.seaplus.base.sdk.impl.Resources;
import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;
import com.jalbenex.seaplus.tool.dialog.ToolAlertDialog;

import org.json.JSONObject;

public class WebViewRequest extends MolRequest {

    /**
     * Maximum polling time passed to the waiting presenter, copied from the Builder (default
     * 30000).
     */
    private long mWaitingTime;

    /**
     * The builders are kept rather than built requests because each poll builds a fresh inquiry
     * request.
     */
    private WebViewPaymentRequest.Builder mWebViewPaymentBuilder;
    private WebViewResultInquiryApiRequest.Builder mWebViewResultInquiryBuilder;

    private WebViewPaymentRequest mWebViewPaymentRequest;
    private WebViewResultInquiryApiRequest mWebViewResultInquiryApiRequest;

    private WebViewWaitingDialogPresenter mWebViewWaitingDialogPresenter;

    /**
     * A successful payment page is not final: success only starts the waiting dialog and its
     * polling, and the payment JSON is ignored. Cancel, event and error are forwarded unchanged.
     */
    private IMolRequest.OnRequestListener mOnPaymentRequestListener = new IMolRequest.OnRequestListener() {
        @Override
        public void onRequestSuccess(JSONObject pJSONObject) {
            MolWaitingDialog molWaitingDialog = new MolWaitingDialog(getContext());
            // The presenter's constructor shows the dialog and starts polling, so creating it is
            // enough.
            mWebViewWaitingDialogPresenter = new WebViewWaitingDialogPresenter(molWaitingDialog);
            molWaitingDialog.setMolDialogPresenter(mWebViewWaitingDialogPresenter);
        }

        @Override
        public void onUserCancel() {
            updateUserCancel();
        }

        @Override
        public void onRequestEvent(int pEventCode) {
            updateEvent(pEventCode);
        }

        @Override
        public void onRequestError(int pErrorCode, String pError) {
            updateError(pErrorCode, pError);
        }
    };

    protected WebViewRequest(Context pContext) {
        super(pContext);
    }

    @Override
    public WebViewRequest onRequest(Context pContext) {
        // The payment request is built only now, so any channel set through setChannel after
        // onBuild still takes effect.
        mWebViewPaymentRequest = (WebViewPaymentRequest) mWebViewPaymentBuilder.build();
        mWebViewPaymentRequest.request();
        return this;
    }

    /**
     * Each field is null until its stage has started, so only the stages that ran are stopped.
     */
    public void stopRequest() {
        if (mWebViewWaitingDialogPresenter != null) {
            mWebViewWaitingDialogPresenter.stopWaiting();
        }
        if (mWebViewPaymentRequest != null) {
            mWebViewPaymentRequest.stopRequest();
        }
        if (mWebViewResultInquiryApiRequest != null) {
            mWebViewResultInquiryApiRequest.stopRequest();
        }
    }

    /**
     * Only the payment stage's web view dialog receives lifecycle forwarding; polling is not
     * paused.
     */
    @Override
    public void onPause() {
        if (mWebViewPaymentRequest != null) {
            mWebViewPaymentRequest.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mWebViewPaymentRequest != null) {
            mWebViewPaymentRequest.onResume();
        }
    }

    @Override
    protected void onUpdateSuccess(JSONObject pJSONObject) {
        ToolAlertDialog.alert(getContext(), Resources.getString(9));
    }

    @Override
    protected void onUpdateError(int pErrorCode, String pError) {
        ToolAlertDialog.alert(getContext(), getError(pErrorCode, pError));
    }

    /**
     * Needs the payment builder created in onBuild; calling this before then dereferences null.
     */
    protected void setChannel(Channel pChannel) {
        mWebViewPaymentBuilder.channel(pChannel);
    }

    public static abstract class Builder<T extends WebViewRequest, G extends Builder>
            extends MolRequest.Builder<T, G> {

        private String mSecretKey;
        private String mServiceId;
        private String mUserId;
        private String mOrderId;
        private String mContent;
        private String mPrice;
        /**
         * Used when waitingTime() is never called.
         */
        private long mWaitingTime = 30000L;

        protected Channel mChannel;

        public Builder(Context pContext, Channel pChannel) {
            super(pContext);
            mChannel = pChannel;
            // Installs WebViewErrorHandler as the default; a later setErrorHandler call replaces
            // it.
            setErrorHandler(new WebViewErrorHandler());
        }

        public G serviceId(String pServiceId) {
            mServiceId = pServiceId;
            return (G) this;
        }

        public G secretKey(String pSecretKey) {
            mSecretKey = pSecretKey;
            return (G) this;
        }

        public G content(String pContent) {
            mContent = pContent;
            return (G) this;
        }

        public G price(String pPrice, Currency pCurrency) {
            mPrice = pPrice;
            mCurrency = pCurrency;
            return (G) this;
        }

        public G userId(String pUserId) {
            mUserId = pUserId;
            return (G) this;
        }

        public G orderId(String pOrderId) {
            mOrderId = pOrderId;
            return (G) this;
        }

        public G waitingTime(long pWaitingTime) {
            mWaitingTime = pWaitingTime;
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
         * Set only through price(), together with the price.
         */
        private Currency mCurrency;

        protected boolean onCheck() {
            return true;
        }

        /**
         * Repeats the payment builder's checks so that bad input throws when the outer request is
         * built, not later inside onRequest.
         */
        private boolean check() {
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
         * Overridable so subclasses can supply a payment builder of their own type.
         */
        protected  WebViewPaymentRequest.Builder onBuildPayment(Context pContext, Channel pChannel) {
            return new WebViewPaymentRequest.Builder(pContext, pChannel);
        }

        protected  WebViewResultInquiryApiRequest.Builder onBuildResultInquiry(Context pContext) {
            return new WebViewResultInquiryApiRequest.Builder(pContext);
        }

        /**
         * Subclasses create the concrete request here, and onBuild then fills in its fields.
         */
        protected abstract T doBuild(Context pContext);

        @Override
        protected T onBuild(Context pContext) {
            WebViewRequest result = null;
            if (check()) {
                result = doBuild(pContext);
                result.mWaitingTime = mWaitingTime;
                // Both inner builders are created per built request, so requests never share them.
                result.mWebViewPaymentBuilder = onBuildPayment(pContext, mChannel);
                result.mWebViewResultInquiryBuilder = onBuildResultInquiry(pContext);
                // The version is not copied because the payment builder fixes it itself. The
                // listener belongs to the new request, which routes payment outcomes into the
                // polling stage.
                result.mWebViewPaymentBuilder.serviceId(mServiceId).secretKey(mSecretKey).orderId(mOrderId)
                        .content(mContent).price(mPrice, mCurrency).userId(mUserId).language(getLanguage())
                        .setOnRequestListener(result.mOnPaymentRequestListener);
                // The callback is attached later, by the waiting presenter, before the first
                // inquiry is built.
                result.mWebViewResultInquiryBuilder.serviceId(mServiceId).secretKey(mSecretKey)
                        .orderId(mOrderId).language(getLanguage());
            }
            return (T) result;
        }
    }

    /**
     * Drives the polling loop: each interval builds and sends a new inquiry, and each reply either
     * ends the wait or schedules the next interval.
     */
    private class WebViewWaitingDialogPresenter extends BaseMolWaitingDialogPresenter
            implements MolApiCallback {

        public WebViewWaitingDialogPresenter(IMolWaitingDialog pMolWaitingDialog) {
            super(pMolWaitingDialog);
            setMaxWaitingTime(mWaitingTime);
            // The callback must be attached before onInterval builds the first inquiry, or that
            // inquiry would report nowhere.
            mWebViewResultInquiryBuilder.callback(this);
            pMolWaitingDialog.show();
            startWaiting();
            // The first inquiry is sent immediately instead of after one interval.
            onInterval();
        }

        @Override
        protected void onInterval() {
            // Replacing the field lets stopRequest and onWaitingTimeout reach the latest inquiry.
            mWebViewResultInquiryApiRequest = (WebViewResultInquiryApiRequest) mWebViewResultInquiryBuilder.build();
            mWebViewResultInquiryApiRequest.request();
        }

        @Override
        protected void onDialogTimeout() {
            // A dialog timeout is reported as an event, unlike the overall waiting timeout, which
            // ends the request with updateTimeout.
            updateEvent(203);
        }

        @Override
        protected void onWaitingTimeout() {
            // The outstanding inquiry is stopped before the timeout is reported.
            if (mWebViewResultInquiryApiRequest != null) {
                mWebViewResultInquiryApiRequest.stopRequest();
            }
            updateTimeout();
        }

        @Override
        public void onApiSuccess(JSONObject pResult) {
            // optString returns an empty string when status is missing, so a reply without it
            // counts as not ready and polling continues.
            String status = pResult.optString("status");
            if ("200".equals(status)) {
                stopWaiting();
                updateSuccess(pResult);
            }
            else {
                startInterval();
            }
        }

        @Override
        public void onApiError(int pErrorCode, String pError) {
            // These error codes mean the result is not ready yet, so keep polling
            switch (pErrorCode) {
                case 16776960: {
                    startInterval();
                }
                break;
                case 16776963: {
                    startInterval();
                }
                break;
                // Any other code ends the waiting stage and the whole request with that error.
                default: {
                    stopWaiting();
                    updateError(pErrorCode, pError);
                }
                break;
            }
        }
    }
}
