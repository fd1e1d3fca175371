package com.talnora.pay.molseaplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.seaplus.base.sdk.Sdk;
import com.talnora.pay.molseaplus.callback.PaymentCompleteCallback;
import com.talnora.pay.molseaplus.utils.Constant;

import java.net.URL;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.OrderApi;
import standin.StandInServer;
import standin.UPointApi;
import standin.WebPayApi;
import support.Async;

@RunWith(RobolectricTestRunner.class)
public class EfunMOLSEAPlusEntranceTest {
    /**
     * Collects the listener's outcomes as text; the tests compare the whole string, so a second
     * callback such as "successfail" fails them just as a wrong one does.
     */
    private final StringBuilder log = new StringBuilder();
    /**
     * The remark goes into OrderApi's order id (md5 of gameCode, userId and remark), so each test
     * instance's orders get an id of their own even with the same user.
     */
    private final String remark = "r" + System.nanoTime();
    private Activity activity;
    /**
     * Writes only to log, so an empty log means no result has arrived yet, which is what the waits
     * below poll for.
     */
    private final PaymentCompleteCallback.PaymentCompleteListener listener = new PaymentCompleteCallback.PaymentCompleteListener() {
        public void onPaySuccess() {
            log.append("success");
        }

        public void onPayFail() {
            log.append("fail");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of building the activity, so the order and pay APIs answer
        // from the first request on.
        StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Matches on the simple class name of the newest dialog and also needs it showing; if none
     * turns up within Async's 10 s limit the test fails with an AssertionError.
     */
    private void waitFor(String dialog) {
        Async.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals(dialog));
    }

    private String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Waits for the card page, presses Pay on it as the user would, and returns its address. */
    private String payOnPage(boolean paid) throws Exception {
        waitFor("MolWebViewDialog");
        // The web view is taken as the first child of the dialog's content view.
        WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The card page's address carries the order id in its orderid query parameter; it is the
        // key WebPayApi.setPaid takes.
        String orderId = Uri.parse(url).getQueryParameter("orderid");
        if (paid) {
            // With paid false the order is left unpaid in WebPayApi, the case the failing-card
            // test needs.
            WebPayApi.setPaid(orderId);
        }
        Matcher pay = Pattern.compile("molsdk://Close\\?event=OnPurchaseResult&txid=\\w+")
                .matcher(new String(new URL(url).openStream().readAllBytes(), "UTF-8"));
        assertTrue(pay.find());
        // Hands that link to the web view's client as if the page had navigated to it, which is
        // how pressing Pay reaches the library.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pay.group());
        return url;
    }

    @Test
    public void aCardOrderIsPaidThroughTheLibrary() throws Exception {
        // With the card named up front the test goes straight to the web page and expects no
        // selector dialog.
        EfunMOLSEAPlusEntrance.getInstance().payByCard(activity, Constant.PayType.MSP_CARD_TRUEMONEY, "u1", "c1",
                "s1", "9", remark, listener);
        String url = payOnPage(true);
        // gamePay "0" would be refused by OrderApi as an invalid amount unless the channel is
        // CASHCARD, where only the operator is checked.
        assertEquals("truemoney", OrderApi.lastOrder.get("operator"));
        assertEquals("0", OrderApi.lastOrder.get("gamePay"));
        assertTrue(url.contains("channel=truemoney") && url.contains("uid=u1"));
        Async.until(() -> log.length() > 0);
        assertEquals("success", log.toString());
    }

    @Test
    public void theUserPicksTheCardAndAnUnpaidOrderFails() throws Exception {
        // MSP_CARDS leaves the choice of card to the user, so a selector dialog comes before the
        // web page.
        EfunMOLSEAPlusEntrance.getInstance().payByCard(activity, Constant.PayType.MSP_CARDS, "u1", "c1", "s1", "9",
                remark, listener);
        waitFor("MolSelectorDialog");
        // The order is already made before any card is picked, with an empty operator, which
        // OrderApi accepts for CASHCARD.
        assertEquals("", OrderApi.lastOrder.get("operator"));
        ListView cards = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the fourth row; the next line expects it to lead to the molpoints channel.
        shadowOf(cards).performItemClick(3);
        assertTrue(payOnPage(false).contains("channel=molpoints"));
        Async.until(() -> {
            // Advances the main looper's clock one second a round, so tasks the library posted
            // with a delay come due; idle alone in Async runs only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return log.length() > 0;
        });
        assertEquals("fail", log.toString());
    }

    @Test
    public void aRefusedOrderShowsTheServersReason() {
        // The empty user id makes OrderApi answer code 1001 with info "missing userId".
        EfunMOLSEAPlusEntrance.getInstance().payByCard(activity, Constant.PayType.MSP_CARDS, "", "c1", "s1", "9",
                remark, listener);
        Async.until(() -> alert().startsWith("create"));
        // The alert joins a fixed prefix to the server's info text.
        assertEquals("create order failed:missing userId", alert());
        // The listener has not been called by the time the refusal shows.
        assertEquals("", log.toString());
    }

    @Test
    public void anSmsOrderCarriesTheOperatorAndPriceAndIsBilledBySms() {
        TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
        // The order's operator is expected to be this name with its space removed, "AISGSM".
        shadowOf(phone).setNetworkOperatorName("AIS GSM");
        shadowOf(phone).setSimOperator("51010");
        shadowOf(phone).setSimOperatorName("Telkomsel");
        EfunMOLSEAPlusEntrance.getInstance().payBySMS(activity, "u1", "c1", "35", "s1", "9", remark, listener);
        waitFor("UPointGetMsisdnDialog");
        assertFalse(Sdk.isTest());
        assertEquals("AISGSM", OrderApi.lastOrder.get("operator"));
        // The SMS order carries the price passed to payBySMS as gamePay, unlike card orders, which
        // send "0".
        assertEquals("35", OrderApi.lastOrder.get("gamePay"));
        // The form's first child is the phone number field and its second the submit button.
        LinearLayout form = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText("081234567890");
        form.getChildAt(1).performClick();
        Async.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && alert().contains("SMS"));
        // Takes the seventh space-separated word of the alert as the order id, so rewording the
        // message breaks this test.
        String orderId = alert().split(" ")[6];
        UPointApi.setPaid(orderId);
        // Confirms the alert; the SMS result then comes from the broadcast below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An ordered broadcast with the SMS_SENT action and result code RESULT_OK imitates the
        // system reporting the SMS as sent.
        activity.sendOrderedBroadcast(new Intent("com.jalbenex.easy2pay.upoint.sdk.SMS_SENT"), null, null, null,
                Activity.RESULT_OK, null, null);
        Async.until(() -> log.length() > 0);
        assertEquals("success", log.toString());
    }
}
