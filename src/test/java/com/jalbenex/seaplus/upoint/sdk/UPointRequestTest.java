package com.jalbenex.seaplus.upoint.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.jalbenex.seaplus.base.sdk.IMolRequest;
import com.jalbenex.seaplus.base.sdk.impl.Resources;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import standin.StandInServer;
import standin.UPointApi;

import support.Async;

@RunWith(RobolectricTestRunner.class)
public class UPointRequestTest {
	private final StringBuilder mLog = new StringBuilder();
	private Activity mActivity;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each test starts with a SIM operator the request accepts; "52001" is refused with code
		// 306.
		sim("51010");
	}

	private void sim(String pOperator) {
		shadowOf(mActivity.getSystemService(TelephonyManager.class)).setSimOperator(pOperator);
	}

	private UPointRequest.Builder builder(String pTxId) {
		return new UPointRequest.Builder(mActivity).serviceId("S1").secretKey(UPointApi.SECRET).partnerTransactionId(pTxId)
				.operator("XL").amount("5000").item("Gems").waitingTime(4000).setOnRequestListener(new IMolRequest.OnRequestListener() {
					public void onRequestSuccess(JSONObject pResult) {
						mLog.append("ok ").append(pResult.optString("status"));
					}

					public void onUserCancel() {
						mLog.append("cancel");
					}

					public void onRequestEvent(int pEvent) {
						mLog.append(pEvent);
					}

					public void onRequestError(int pCode, String pError) {
						mLog.append(pCode).append(' ').append(pError);
					}
				});
	}

	private void confirm(int pButton) {
		// The SMS alert is shown asynchronously, so wait for it before clicking.
		Async.until(() -> alert().contains("SMS"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(pButton).performClick();
		// Run what the click posted to the main looper before the test reads the log.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void smsSent() {
		// An ordered broadcast with RESULT_OK as its initial code reports the SMS as sent.
		mActivity.sendOrderedBroadcast(new Intent("com.jalbenex.easy2pay.upoint.sdk.SMS_SENT"), null, null, null, Activity.RESULT_OK, null, null);
	}

	private String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void asksTheNumberSendsTheSmsCodeAndReportsThePayment() {
		builder("T1").build().request();
		UPointGetMsisdnDialog dialog = (UPointGetMsisdnDialog) ShadowDialog.getLatestDialog();
		// Too short a number sets the error string at index 74 on the field, and no SMS alert
		// follows.
		dialog.mMsisdnEditText.setText("8123");
		dialog.mNextButton.performClick();
		assertEquals(Resources.getString(74), dialog.mMsisdnEditText.getError().toString());
		dialog.mMsisdnEditText.setText("081234567890");
		dialog.mNextButton.performClick();
		Async.until(() -> alert().contains("SMS"));
		assertEquals("Please confirm to send SMS UP T1 to 99899 in order to purchase.", alert());
		confirm(AlertDialog.BUTTON_POSITIVE);
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("99899 UP T1", sms.getDestinationAddress() + " " + sms.getText());
		// Mark the order paid before the sent broadcast, so the status check that follows finds
		// 200.
		UPointApi.setPaid("T1");
		smsSent();
		Async.until(() -> mLog.length() > 0);
		assertEquals("ok 200", mLog.toString());
		assertEquals(Resources.getString(9), alert());
	}

	@Test
	public void backOnTheWaitIsAnEventUnpaidTimesOutDeclineCancelsAndAForeignSimIsRefused() {
		builder("T2").msisdn("081234567890").build().request();
		confirm(AlertDialog.BUTTON_POSITIVE);
		smsSent();
		shadowOf(Looper.getMainLooper()).idle();
		// Back on the waiting dialog only reports event 203; the wait keeps running.
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("203", mLog.toString());
		Async.until(() -> {
			// Advancing the looper clock 500 ms per try lets the 4000 ms waiting time run out.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return mLog.length() > 3;
		});
		// The code is appended in decimal: 0xFFFF04 is 16776964, so the log reads "20316776964
		// Time out".
		assertEquals("203" + 0xFFFF04 + " Time out", mLog.toString());
		assertEquals("Time out", alert());

		mLog.setLength(0);
		builder("T3").msisdn("081234567890").build().request();
		confirm(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("cancel", mLog.toString());
		builder("T5").msisdn("081234567890").build().request();
		confirm(AlertDialog.BUTTON_POSITIVE);
		UPointApi.setPaid("T5");
		smsSent();
		// "cancel" is six characters, so this waits for T5's result after it.
		Async.until(() -> mLog.length() > 6);
		assertEquals("cancelok 200", mLog.toString());

		mLog.setLength(0);
		sim("52001");
		builder("T4").msisdn("081234567890").build().request();
		// A refused operator fails at once with code 306 and string 72, before any dialog.
		assertEquals("306 " + Resources.getString(72), mLog.toString());
		assertEquals(Resources.getString(72), alert());
	}
}
