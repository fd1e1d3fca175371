package com.jalbenex.seaplus.prepaidcard.sdk2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalbenex.seaplus.base.sdk.IMolRequest;

import java.net.URL;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.WebPayApi;
import support.Async;

/**
 * Runs the web-page card payment under Robolectric against a local server whose WebPayApi can mark
 * an order as paid. The pay helper fetches the page the dialog's WebView loaded, finds the page's
 * close command with the transaction id, and feeds it to the WebViewClient as a click would. The
 * tests cover an inquiry that reports success, polling on the main looper until the waiting time
 * ends, picking a card and backing out, and the builder's checks and the no-network error.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidCardRequestTest {
	private final StringBuilder mLog = new StringBuilder();
	/**
	 * JUnit creates a new instance for each test, so each test uses its own order id and paid
	 * state set by another test cannot affect it.
	 */
	private final String mOrderId = "o" + System.nanoTime();
	private Activity mActivity;
	private PrepaidCardRequest.Builder mBuilder;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		mBuilder = new PrepaidCardRequest.Builder(mActivity).serviceId(WebPayApi.SERVICE_ID).secretKey(WebPayApi.SECRET_KEY)
				.orderId(mOrderId).userId("u1").setOnRequestListener(new IMolRequest.OnRequestListener() {
					public void onRequestSuccess(JSONObject pJSONObject) {
						mLog.append("success ").append(pJSONObject.optString("status")).append(' ').append(pJSONObject.optString("txid"));
					}

					public void onUserCancel() {
						mLog.append("cancel");
					}

					public void onRequestEvent(int pEventCode) {
						mLog.append("event ").append(pEventCode);
					}

					public void onRequestError(int pErrorCode, String pError) {
						mLog.append("error ").append(pErrorCode).append(' ').append(pError);
					}
				});
	}

	/**
	 * The dialog's only content is the WebView, or the card list before a card is chosen.
	 */
	private WebView webView() {
		return (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Opens the page as a browser would, presses Pay and returns the transaction id the page sent. */
	private String pay() throws Exception {
		WebView webView = webView();
		// Reads the page over HTTP from the last loaded URL, as a browser would.
		String page = new String(new URL(shadowOf(webView).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
		Matcher command = Pattern.compile("molsdk://Close\\?event=OnPurchaseResult&txid=(\\w+)").matcher(page);
		// On a failed match, the page text becomes the assertion message.
		assertTrue(page, command.find());
		// A true result means the client handled the molsdk command itself instead of letting the
		// WebView load it.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, command.group()));
		return command.group(1);
	}

	@Test
	public void aCardPaidOnThePageSucceedsWithTheInquiryResult() throws Exception {
		// Marked paid before the request, so the first inquiry already answers status 200.
		WebPayApi.setPaid(mOrderId);
		mBuilder.forCard(PrepaidCard.DTACHAPPY_CARD).build().request();
		assertTrue(shadowOf(webView()).getLastLoadedUrl().startsWith("http://127.0.0.1:38080/sdk_server/init.php?"));
		String txid = pay();
		Async.until(() -> mLog.length() > 0);
		assertEquals("success 200 " + txid, mLog.toString());
		assertEquals("Thank you! Your purchase was successful.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void anUnpaidOrderIsPolledUntilTheWaitingTimeEndsInATimeoutError() throws Exception {
		// The order is never marked paid, so every inquiry answers pending until the 10000 ms
		// waiting time runs out.
		mBuilder.forCard(PrepaidCard.ONETWOCALL_CARD).waitingTime(10000).build().request();
		pay();
		// the first answer (pending) has scheduled the next poll
		Async.until(() -> shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis() + 3000);
		// Advancing the main looper's clock by 10 seconds runs the scheduled polls up to the end
		// of the waiting time.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		Async.until(() -> mLog.length() > 0);
		// 16776964 is the error code the request reports for "Time out".
		assertEquals("error 16776964 Time out", mLog.toString());
		assertEquals("Time out", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void withoutACardTheUserPicksOneAndBackingOutOfThePageCancels() {
		mBuilder.build().request();
		ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		StringBuilder cards = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			cards.append(list.getItemAtPosition(i)).append(' ');
		}
		// The list shows the four cards in this order, so position 1 is truemoney.
		assertEquals("12call truemoney dtachappy molpoints ", cards.toString());
		shadowOf(list).performItemClick(1);
		assertTrue(shadowOf(webView()).getLastLoadedUrl().contains("channel=truemoney"));
		// Backing out of the page first shows a confirmation, and only its positive button
		// cancels. Idling the looper runs the posted callback that writes "cancel".
		ShadowDialog.getLatestDialog().onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("cancel", mLog.toString());
	}

	@Test
	public void aMissingValueThrowsItsMessageAndNoNetworkIsAnError() {
		PrepaidCardRequest.Builder builder = new PrepaidCardRequest.Builder(mActivity);
		// The builder checks the values in a fixed order and reports only the first one missing:
		// service id, secret key, order id, then user id.
		assertEquals("Service id is empty", assertThrows(IllegalArgumentException.class, builder::build).getMessage());
		builder.serviceId("s");
		assertEquals("Secret key is empty", assertThrows(IllegalArgumentException.class, builder::build).getMessage());
		builder.secretKey("k");
		assertEquals("Order id is empty", assertThrows(IllegalArgumentException.class, builder::build).getMessage());
		builder.orderId("o");
		assertEquals("User id is empty", assertThrows(IllegalArgumentException.class, builder::build).getMessage());
		// With no active network the request fails at once with code 16776960, without loading a
		// page.
		shadowOf(mActivity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		mBuilder.forCard(PrepaidCard.MOLPOINTS_CARD).build().request();
		assertEquals("error 16776960 A connection has failed. No internet access", mLog.toString());
	}
}
