/*
 * Exercises SdkEfun inside Robolectric against the test server and the recording classes under
 * standin. setUp gives every test a fresh activity and channel, registers a GameListener that
 * appends each callback to log as name, code and ';', and runs init. The assertions can therefore
 * compare the whole callback sequence as one string, which always begins with init 0. Login goes
 * through SignInService, Google orders through BillingService, and card and SMS orders through
 * OrderApi and the library's dialogs. Those dialogs and started activities appear asynchronously,
 * so tests poll for them with Async.until.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.ShareInfo;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AdWallService;
import standin.BillingService;
import standin.FacebookShareService;
import standin.OrderApi;
import standin.SignInService;
import standin.StandInServer;
import standin.ads.AdWords;
import standin.ads.AppsFlyer;
import standin.ads.Chartboost;
import support.Async;

@RunWith(RobolectricTestRunner.class)
public class SdkEfunTest {
    /**
     * Ordered trace of every listener callback; each entry ends in ';', so endsWith checks only
     * the newest ones.
     */
    private final StringBuilder log = new StringBuilder();
    private Activity activity;
    private SdkEfun sdk;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new SdkEfun(activity);
        sdk.setGameListener(new SdkBase.GameListener() {
            public void loginDone(int code) {
                log.append("login ").append(code).append(';');
            }

            public void logoutDone(int code) {
                log.append("logout ").append(code).append(';');
            }

            public void checkOrderDone(OrderInfo order) {
                log.append("order ").append(order.getOrderStatus()).append(';');
            }

            public void shareFinished(boolean success) {
                log.append("share ").append(success).append(';');
            }
        });
        sdk.init(code -> log.append("init ").append(code).append(';'));
    }

    /**
     * Logs in with whatever SignInService answers next and returns the uid the channel stored,
     * which is empty after a failed login.
     */
    private String loggedIn() {
        sdk.login();
        return sdk.getLoginUid();
    }

    @Test
    public void initSetsFeaturesStartsAdsAndPicksTheChannelByCpid() {
        // AppsFlyer and AdWords keep static lists that other tests also fill, so only the change
        // in size is compared.
        int launches = AppsFlyer.launches.size();
        int conversions = AdWords.conversions.size();
        // A second init with a null callback still succeeds, and the log keeps only setUp's entry,
        // so a null callback is skipped rather than invoked.
        sdk.init(null);
        assertEquals("init 0;", log.toString());
        assertTrue(sdk.hasFeature("FEATURE_HAS_SHARE") && sdk.hasFeature("FEATURE_HAS_LOGOUT")
                && sdk.hasFeature("FEATURE_HAS_MANAGER"));
        assertTrue(FacebookSdk.initialized.contains(activity.getApplicationContext()));
        // Each init adds one AppsFlyer launch but no AdWords conversion.
        assertEquals(launches + 1, AppsFlyer.launches.size());
        assertEquals(conversions, AdWords.conversions.size());
        String google = loggedIn();
        // With CPID set to 1, a fresh init picks another login channel, so the next login returns
        // a different uid than the Google one.
        sdk.setPropInt("CPID", 1);
        sdk.init(null);
        assertNotEquals(google, loggedIn());
    }

    @Test
    public void loginStoresTheAccountCancelKeepsItAndFailureClearsIt() {
        // Before any login the session is the literal not_login.
        assertEquals("not_login", sdk.getLoginSession());
        String uid = loggedIn();
        assertEquals("init 0;login 0;", log.toString());
        assertEquals(SignInService.getCurrent().getSign(), sdk.getLoginSession());
        assertEquals(String.valueOf(SignInService.getCurrent().getUserId()), uid);
        // The sign-in timestamp is stored twice, as the app_data property and under the JF auth
        // key timestamp.
        String timestamp = String.valueOf(SignInService.getCurrent().getTimestamp());
        assertEquals(timestamp, sdk.getPropStr("app_data"));
        assertEquals(timestamp, sdk.getJFSauth("timestamp"));
        assertEquals(sdk.getDeviceId(), sdk.getPropStr("DEVICE_ID"));
        // Code 1101 reaches the game as login 1 and keeps the stored uid. A null code reaches it
        // as login 10 and resets the uid to empty and the session to not_login.
        SignInService.setNextCode("1101");
        sdk.login();
        assertEquals(uid, sdk.getLoginUid());
        SignInService.setNextCode(null);
        sdk.login();
        assertEquals("init 0;login 0;login 1;login 10;", log.toString());
        assertEquals("", sdk.getLoginUid());
        assertEquals("not_login", sdk.getLoginSession());
    }

    @Test
    public void googleOrdersGoToBillingWithThePayTableIdAndTheTotal() {
        loggedIn();
        // The efun_en pid is the id billed and logged, and the logged value is count times price:
        // 3 x 4.99 = 14.97.
        OrderInfo order = new OrderInfo("gem.60");
        order.getSdkPids().put("efun_en", "en.gem.60");
        order.setCount(3);
        order.setProductCurrentPrice(4.99f);
        // The unpaid first check reports status 3; after BillingService is set to paid, the same
        // order reports 2.
        sdk.checkOrder(order);
        BillingService.setPaid(true);
        sdk.checkOrder(order);
        assertEquals("init 0;login 0;order 3;order 2;", log.toString());
        // The newest Facebook record is the purchase; slots 2, 3 and 4 hold the event name, the
        // value and the parameter Bundle.
        Object[] purchase = AppEventsLogger.calls.get(AppEventsLogger.calls.size() - 1);
        assertEquals("fb_mobile_purchase 14.97 en.gem.60", purchase[2] + " " + purchase[3] + " "
                + ((Bundle) purchase[4]).getString("fb_content_id"));
        // A null order is ignored and adds no callback.
        sdk.checkOrder(null);
        assertEquals("init 0;login 0;order 3;order 2;", log.toString());
    }

    /**
     * The first child of the latest dialog's content frame is the view the card library is
     * showing: the card ListView, or later the WebView.
     */
    private ViewGroup dialogContent() {
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A logged-in player's card order (PAYTYPE 7, the etc holding game data), up to the library's card list. */
    private OrderInfo cardOrder() {
        loggedIn();
        sdk.setPropStr("SERVER_ID", "s1");
        sdk.setPropInt("PAYTYPE", 7);
        OrderInfo order = new OrderInfo("gem");
        // nanoTime gives each call its own order id.
        order.setOrderId("o" + System.nanoTime());
        order.setOrderEtc("gift=1");
        sdk.checkOrder(order);
        // The card list shows up asynchronously, so wait until the dialog is both showing and
        // holding its ListView.
        Async.until(() -> ShadowDialog.getLatestDialog().isShowing() && dialogContent() instanceof ListView);
        return order;
    }

    @Test
    public void cardsByPayTypeAndSmsByEtcRunThroughTheLibrary() {
        OrderInfo order = cardOrder();
        // PAYTYPE 7 sends the order to OrderApi with channel CASHCARD.
        assertEquals("CASHCARD", OrderApi.lastOrder.get("channel"));
        // Cancelling the card dialog ends the order with status 3.
        ShadowDialog.getLatestDialog().cancel();
        Async.until(() -> log.toString().endsWith("order 3;"));

        // A SIM operator is set for the SMS path, and order etc 8 then picks SMS instead of cards.
        TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimOperator("51010");
        shadowOf(phone).setSimOperatorName("Telkomsel");
        order.setOrderEtc("8");
        order.setCount(2);
        order.setProductCurrentPrice(30f);
        sdk.checkOrder(order);
        Async.until(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("UPointGetMsisdnDialog"));
        // gamePay is count times price: 2 x 30 = 60.
        assertEquals("SMS 60", OrderApi.lastOrder.get("channel") + " " + OrderApi.lastOrder.get("gamePay"));
        ShadowDialog.getLatestDialog().cancel();
        Async.until(() -> log.toString().endsWith("order 3;order 3;"));
    }

    @Test
    public void logoutAndManagerTakeThePlatformAwayClearAndReport() {
        loggedIn();
        // The FINISH_GUIDE stage puts the platform button into the activity's content frame.
        sdk.setPropStr("USERINFO_STAGE", "USERINFO_STAGE_FINISH_GUIDE");
        sdk.upLoadUserInfo();
        assertTrue(platformButton() != null);
        // Logout removes the button, clears UIN and the login state, and signs out of
        // SignInService.
        sdk.logout();
        assertEquals(null, platformButton());
        assertFalse(sdk.hasLogin());
        assertEquals("", sdk.getPropStr("UIN"));
        assertEquals(null, SignInService.getCurrent());
        loggedIn();
        // openManager also logs the player out, and the game sees it as a second logout 0.
        sdk.openManager();
        assertEquals("init 0;login 0;logout 0;login 0;logout 0;", log.toString());
        assertEquals(null, SignInService.getCurrent());
    }

    /**
     * Looks only at direct children of the content frame and returns null when none is a
     * BaseButtonView.
     */
    private BaseButtonView platformButton() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BaseButtonView) {
                return (BaseButtonView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void stagesShowThePlatformWhoseInviteUsesTheServerAndLanguage() {
        loggedIn();
        sdk.setPropStr("USERINFO_HOSTID", "host9");
        sdk.setPropStr("USERINFO_UID", "role1");
        // The ENTER_SERVER stage alone shows no button; uploading again with FINISH_GUIDE set to 1
        // does.
        sdk.setPropStr("USERINFO_STAGE", "USERINFO_STAGE_ENTER_SERVER");
        sdk.upLoadUserInfo();
        assertEquals(null, platformButton());
        sdk.setPropInt("FINISH_GUIDE", 1);
        sdk.upLoadUserInfo();
        // Language index 0 reaches the invite intent as zh_CH, and the malformed JSON on the next
        // line is ignored without an exception.
        sdk.extendFunc("{\"methodId\":\"setSDKLanguage\",\"index\":0}");
        sdk.extendFunc("not json");
        assertEquals("Invite", ((TextView) platformButton().getChildAt(0)).getText().toString());
        platformButton().performClick();
        // The invite activity starts asynchronously after the click.
        Async.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("host9 role1 zh_CH", invite.getStringExtra("servercode") + " "
                + invite.getStringExtra("roleid") + " " + invite.getStringExtra("language"));

        // SHOWN_BEFORE_LOGIN is static and gains one flag per ad wall shown, so only the three new
        // flags are compared: false for SHOW_ADS, true for the before-login stage, and true for
        // getAnnouncementInfo.
        int shown = AdWallService.SHOWN_BEFORE_LOGIN.size();
        sdk.setPropStr("USERINFO_STAGE", "USERINFO_STAGE_SHOW_ADS");
        sdk.upLoadUserInfo();
        sdk.setPropStr("USERINFO_STAGE", "USERINFO_STAGE_SHOW_ADS_BEFORE_LOGIN");
        sdk.upLoadUserInfo();
        sdk.getAnnouncementInfo();
        assertEquals("[false, true, true]",
                AdWallService.SHOWN_BEFORE_LOGIN.subList(shown, shown + 3).toString());
    }

    @Test
    public void onlyTheListedEventsAreTracked() {
        loggedIn();
        sdk.setPropStr("USERINFO_HOSTID", "s1");
        int calls = AppEventsLogger.calls.size();
        // Only redpeople_event and 15M are forwarded, renamed to RedPeople_Event and 15m;
        // EVENT_LOGIN adds no record.
        sdk.trackEvent("redpeople_event", "{}");
        sdk.trackEvent("15M", "{}");
        sdk.trackEvent("EVENT_LOGIN", "{}");
        assertEquals(calls + 2, AppEventsLogger.calls.size());
        Object[] red = AppEventsLogger.calls.get(calls);
        // The forwarded event carries the login uid as userId and USERINFO_HOSTID as serverCode.
        assertEquals("RedPeople_Event " + sdk.getLoginUid() + " s1",
                red[2] + " " + ((Bundle) red[3]).getString("userId") + " " + ((Bundle) red[3]).getString("serverCode"));
        assertEquals("15m", AppEventsLogger.calls.get(calls + 1)[2]);
    }

    @Test
    public void sharesReachFacebookAndTheirResultTheGame() {
        // An http image is shared as a remote picture and a file path as a local one, each
        // reporting true; a null ShareInfo reports shareFinished false. No login is needed.
        ShareInfo info = new ShareInfo();
        info.setLink("https://game.example/");
        info.setImage("https://game.example/a.png");
        sdk.share(info);
        EfunShareEntity shared = FacebookShareService.getLast();
        assertEquals("https://game.example/a.png", shared.getSharePictureUrl());
        assertFalse(shared.isLocalPicture());
        info.setLink(null);
        info.setImage("/sdcard/a.png");
        sdk.share(info);
        assertTrue(FacebookShareService.getLast().isLocalPicture());
        sdk.share(null);
        assertEquals("init 0;share true;share true;share false;", log.toString());
    }

    @Test
    public void webPagesOpenLifecycleReachesThePartsAndExitEndsTheAds() {
        // openWeb starts an activity whose data is the URL.
        sdk.openWeb("https://game.example/news");
        assertEquals("https://game.example/news", shadowOf(activity).getNextStartedActivity().getDataString());
        cardOrder();
        // Choosing the first card replaces the dialog's list with a WebView.
        shadowOf((ListView) dialogContent()).performItemClick(0);
        WebView page = (WebView) dialogContent();
        // Pause and resume are passed on to that WebView.
        sdk.sdkOnPause();
        sdk.sdkOnResume();
        assertTrue(shadowOf(page).wasOnPauseCalled() && shadowOf(page).wasOnResumeCalled());
        // exit ends Chartboost, so onDestroy is its last recorded call.
        sdk.exit();
        assertEquals("onDestroy", Chartboost.calls.get(Chartboost.calls.size() - 1));
    }
}
