/*
 * Builder gathers the merchant's ids, secret key, card, callback and language, and build() makes
 * the form, titled with the card's brand name. A topup reads the three fields, builds the
 * parameter table and signs it. It then hands the table to an anonymous MolApiRequest that fetches
 * the check's JSON off the main thread and answers the callback on the main thread. The dialog
 * reads its Builder only when topup runs, so the values held at that moment are the ones sent.
 */
package com.jalbenex.seaplus.prepaidcard.sdk;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.base.sdk.MD5Factory;
import com.jalbenex.seaplus.base.sdk.Sdk;
import com.jalbenex.seaplus.base.sdk.impl.MolApiCallback;
import com.jalbenex.seaplus.base.sdk.impl.MolApiRequest;
import com.jalbenex.seaplus.base.sdk.impl.Resources;
import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;
import com.jalbenex.seaplus.tool.connection.internet.httpurlconnection.HttpURLGetConnection;
import com.jalbenex.seaplus.tool.datareader.data.IDataReader;
import com.jalbenex.seaplus.tool.datareader.data.impl.DataReaderOption;
import com.jalbenex.seaplus.tool.datareader.data.impl.JSONDataReader;
import com.jalbenex.seaplus.tool.utils.HttpUtils;

import java.util.Hashtable;
import java.util.TreeSet;

/**
 * The form of a prepaid card: card number, serial and PIN. Topup marks each empty field with its
 * warning; else the dialog closes (no cancel) and sends the card to the provider's card check,
 * signed with md5(the values in the order of their names + secret key). The answer goes to the
 * callback: status "000" as success, any other with its message (Resources 33 to 42 for 100 to 109).
 */
public class PrepaidCardVerifyDialog extends Dialog {
    /**
     * Tags the logged answer of the card check.
     */
    private static final String TAG = PrepaidCardVerifyDialog.class.getName();

    private static final ErrorHandler CARD_CHECK_ERROR_HANDLER = new ErrorHandler() {
        @Override
        protected int getResourceId(int pErrorCode) {
            // Card check codes 100 to 109 map onto Resources 33 to 42, e.g. 104 gives 104 - 100 +
            // 33 = 37; any other code takes the base handler's message.
            if (pErrorCode >= 100 && pErrorCode <= 109) {
                return pErrorCode - 100 + 33;
            }
            return super.getResourceId(pErrorCode);
        }
    };

    private Builder mBuilder;
    /**
     * Index 0 is the card number, 1 the serial and 2 the PIN, the same order as the hints, the
     * warnings and the card_no, serial_no and pin_no params.
     */
    final EditText[] mEditTexts;
    final Button mTopupButton;

