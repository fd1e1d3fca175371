package com.jalbenex.seaplus.webview.sdk;

/**
 * A payment channel of the web payment page. A cash-card channel charges the card's own value, so
 * it needs no content or price.
 */
public class Channel {
    private String mChannel;
    private boolean mIsCashCard;

    /**
     * Private: channels come only from the factory, so every one made here is a cash card.
     */
    private Channel(String pChannel, boolean pIsCashCard) {
        mChannel = pChannel;
        mIsCashCard = pIsCashCard;
    }

    /**
     * @param pChannel the page's value for the channel
     * @param pName    the card's name for people; the page shows its own
     */
    public static Channel createCashCardChannel(String pChannel, String pName) {
        return new Channel(pChannel, true);
    }

    public String getChannel() {
        return mChannel;
    }

    public boolean isCashCard() {
        return mIsCashCard;
    }
}
