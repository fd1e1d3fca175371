package com.talnora.pay.molseaplus.callback;

/**
 * The end of a card or SMS payment.
 */
public class PaymentCompleteCallback {

    /**
     * Carries no result. EfunSDK turns each call into an empty Bundle.
     */
    public interface PaymentCompleteListener {
        void onPaySuccess();

        void onPayFail();
    }
}
