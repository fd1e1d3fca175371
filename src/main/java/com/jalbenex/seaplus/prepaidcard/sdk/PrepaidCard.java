package com.jalbenex.seaplus.prepaidcard.sdk;

/**
 * The prepaid cards of the card check: the param names the card in the check, the name id is its
 * brand name in Resources.
 */
public enum PrepaidCard {
    ONETWOCALL_CARD("12call", 23),
    DTACHAPPY_CARD("dtachappy", 25),
    TRUEMONEY_CARD("truemoney", 26),
    MOLPOINT_CARD("molpoint", 24);

    /**
     * Sent as the check's "card" value and signed with the other values.
     */
    private final String mCardParam;
    private final int mNameId;

    PrepaidCard(String pCardParam, int pNameId) {
        mCardParam = pCardParam;
        mNameId = pNameId;
    }

    public String getCardParam() {
        return mCardParam;
    }

    /**
     * Package-private because only the dialog's title reads the name id.
     */
    int getNameId() {
        return mNameId;
    }
}
