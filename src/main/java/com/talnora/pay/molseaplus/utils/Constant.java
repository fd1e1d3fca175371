package com.talnora.pay.molseaplus.utils;

/**
 * The game's merchant account with the SEAPlus payment provider, and the card and SMS payments.
 */
public class Constant {
    public static String serviceId = "demo-service";
    public static String secretKey = "demo-secret";

    /**
     * EfunSDK.efunPay passes MSP_CARDS for every THPLUS card payment.
     */
    public enum PayType {
        MSP_SMS, MSP_CARDS, MSP_CARD_ONETWOCALL, MSP_CARD_TRUEMONEY, MSP_CARD_HAPPY, MSP_CARD_MOLPOINTS
    }
}
