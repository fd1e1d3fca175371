/*
 * Drives the prepaid card verification dialog under Robolectric against a local server started
 * before each test. UPointApi marks a reference id as paid. Each listener method appends to mLog,
 * so the log shows exactly what the request reported and the tests wait until it is non-empty. The
 * helpers find the card list, fill the form and press top-up. The tests follow a card from the
 * list to a successful top-up, a refused card, and a back press.
 */
package com.jalbenex.seaplus.prepaidcard.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.base.sdk.impl.Resources;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.UPointApi;

import support.Async;

@RunWith(RobolectricTestRunner.class)
public class PrepaidCardVerifyRequestTest {
    private final StringBuilder mLog = new StringBuilder();
    private PrepaidCardVerifyRequest.Builder mBuilder;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // One builder is shared within a test, so each later request must reset refId and the card
        // if they should differ.
        mBuilder = new PrepaidCardVerifyRequest.Builder(Robolectric.buildActivity(Activity.class).setup().get())
                .merchantId("M1").gameId("G1").customerId("C1").secretKey(UPointApi.SECRET).backUrl("http://game/back")
                .setOnRequestListener(new IMolRequest.OnRequestListener() {
                    public void onRequestSuccess(JSONObject pResult) {
                        mLog.append("ok ").append(pResult.optString("status"));
                    }

                    public void onUserCancel() {
                        mLog.append("cancel");
                    }

                    // Events are not logged, so mLog holds only the final outcome.
                    public void onRequestEvent(int pEvent) {
                    }

                    public void onRequestError(int pCode, String pError) {
                        mLog.append(pCode).append(' ').append(pError);
                    }
                });
    }

    /**
     * Depth-first search that returns the first ListView found, looking through a view's children
     * before the view itself. It returns null when there is none.
     */
    private static ListView list(View pView) {
        for (int i = 0; pView instanceof ViewGroup && i < ((ViewGroup) pView).getChildCount(); i++) {
            ListView list = list(((ViewGroup) pView).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return pView instanceof ListView ? (ListView) pView : null;
    }

    /**
     * Fills the three fields of the latest form with "120", "121" and "122", presses top-up and
     * blocks until the listener has logged a result.
     */
    private PrepaidCardVerifyDialog topup() {
        PrepaidCardVerifyDialog form = (PrepaidCardVerifyDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) {
            form.mEditTexts[i].setText("12" + i);
        }
        form.mTopupButton.performClick();
        Async.until(() -> mLog.length() > 0);
        return form;
    }

    @Test
    public void selectedCardIsCheckedAfterTheFormIsFilled() {
        mBuilder.refId("R1").build().request();
        // Position 3 is the fourth entry of the card list, which the next assertion shows opens
        // the "MOL Point" form.
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 3, 3);
        PrepaidCardVerifyDialog form = (PrepaidCardVerifyDialog) ShadowDialog.getLatestDialog();
        assertEquals("MOL Point", shadowOf(form).getTitle());
        // With all fields empty, top-up sends nothing and sets the errors from resource strings
        // 27, 28 and 29 on the three fields.
        form.mTopupButton.performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(Resources.getString(27 + i), form.mEditTexts[i].getError().toString());
        }
        UPointApi.setPaid("R1");
        topup();
        // "000" is the status field of the server's answer for a reference marked paid.
        assertEquals("ok 000", mLog.toString());
        assertEquals(Resources.getString(9), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void refusedCardShowsTheMessageOfItsCodeAndBackCancels() {
        mBuilder.refId("R2").forCard(PrepaidCard.TRUEMONEY_CARD).build().request();
        // R2 was never marked paid, so the server refuses it. The log gets code 100 with string
        // 33, and the alert shows the same string.
        topup();
        assertEquals("100 " + Resources.getString(33), mLog.toString());
        assertEquals(Resources.getString(33), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        mLog.setLength(0);
        // forCard(null) clears the TRUEMONEY card that is still set on the shared builder, so this
        // request starts without a chosen card.
        mBuilder.refId("R3").forCard(null).build().request();
        ShadowDialog.getLatestDialog().onBackPressed();
        Async.until(() -> mLog.length() > 0);
        assertEquals("cancel", mLog.toString());
    }
}
