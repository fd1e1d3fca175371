/*
 * Routes each SDK call from the game to the service that carries it out, through one process-wide
 * instance. Between calls it keeps the channel type, the activity from onCreate, the language and
 * the platform button currently shown. Each method reads its inputs from an entity the caller
 * fills. Payments split by pay type between the MOLSEAPlus entrance and BillingService, and report
 * back through one wrapped callback that also logs the purchase. onCreate must be called before a
 * payment can succeed, because that callback logs through the stored activity.
 */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.appevents.AppEventsLogger;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.invite.entry.EfunFaceBookInviteEntry;
import com.talnora.os.ads.EfunAdsEntrance;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.util.res.drawable.BitmapUtil;
import com.talnora.pay.molseaplus.EfunMOLSEAPlusEntrance;
import com.talnora.pay.molseaplus.callback.PaymentCompleteCallback;
import com.talnora.pay.molseaplus.utils.Constant;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

import standin.AdWallService;
import standin.BillingService;
import standin.FacebookShareService;
import standin.SignInService;

/**
 * The channel SDK's entrance: the game's adapter hands every call here, and each is handed on to
 * the part of the SDK, or the outside service, that does it.
 */
public class EfunSDK {
    private static EfunSDK instance;

    /**
     * Only efunLogin reads it, and it stays CHANNEL_GOOGLE until efunChannelType sets another
     * value.
     */
    private EfunChannelType channelType = EfunChannelType.CHANNEL_GOOGLE;
    /**
     * Set by onCreate and used only by the success path of the efunPay wrapper, not by the context
     * passed to efunPay.
     */
    private Activity activity;
    /**
     * Passed to the invite when the platform button is clicked; efunSetLanguage replaces it.
     */
    private String language = "en_US";
    /**
     * The button currently added to the screen, kept so the next efunPlatformByStatu call can
     * remove it first.
     */
    private View platformButton;

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls share one
     * object.
     */
    public static synchronized EfunSDK getInstance() {
        if (instance == null) {
            instance = new EfunSDK();
        }
        return instance;
    }