    private PrepaidCardVerifyDialog(Builder pBuilder) {
        super(pBuilder.mContext);
        mBuilder = pBuilder;
        // forCard must be set before build, since the title reads the card's name id here.
        setTitle(Resources.getString(pBuilder.mPrepaidCard.getNameId()));
        LinearLayout layout = new LinearLayout(pBuilder.mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int[] hints = {20, 28, 21};
        mEditTexts = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            mEditTexts[i] = new EditText(pBuilder.mContext);
            mEditTexts[i].setHint(Resources.getString(hints[i]));
            mEditTexts[i].setSingleLine();
            layout.addView(mEditTexts[i]);
        }
        mTopupButton = new Button(pBuilder.mContext);
        mTopupButton.setText(Resources.getString(22));
        mTopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                topup();
            }
        });
        layout.addView(mTopupButton);
        setContentView(layout);
    }

    private void topup() {
        boolean filled = true;
        for (int i = 0; i < mEditTexts.length; i++) {
            if (TextUtils.isEmpty(mEditTexts[i].getText())) {
                // Each empty field gets warning 27 + i (27, 28, 29), and every field is checked
                // before returning, so all gaps are marked at once.
                mEditTexts[i].setError(Resources.getString(27 + i));
                filled = false;
            }
        }
        if (!filled) {
            return;
        }
        // dismiss, not cancel, so no cancel listener fires; from here the outcome comes only
        // through the callback.
        dismiss();
        // Hashtable rejects null values, so every builder field must be set, or put throws
        // NullPointerException after the dialog has closed.
        final Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("merchant_id", mBuilder.mMerchantId);
        params.put("game_id", mBuilder.mGameId);
        params.put("customer_id", mBuilder.mCustomerId);
        params.put("ref_id", mBuilder.mRefId);
        params.put("back_url", mBuilder.mBackUrl);
        params.put("card", mBuilder.mPrepaidCard.getCardParam());
        params.put("card_no", mEditTexts[0].getText().toString().trim());
        params.put("serial_no", mEditTexts[1].getText().toString().trim());
        params.put("pin_no", mEditTexts[2].getText().toString().trim());
        StringBuilder buffer = new StringBuilder();
        // TreeSet sorts the keys, so the values join as back_url, card, card_no, customer_id,
        // game_id, merchant_id, pin_no, ref_id, serial_no, then the secret key; sig is added
        // afterwards, so it is not part of its own input.
        for (String key : new TreeSet<String>(params.keySet())) {
            buffer.append(params.get(key));
        }
        buffer.append(mBuilder.mSecretKey);
        params.put("sig", MD5Factory.md5(buffer.toString()));

        // The default onCheck passes, so build() returns the request and request() starts it at
        // once with the dialog's language, the card check handler and the callback.
        new MolApiRequest.Builder<MolApiRequest, MolApiRequest.Builder>(getContext()) {
            @Override
            protected MolApiRequest doBuild(Context pContext) {
                return new MolApiRequest(pContext, TAG) {
                    @Override
                    protected IDataReader onInitialRequest(Context pContext) {
                        // With the server setting given, only scheme, host and port change; the
                        // path /prepaidcard/verify.php stays.
                        String api = Sdk.getServerUrl("https://api.payments.example/prepaidcard/verify.php");
                        // The signed parameters, sig included, go into the GET URL through
                        // HttpUtils.getParam.
                        api += HttpUtils.getParam(params, false, true);
                        return new JSONDataReader(new DataReaderOption(new HttpURLGetConnection(pContext, api)));
                    }

                    @Override
                    protected boolean isSuccess(IDataReader pDataReader) {
                        // Success here is status "000", not the base's "200"; any other numeric
                        // status becomes the error code, and a non-numeric one becomes
                        // HTTP_RESPONSE_NOT_HTTP_OK.
                        return "000".equals(pDataReader.getTableData("status"));
                    }
                };
            }
        }.language(mBuilder.mLanguage).setErrorHandler(CARD_CHECK_ERROR_HANDLER).callback(mBuilder.mMolApiCallback).build().request();
    }

    public static class Builder {
        private Context mContext;
        private PrepaidCard mPrepaidCard;
        private MolApiCallback mMolApiCallback;
        private Language mLanguage = Language.EN;
        String mMerchantId;
        String mGameId;
        String mCustomerId;
        String mSecretKey;
        String mRefId;
        String mBackUrl;

        public Builder(Context pContext) {
            mContext = pContext;
        }

        public Builder merchantId(String pMerchantId) {
            mMerchantId = pMerchantId;
            return this;
        }

        public Builder gameId(String pGameId) {
            mGameId = pGameId;
            return this;
        }

        public Builder customerId(String pCustomerId) {
            mCustomerId = pCustomerId;
            return this;
        }

        public Builder secretKey(String pSecretKey) {
            mSecretKey = pSecretKey;
            return this;
        }

        public Builder forCard(PrepaidCard pPrepaidCard) {
            mPrepaidCard = pPrepaidCard;
            return this;
        }

        public Builder refId(String pRefId) {
            mRefId = pRefId;
            return this;
        }

        public Builder backUrl(String pBackUrl) {
            mBackUrl = pBackUrl;
            return this;
        }

        public Builder callback(MolApiCallback pMolApiCallback) {
            mMolApiCallback = pMolApiCallback;
            return this;
        }

        public Builder language(Language pLanguage) {
            mLanguage = pLanguage;
            return this;
        }

        /**
         * Each call makes a new dialog that keeps this builder, so changes made after build still
         * reach its topup.
         */
        public PrepaidCardVerifyDialog build() {
            return new PrepaidCardVerifyDialog(this);
        }
    }
}
