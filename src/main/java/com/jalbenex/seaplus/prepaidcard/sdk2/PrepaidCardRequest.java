/*
 * Offers prepaid-card payment through the web view request. If no card was chosen at build time,
 * it lists the cards' channel names in a selector. The channel of the tapped card is then set on
 * the base request before it runs. The Builder starts from a fixed cash-card channel and only
 * records the card; the card's own channel replaces it in onRequest.
 */
package com.jalbenex.seaplus.prepaidcard.sdk2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.impl.MolSelectorDialog;
import com.jalbenex.seaplus.webview.sdk.Channel;
import com.jalbenex.seaplus.webview.sdk.WebViewRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrepaidCardRequest extends WebViewRequest {

    private static final Channel FAKE_CHANNEL = Channel.createCashCardChannel("fake", "fake");

    /**
     * This order fixes both the selector labels and the position mapping, since an item's position
     * indexes this list directly.
     */
    private static List<PrepaidCard> CARD_LIST = Arrays.asList(
            PrepaidCard.ONETWOCALL_CARD,
            PrepaidCard.TRUEMONEY_CARD,
            PrepaidCard.DTACHAPPY_CARD,
            PrepaidCard.MOLPOINTS_CARD);

    private PrepaidCard mPrepaidCard;

    private DialogInterface.OnCancelListener mOnCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(final DialogInterface dialogInterface) {
            updateUserCancel();
        }
    };

    /**
     * Private, so instances come only from Builder.doBuild.
     */
    private PrepaidCardRequest(Context pContext) {
        super(pContext);
    }

    @Override
    public PrepaidCardRequest onRequest(final Context pContext) {
        if (mPrepaidCard == null) {
            ArrayList<String> channelList = new ArrayList<String>();
            for (PrepaidCard prepaidCard : CARD_LIST) {
                Log.d("Add channel" + prepaidCard.getChannel().getChannel());
                channelList.add(prepaidCard.getChannel().getChannel());
            }
            MolSelectorDialog molSelectorDialog = new MolSelectorDialog(getContext(), channelList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    // Calls the base class's request now that a card is set.
                    mPrepaidCard = CARD_LIST.get(position);
                    PrepaidCardRequest.super.request();
                }
            });
            molSelectorDialog.setLanguage(getLanguage());
            molSelectorDialog.setOnCancelListener(mOnCancelListener);
            molSelectorDialog.show();
        } else {
            // Replaces the builder's channel with this card's channel before the base request
            // runs.
            setChannel(mPrepaidCard.getChannel());
            return (PrepaidCardRequest) super.onRequest(pContext);
        }
        return this;
    }

    public static final class Builder extends WebViewRequest.Builder<PrepaidCardRequest, PrepaidCardRequest.Builder> {

        private PrepaidCard mPrepaidCard;

        public Builder(Context pContext) {
            // The card, and so its channel, may not be known yet, so this fixed channel is passed
            // and then replaced in onRequest.
            super(pContext, FAKE_CHANNEL);
        }

        public PrepaidCardRequest.Builder forCard(PrepaidCard pPrepaidCard) {
            mPrepaidCard = pPrepaidCard;
            return this;
        }

        @Override
        protected PrepaidCardRequest doBuild(Context pContext) {
            PrepaidCardRequest prepaidCardRequest = new PrepaidCardRequest(pContext);
            prepaidCardRequest.mPrepaidCard = mPrepaidCard;
            return prepaidCardRequest;
        }
    }
}
