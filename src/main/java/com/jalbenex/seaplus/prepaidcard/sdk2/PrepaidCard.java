package com.jalbenex.seaplus.prepaidcard.sdk2;

import com.jalbenex.seaplus.webview.sdk.Channel;

/**
 * The prepaid cards paid on the web payment page, each its cash-card channel.
 */
public enum PrepaidCard {
    /**
     * The first argument is the value the payment page receives for the card.
     */
    ONETWOCALL_CARD(Channel.createCashCardChannel("12call", "1 2 Call")),
    TRUEMONEY_CARD(Channel.createCashCardChannel("truemoney", "True Money")),
    DTACHAPPY_CARD(Channel.createCashCardChannel("dtachappy", "Happy DTAC")),
    MOLPOINTS_CARD(Channel.createCashCardChannel("molpoints", "MOL Point"));

    /**
     * One Channel per card, made once; getChannel hands every caller that same object.
     */
    private final Channel mChannel;

    PrepaidCard(Channel pChannel) {
        mChannel = pChannel;
    }

    public Channel getChannel() {
        return mChannel;
    }
}
