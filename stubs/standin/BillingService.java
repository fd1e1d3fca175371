package standin;

import android.os.Bundle;

import com.talnora.core.callback.EfunPayCallBack;

/**
 * Stand-in for Google Play billing and the other payment channels (carrier, cards, ATM, web page).
 * It answers unpaid unless a test's own call has set the next payment paid.
 */
public final class BillingService {
    private static boolean paid;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void pay(String payType, String productId, String payMoney, EfunPayCallBack callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("payType", payType);
        bundle.putString("productId", productId);
        bundle.putString("payMoney", payMoney);
        if (paid) {
            paid = false;
            callBack.onPaySuccess(bundle);
        } else {
            callBack.onPayFailure(bundle);
        }
    }
}
