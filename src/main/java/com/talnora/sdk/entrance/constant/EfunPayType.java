package com.talnora.sdk.entrance.constant;

/**
 * The payment channels: BLUE_* the carrier, card and ATM payments, THPLUS_* the Thai cards and SMS
 * paid through the SEAPlus library, THIRD_PLATFORM the web payment page, GOOGLE Play billing.
 */
public enum EfunPayType {
    /**
     * EfunSDK sends the name of every type except the THPLUS ones to BillingService as a string.
     */
    PAY_BLUE_MOBILE_SMS, PAY_BLUE_MOBILE_TRUEMONEY, PAY_BLUE_MOBILE_12CALL, PAY_THIRD_PLATFORM,
    PAY_BLUE_OFFLINE_ATM, PAY_BLUE_SMS_XL, PAY_THPLUS_CARDS, PAY_THPLUS_SMS, PAY_BLUE_SMS_TELKOMSEL,
    PAY_GOOGLE
}
