/*
 * Runs a prepaid-card verification flow as a request object. When no card is set, it first shows a
 * selector of four card types. Once a card is known, it builds and shows the verification dialog
 * from a shared dialog builder. The dialog reports its API result through one callback that feeds
 * the base request's success and error updates, and cancelling either dialog reports a user
 * cancel. The nested Builder collects merchant and order fields into that dialog builder and
 * refuses to build until all six are non-empty.
 */
package com.jalbenex.seaplus.prepaidcard.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.base.sdk.impl.MolApiCallback;
import com.jalbenex.seaplus.base.sdk.impl.MolRequest;
import com.jalbenex.seaplus.base.sdk.impl.MolSelectorDialog;
import com.jalbenex.seaplus.base.sdk.impl.Resources;
import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;
import com.jalbenex.seaplus.tool.dialog.ToolAlertDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PrepaidCardVerifyRequest extends MolRequest {

    private Language mLanguage;

    private PrepaidCard mPrepaidCard;

    private PrepaidCardVerifyDialog.Builder mPrepaidCardDalogBuilder;

    /**
     * Forwards the verify dialog's API outcome unchanged to the inherited updateSuccess and
     * updateError, so dialog results go through the same reporting path as the request itself.
     */
    private MolApiCallback mMolApiCallback = new MolApiCallback() {
        @Override
        public void onApiSuccess(final JSONObject pResult) {
            updateSuccess(pResult);
        }

        @Override
        public void onApiError(final int pErrorCode, final String pError) {
            updateError(pErrorCode, pError);
        }
    };

    /**
     * Shared by the selector and the verify dialog, so dismissing either one is reported as a user
     * cancel.
     */
    private DialogInterface.OnCancelListener mOnCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(final DialogInterface dialogInterface) {
            updateUserCancel();
        }
    };

    public PrepaidCardVerifyRequest(Context pContext) {
        super(pContext);
    }

    @Override
    public PrepaidCardVerifyRequest onRequest(final Context pContext) {
        // No card was given to the builder, so the user picks one; the labels come from each
        // card's parameter string, and their order here must match the position switch below.
        if (mPrepaidCard == null) {
            ArrayList<String> channelList = new ArrayList<String>();
            channelList.add(PrepaidCard.ONETWOCALL_CARD.getCardParam());
            channelList.add(PrepaidCard.DTACHAPPY_CARD.getCardParam());
            channelList.add(PrepaidCard.TRUEMONEY_CARD.getCardParam());
            channelList.add(PrepaidCard.MOLPOINT_CARD.getCardParam());
            MolSelectorDialog molSelectorDialog = new MolSelectorDialog(getContext(), channelList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    // Position indexes the list built above: 0 is ONETWOCALL, 1 DTACHAPPY, 2
                    // TRUEMONEY and 3 MOLPOINT. Any other position leaves mPrepaidCard unchanged.
                    switch (position) {
                        case 0:
                            mPrepaidCard = PrepaidCard.ONETWOCALL_CARD;
                            break;
                        case 1:
                            mPrepaidCard = PrepaidCard.DTACHAPPY_CARD;
                            break;
                        case 2:
                            mPrepaidCard = PrepaidCard.TRUEMONEY_CARD;
                            break;
                        case 3:
                            mPrepaidCard = PrepaidCard.MOLPOINT_CARD;
                            break;
                        default:break;
                    }
                    // Runs the request again, now with the chosen card set.
                    request();
                }
            });
            molSelectorDialog.setLanguage(getLanguage());
            molSelectorDialog.setOnCancelListener(mOnCancelListener);
            molSelectorDialog.show();
        } else {
            // Reuses the builder handed over by Builder.onBuild, which already holds the merchant
            // and order fields; forCard is set again here because the card may have come from the
            // selector rather than the builder.
            PrepaidCardVerifyDialog prepaidCardVerifyDialog = mPrepaidCardDalogBuilder
                    .forCard(mPrepaidCard)
                    .callback(mMolApiCallback)
                    .language(getLanguage())
                    .build();
            prepaidCardVerifyDialog.setOnCancelListener(mOnCancelListener);
            prepaidCardVerifyDialog.show();
        }
        return this;
    }

    @Override
    protected void onUpdateSuccess(final JSONObject pJSONObject) {
        // Success shows a fixed resource message; the JSON result itself is not displayed.
        ToolAlertDialog.alert(getContext(),Resources.getString(9));
    }

    @Override
    protected void onUpdateError(final int pErrorCode, final String pError) {
        // Failure alerts with whatever text getError produces from the code and message.
        ToolAlertDialog.alert(getContext(),getError(pErrorCode, pError));
    }

    /**
     * Each setter writes into one PrepaidCardVerifyDialog.Builder, and the built request receives
     * that same instance rather than a copy, so setters called after build still affect the dialog
     * that onRequest builds.
     */
    public static final class Builder extends MolRequest.Builder<PrepaidCardVerifyRequest, PrepaidCardVerifyRequest.Builder> {

        private PrepaidCard mPrepaidCard;

        private PrepaidCardVerifyDialog.Builder mPrepaidCardDalogBuilder;

        public Builder(Context pContext) {
            super(pContext);
            mPrepaidCardDalogBuilder = new PrepaidCardVerifyDialog.Builder(pContext);
        }

        public Builder merchantId(String pMerchantId) {
            mPrepaidCardDalogBuilder.merchantId(pMerchantId);
            return this;
        }

        public Builder gameId(String pGameId) {
            mPrepaidCardDalogBuilder.gameId(pGameId);
            return this;
        }

        public Builder customerId(String pCustomerId) {
            mPrepaidCardDalogBuilder.customerId(pCustomerId);
            return this;
        }

        public Builder secretKey(String pSecretKey) {
            mPrepaidCardDalogBuilder.secretKey(pSecretKey);
            return this;
        }

        /**
         * The only value also kept locally, because the request needs the card itself to choose
         * between the selector and the verify dialog; leaving it unset is allowed.
         */
        public Builder forCard(PrepaidCard pPrepaidCard) {
            mPrepaidCard = pPrepaidCard;
            mPrepaidCardDalogBuilder.forCard(pPrepaidCard);
            return this;
        }

        public Builder refId(String pRefId){
            mPrepaidCardDalogBuilder.refId(pRefId);
            return this;
        }

        public Builder backUrl(String pBackUrl){
            mPrepaidCardDalogBuilder.backUrl(pBackUrl);
            return this;
        }

        @Override
        public Builder setOnRequestListener(final IMolRequest.OnRequestListener pOnRequestListener) {
            return super.setOnRequestListener(pOnRequestListener);
        }

        @Override
        public Builder setErrorHandler(final ErrorHandler pErrorHandler){
            return super.setErrorHandler(pErrorHandler);
        }

        /**
         * Checks the required fields in a fixed order and throws IllegalArgumentException with a
         * resource message for the first one that is null or empty. The card is not checked
         * because onRequest can ask the user for it.
         */
        protected boolean check() {
            getContext();
            if (TextUtils.isEmpty(mPrepaidCardDalogBuilder.mMerchantId)) {
                throw new IllegalArgumentException(Resources.getString(43));
            }
            if (TextUtils.isEmpty(mPrepaidCardDalogBuilder.mSecretKey)) {
                throw new IllegalArgumentException(Resources.getString(44));
            }
            if (TextUtils.isEmpty(mPrepaidCardDalogBuilder.mGameId)) {
                throw new IllegalArgumentException(Resources.getString(45));
            }
            if (TextUtils.isEmpty(mPrepaidCardDalogBuilder.mCustomerId)) {
                throw new IllegalArgumentException(Resources.getString(46));
            }
            if (TextUtils.isEmpty(mPrepaidCardDalogBuilder.mRefId)) {
                throw new IllegalArgumentException(Resources.getString(48));
            }
            if (TextUtils.isEmpty(mPrepaidCardDalogBuilder.mBackUrl)) {
                throw new IllegalArgumentException(Resources.getString(49));
            }
            return true;
        }

        @Override
        protected PrepaidCardVerifyRequest onBuild(Context pContext){
            PrepaidCardVerifyRequest prepaidCardRequest = null;
            // check either throws or returns true, so a null return cannot happen here.
            if (check()) {
                prepaidCardRequest = new PrepaidCardVerifyRequest(pContext);
                prepaidCardRequest.mPrepaidCard = mPrepaidCard;
                prepaidCardRequest.mPrepaidCardDalogBuilder = mPrepaidCardDalogBuilder;
            }
            return prepaidCardRequest;
        }

    }
}