    /**
     * Only stores the type for later efunLogin calls.
     */
    public void efunChannelType(Context context, EfunChannelType type) {
        channelType = type;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    /**
     * The ads run on every start; the install-time ones only once per install.
     */
    public void efunAds(Activity activity) {
        EfunAdsEntrance ads = EfunAdsEntrance.getInstance(activity);
        ads.efunS2SRunEvery(activity);
        // The once-per-install flag is the key "ads_run_once" in the private preferences file
        // "efun_sdk". It is set after the one-time run is called, and apply updates the in-memory
        // value at once.
        SharedPreferences preferences = activity.getSharedPreferences("efun_sdk", Context.MODE_PRIVATE);
        if (!preferences.getBoolean("ads_run_once", false)) {
            ads.efunS2SResultRunOnlyOne(activity);
            preferences.edit().putBoolean("ads_run_once", true).apply();
        }
    }

    public void efunLogin(Context context, EfunLoginEntity entity) {
        SignInService.login(context, channelType, entity.getEfunCallBack());
    }

    /**
     * The Thai cards and SMS go through the SEAPlus library; every other type to its billing service.
     * A payment made is also logged as a purchase for the ads.
     */
    public void efunPay(Context context, final EfunPayEntity entity) {
        // Wraps the game's callback so that a successful payment is logged for ads before the game
        // hears of it.
        final EfunPayCallBack callBack = new EfunPayCallBack() {
            @Override
            public void onPaySuccess(Bundle bundle) {
                EfunAdsEntrance.getInstance(activity).efunFbLogPurchase(activity, entity.getProductId(),
                        entity.getPayMoney());
                entity.getEfunCallBack().onPaySuccess(bundle);
            }

            @Override
            public void onPayFailure(Bundle bundle) {
                entity.getEfunCallBack().onPayFailure(bundle);
            }
        };
        // Adapts the no-argument MOLSEAPlus results to the Bundle callback by passing empty
        // Bundles.
        PaymentCompleteCallback.PaymentCompleteListener listener = new PaymentCompleteCallback.PaymentCompleteListener() {
            @Override
            public void onPaySuccess() {
                callBack.onPaySuccess(new Bundle());
            }

            @Override
            public void onPayFail() {
                callBack.onPayFailure(new Bundle());
            }
        };
        switch (entity.getPayType()) {
            case PAY_THPLUS_SMS:
                EfunMOLSEAPlusEntrance.getInstance().payBySMS(context, entity.getUserId(), entity.getCreditId(),
                        entity.getPayMoney(), entity.getServerCode(), entity.getRoleLevel(), entity.getRemark(),
                        listener);
                break;
            case PAY_THPLUS_CARDS:
                // The card path passes the fixed MSP_CARDS type and no amount or product id, while
                // the SMS path passes payMoney.
                EfunMOLSEAPlusEntrance.getInstance().payByCard(context, Constant.PayType.MSP_CARDS,
                        entity.getUserId(), entity.getCreditId(), entity.getServerCode(), entity.getRoleLevel(),
                        entity.getRemark(), listener);
                break;
            default:
                // Every other type is passed to BillingService by its constant name, for example
                // "PAY_GOOGLE".
                BillingService.pay(entity.getPayType().name(), entity.getProductId(), entity.getPayMoney(), callBack);
                break;
        }
    }

    public void efunLogout(Context context, EfunLogoutEntity entity) {
        SignInService.logout();
        // Called synchronously, after SignInService.logout returns.
        entity.getEfunCallBack().callback();
    }

    public void efunSystemSetting(Context context, final EfunSettingEntity entity) {
        SignInService.showAccountCenter(context, new Runnable() {
            @Override
            public void run() {
                entity.getEfunCallBack().callback();
            }
        });
    }

    public void onDestroy(Activity activity) {
        EfunAdsEntrance.getInstance(activity).efunS2SonDestroy(activity);
    }

    public void efunAdsWall(Context context, EfunAdsWallEntity entity) {
        AdWallService.show(entity.isCallBeforeLogin(), entity.getEfunCallBack());
    }

    /**
     * Status 1 puts the platform entry on the game's screen, and its click opens the invite for the
     * entity's player; status 6 takes it away.
     */
    public void efunPlatformByStatu(final Context context, final EfunPlatformEntity entity) {
        // The old button is removed first. Repeated status-1 calls therefore leave a single
        // button, and any other status only removes it.
        if (platformButton != null) {
            ((ViewGroup) platformButton.getParent()).removeView(platformButton);
            platformButton = null;
        }
        if (entity.getPlatformStatu() != 1) {
            return;
        }
        BaseButtonView button = new BaseButtonView(context);
        button.setContentName("efun_platform_entry");
        button.setBackgroundResource(BitmapUtil.createDrawable(context, "efun_social_left_button_blue"));
        // The padding is 8dp converted to pixels. At density 2.0 that is 16px top and bottom and
        // 32px left and right.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(2 * padding, padding, 2 * padding, padding);
        button.invalidateView();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language field is read at click time, so a later efunSetLanguage call
                // changes the invite's language.
                EfunFaceBookInviteEntry.startFbInvite(context, entity.getUserId(), language, entity.getRoleId(),
                        entity.getRoleName(), entity.getServerCode(), entity.getUserId());
            }
        });
        ((Activity) context).addContentView(button, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        platformButton = button;
    }

    public void efunTrackingEvent(Context context, EfunTrackingEventEntity entity) {
        Bundle params = new Bundle();
        params.putString("userId", entity.getUserId());
        // Null ids are put into the Bundle as is.
        params.putString("serverCode", entity.getServerCode());
        AppEventsLogger.newLogger(context).logEvent(entity.getEvent(), params);
    }

    public void efunShare(Context context, EfunShareEntity entity) {
        FacebookShareService.share(entity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onResume(Activity activity) {
        // Forwards the game's resume and pause to the MOLSEAPlus entrance.
        EfunMOLSEAPlusEntrance.getInstance().onResume();
    }

    public void onPause(Activity activity) {
        EfunMOLSEAPlusEntrance.getInstance().onPause();
    }

    public void onStop(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void efunOpenWebPage(Context context, EfunWebPageEntity entity) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getWebUrl())));
    }

    public void efunSetLanguage(Context context, String language) {
        this.language = language;
    }
}
