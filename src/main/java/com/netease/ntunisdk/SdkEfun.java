/*
 * Adapts a channel SDK's login, payment, sharing, event tracking and UI screens to the SdkBase
 * interface, forwarding each call to the EfunSDK singleton and turning its results back into
 * base-class callbacks. A successful login is stored as properties (UIN, SESSION, app_data).
 * getLoginUid, getLoginSession, checkOrder and efunPlatform read those later, together with the
 * role data the game sets under USERINFO_* keys. init must run first, and myCtx must be an
 * Activity, because init, exit and the lifecycle hooks cast it. A logout, whether started by
 * logout or from the settings screen that openManager opens, ends in the shared mLogoutCallBack.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.os.uicallback.EfunUICallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;
import com.talnora.web.ads.inter.EfunAdsWeb;
import com.facebook.FacebookSdk;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.ShareInfo;

import org.json.JSONObject;

import java.math.BigDecimal;

public class SdkEfun extends SdkBase {

    private static final String TAG = "UniSDK efun";
    /**
     * Channel key; checkOrder uses it to pick this channel's product id from the order's
     * per-channel id map.
     */
    private static final String CHANNEL = "efun_en";
    private static final String SDK_VERSION = "1.0";
    private static final EfunPlatformEntity STUPID_ENTITY = new EfunPlatformEntity();

    /**
     * 带default的constructor, 必须提供参与该sdk初始化的context（application或 activity）
     *
     * @param ctx 用于sdk初始化的context
     */
    public SdkEfun(Context ctx) {
        super(ctx);
    }

    @Override
    public void init(OnFinishInitListener initListner) {
        Log.d(TAG, "init ");

        // 本渠道支持分享。
        setFeature("FEATURE_HAS_SHARE", true);
        // 该渠道需要额外处理“退出登录”的逻辑。
        setFeature("FEATURE_HAS_LOGOUT", true);
        // 该渠道支持渠道托管界面。
        setFeature("FEATURE_HAS_MANAGER", true);

        // 负责初始化的代码。
        FacebookSdk.sdkInitialize(myCtx.getApplicationContext());
        // CPID 1 selects CHANNEL_EFUN. Any other value, including the default 0 when the property
        // is absent, selects CHANNEL_GOOGLE. The cast on the next line throws ClassCastException
        // if the context is not an Activity.
        EfunSDK.getInstance().efunChannelType(myCtx, getTypeByCpid(getPropInt("CPID", 0)));
        EfunSDK.getInstance().onCreate((Activity) myCtx, null);
        EfunSDK.getInstance().efunAds((Activity) myCtx);

        // Completion is reported with code 0 as soon as the calls above return, not from any
        // callback of the channel SDK.
        if (initListner != null) {
            initListner.finishInit(0);
        }
    }

    @Override
    public void login() {
        Log.d(TAG, "login ");

        EfunLoginEntity loginEntity = new EfunLoginEntity();
        loginEntity.setEfunCallBack(new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters loginParameters) {
                // A null result counts as failure. Codes 1000 and 1006 both count as success, 1101
                // means the user backed out, and every other code is a failure.
                if (loginParameters == null) {
                    handleLoginFail();
                } else {
                    if ("1000".equals(loginParameters.getCode())
                            || "1006".equals(loginParameters.getCode())) {
                        // 登录成功
                        String sign = loginParameters.getSign();
                        String userid = String.valueOf(loginParameters.getUserId());
                        String timestamp = String.valueOf(loginParameters.getTimestamp());
                        Log.d(TAG, String.format("login return >> userid=%s, timps=%s", userid, timestamp));
                        Log.d(TAG, "vervify sign success");
                        // The sign becomes the SESSION property and the timestamp becomes
                        // app_data, so getLoginSession later returns the sign.
                        handleLoginSuccess(userid, sign, timestamp);
                    } else if ("1101".equals(loginParameters.getCode())) {
                        Log.d(TAG, "login back");
                        handleLoginCancel();
                    } else {
                        handleLoginFail();
                    }
                }
            }
        });
        EfunSDK.getInstance().efunLogin(myCtx, loginEntity);
    }

    @Override
    public String getLoginSession() {
        if (hasLogin()) {
            return getPropStr("SESSION");
        }
        // 返回“not_login”则游戏会认为未登录。
        return "not_login";
    }

    @Override
    public String getLoginUid() {
        if (!hasLogin()) {
            return "";
        }
        return getPropStr("UIN");
    }

    @Override
    public void checkOrder(OrderInfo order) {
        Log.d(TAG, "pay, " + OrderInfo.obj2Json(order).toString());

        if (order != null) {
            // Looks up this channel's product id under the "efun_en" key; if it is absent or
            // empty, the game's own product id is used instead.
            String sdkProId = order.getSdkPids().get(getChannel());
            // 获取商品ID的代码。如果在paytable中设置了，则是sdkProId，如果没有设置，则使用计费点。
            if (TextUtils.isEmpty(sdkProId)) {
                sdkProId = order.getProductId();
            }
            String uid = getPropStr("UIN");
            String creditId = getPropStr("USERINFO_UID");
            String serverId = getPropStr("USERINFO_HOSTID");
            // The server id prefers USERINFO_HOSTID and falls back to SERVER_ID; efunPlatform
            // checks the same two keys in the opposite order.
            if (TextUtils.isEmpty(serverId)) {
                serverId = getPropStr("SERVER_ID");
            }
            String roleName = getPropStr("USERINFO_NAME");
            String roleLevel = getPropStr("USERINFO_GRADE");
            String linkId = order.getOrderId();
            // The role id and the credit id above both come from USERINFO_UID.
            String roleId = getPropStr("USERINFO_UID");
            String payType = getPropStr("PAY_STONE", "1");
            // The order's etc field chooses the payment channel when it holds a number, falling
            // back to the PAYTYPE property (etc may carry the game's own data); getTypeByEtc maps
            // 1 to 9 to specific channels and every other number to Google payment.
            String payPlatform = order.getOrderEtc();
            // The pattern allows at most nine digits, so the parseInt in getTypeByEtc cannot
            // overflow, since an int's largest value, 2147483647, has ten digits. For example, etc
            // "3" gives PAY_BLUE_MOBILE_12CALL, while "gold" falls back to PAYTYPE, which defaults
            // to 0 and so to Google payment.
            if (TextUtils.isEmpty(payPlatform) || !payPlatform.matches("-?\\d{1,9}")) {
                payPlatform = String.valueOf(getPropInt("PAYTYPE", 0));
            }
            // Total charged is count times unit price, exact in decimal and with no trailing zeros.
            String payMoney = new BigDecimal(String.valueOf(order.getProductCurrentPrice()))
                    .multiply(BigDecimal.valueOf(order.getCount())).stripTrailingZeros().toPlainString();
            // For a price of 6.0 and a count of 2, payMoney is "12": stripTrailingZeros gives
            // 1.2E+1, and toPlainString writes it without the exponent. A price of 0.99 with a
            // count of 3 gives "2.97".
            EfunPayType efunPayType = getTypeByEtc(payPlatform);

            Log.d(TAG, String.format("pay params >> {%s,%s,%s,%s,%s,%s,%s,%s, %s, %s}", uid, creditId, serverId,
                    roleName, roleLevel, linkId, roleId, payType, payMoney, payPlatform));

            EfunPayEntity payEntity = new EfunPayEntity();
            payEntity.setCreditId(creditId);
            payEntity.setPayMoney(payMoney);
            payEntity.setPayType(efunPayType);
            payEntity.setServerCode(serverId);
            payEntity.setRoleName(roleName);
            payEntity.setRoleLevel(roleLevel);
            // The game's order id travels as the payment remark, which ties the channel payment
            // back to this order.
            payEntity.setRemark(linkId);
            payEntity.setRoleId(roleId);
            payEntity.setProductId(sdkProId);
            payEntity.setUserId(uid);
            payEntity.setEfunCallBack(new EfunPayCallBack() {
                @Override
                public void onPaySuccess(Bundle bundle) {
                    Log.d(TAG, "onPaySuccess");
                    // Status 2 marks the order paid and 3 marks it failed; checkOrderDone reports
                    // the same OrderInfo captured from the enclosing call back to the game.
                    order.setOrderStatus(2);
                    checkOrderDone(order);
                }

                @Override
                public void onPayFailure(Bundle bundle) {
                    order.setOrderStatus(3);
                    checkOrderDone(order);
                }
            });
            EfunSDK.getInstance().efunPay(myCtx, payEntity);
        }
    }

    @Override
    public void logout() {
        Log.d(TAG, "open logout");
        EfunLogoutEntity logoutEntity = new EfunLogoutEntity();
        // The settings screen opened by openManager uses this same callback, so a logout made
        // there runs the same cleanup.
        logoutEntity.setEfunCallBack(mLogoutCallBack);
        EfunSDK.getInstance().efunLogout(myCtx, logoutEntity);
    }

    @Override
    public void openManager() {
        Log.d(TAG, "open manager");
        EfunSettingEntity settingEntity = new EfunSettingEntity();
        settingEntity.setEfunCallBack(mLogoutCallBack);
        EfunSDK.getInstance().efunSystemSetting(myCtx, settingEntity);
    }

    @Override
    public void setFloatBtnVisible(boolean visible) {
    }

    @Override
    public void exit() {
        Log.d(TAG, "exit ");
        // 退出游戏操作
        EfunSDK.getInstance().onDestroy((Activity) myCtx);
    }

    @Override
    public void getAnnouncementInfo() {
        Log.d(TAG, "getAnnouncementInfo");
        // 显示渠道公告。
        showAd(true);
    }

    /**
     * Opens the channel's ad wall. before is true from getAnnouncementInfo and the
     * SHOW_ADS_BEFORE_LOGIN stage, and false from SHOW_ADS. Closing the wall is only logged, so
     * the game gets no callback.
     */
    private void showAd(boolean before) {
        EfunAdsWallEntity efunAdsWallEntity = new EfunAdsWallEntity();
        efunAdsWallEntity.setEfunCallBack(new EfunAdsWeb.CloseCallBack() {
            @Override
            public void webViewClosed() {
                Log.d(TAG, "getAnnouncementInfo webViewClosed");
            }
        });
        efunAdsWallEntity.setCallBeforeLogin(before);
        EfunSDK.getInstance().efunAdsWall(myCtx, efunAdsWallEntity);
    }

    @Override
    public String getChannel() {
        return CHANNEL;
    }

    @Override
    public String getSDKVersion() {
        return SDK_VERSION;
    }

    @Override
    protected String getUniSDKVersion() {
        // Reports the same "1.0" as the channel SDK version.
        return getSDKVersion();
    }

    @Override
    public void upLoadUserInfo() {
        // Stages are compared case-insensitively, and any stage not listed is ignored. Entering a
        // server reports platform status 1 only when FINISH_GUIDE is 1, while the FINISH_GUIDE
        // stage reports it every time. So a player who has finished the guide is reported again on
        // each server entry.
        String stage = getPropStr("USERINFO_STAGE");
        if ("USERINFO_STAGE_ENTER_SERVER".equalsIgnoreCase(stage)) {
            if (1 == getPropInt("FINISH_GUIDE", 0)) {
                efunPlatform(1);
            }
        } else if ("USERINFO_STAGE_FINISH_GUIDE".equalsIgnoreCase(stage)) {
            efunPlatform(1);
        } else if ("USERINFO_STAGE_SHOW_ADS".equalsIgnoreCase(stage)) {
            showAd(false);

        } else if ("USERINFO_STAGE_SHOW_ADS_BEFORE_LOGIN".equalsIgnoreCase(stage)) {
            showAd(true);
        }
    }

    @Override
    protected void trackCustomEvent(String eventName, String valuesJson) {
        Log.d(TAG, "trackCustomEvent: eventName=" + eventName + ", json=" + valuesJson);

        // Only the names listed below are forwarded. The match ignores case, but each event is
        // sent in the spelling written here, and EVENT_FINISH_GUIDE is renamed to
        // newRole_finishguide. Unknown names are dropped without any callback.
        if (!TextUtils.isEmpty(eventName)) {

            EfunTrackingEventEntity efunTrackingEventEntity = new EfunTrackingEventEntity();
            if ("EVENT_FINISH_GUIDE".equalsIgnoreCase(eventName)) {
                efunTrackingEventEntity.setEvent("newRole_finishguide");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            } else if ("RedPeople_Event".equalsIgnoreCase(eventName)) {
                // 红人事件。
                efunTrackingEventEntity.setUserId(getLoginUid());
                // RedPeople_Event is the only event that also carries the user id and server code;
                // getLoginUid gives "" when not logged in.
                efunTrackingEventEntity.setServerCode(getPropStr("USERINFO_HOSTID"));
                efunTrackingEventEntity.setEvent("RedPeople_Event");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            } else if ("RS-a".equalsIgnoreCase(eventName)) {
                efunTrackingEventEntity.setEvent("RS-a");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            } else if ("15m".equalsIgnoreCase(eventName)) {
                efunTrackingEventEntity.setEvent("15m");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            } else if ("30m".equalsIgnoreCase(eventName)) {
                efunTrackingEventEntity.setEvent("30m");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            } else if ("45m".equalsIgnoreCase(eventName)) {
                efunTrackingEventEntity.setEvent("45m");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            } else if ("LevelAchieved_Lv4Star3".equalsIgnoreCase(eventName)) {

                efunTrackingEventEntity.setEvent("LevelAchieved_Lv4Star3");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            } else if ("LevelAchieved_Lv6Star3".equalsIgnoreCase(eventName)) {

                efunTrackingEventEntity.setEvent("LevelAchieved_Lv6Star3");
                EfunSDK.getInstance().efunTrackingEvent(myCtx, efunTrackingEventEntity);
            }
        }
    }

    @Override
    public void share(ShareInfo shareInfo) {
        Log.d(TAG, "share: " + ShareInfo.obj2JsonStr(shareInfo));
        // With no context or no share info, the game is told at once that sharing failed.
        if (myCtx != null && shareInfo != null) {
            // ShareInfo fields are mapped across rather than by name: title becomes the share
            // description, text becomes the caption and desc becomes the link name.
            String shareLinkUrl = shareInfo.getLink();
            String shareLocalPictureUrl = shareInfo.getImage();
            String shareDescription = shareInfo.getTitle();
            String shareCaption = shareInfo.getText();
            String shareLinkName = shareInfo.getDesc();

            EfunShareEntity entity = new EfunShareEntity();
            // 分享链接
            entity.setShareLinkUrl(shareLinkUrl);
            // 分享link
            entity.setShareLinkName(shareLinkName);
            // 分享caption
            entity.setShareCaption(shareCaption);
            // 分享说明
            entity.setShareDescrition(shareDescription);
            // 分享方式
            entity.setShareType(EfunShareType.EFUN_SHARE_FACEBOOK);
            // 回调接口
            entity.setEfunCallBack(new EfunShareCallback() {

                @Override
                public void onShareSuccess(Bundle bundle) {
                    Log.d(TAG, "onShareSuccess");
                    shareFinished(true);
                }

                @Override
                public void onShareFail(Bundle bundle) {
                    Log.d(TAG, "onShareFail");
                    shareFinished(false);
                }
            });

            // With no image, the share is sent without a picture. startsWith also matches https
            // and ftps, so those are treated as remote URLs; anything else, such as a file path,
            // is passed as a local picture.
            if (shareLocalPictureUrl != null) {
                // 不为空。 http / ftp为网络路径
                if (shareLocalPictureUrl.startsWith("http") || shareLocalPictureUrl.startsWith("ftp")) {
                    // 分享图URL
                    entity.setSharePictureUrl(shareLocalPictureUrl);
                    entity.setLocalPicture(false);
                } else {
                    // 分享本地路径
                    entity.setShareLocalPictureUrl(shareLocalPictureUrl);
                    entity.setLocalPicture(true);
                }
            }

            EfunSDK.getInstance().efunShare(myCtx, entity);
        } else {
            shareFinished(false);
        }
    }

    /**
     * This hook and the lifecycle hooks below forward to the matching EfunSDK method with myCtx
     * cast to Activity; they are how the channel SDK learns of activity results and lifecycle
     * changes.
     */
    @Override
    public void sdkOnActivityResult(int requestCode, int resultCode, Intent data) {
        // 补充生命周期方法
        EfunSDK.getInstance().onActivityResult((Activity) myCtx, requestCode, resultCode, data);
    }

    @Override
    public void sdkOnResume() {
        Log.d(TAG, "sdkOnResume");
        // 补充生命周期方法
        EfunSDK.getInstance().onResume((Activity) myCtx);
    }

    @Override
    public void sdkOnPause() {
        Log.d(TAG, "sdkOnPause");
        // 补充生命周期方法
        EfunSDK.getInstance().onPause((Activity) myCtx);
    }

    @Override
    public void sdkOnStop() {
        Log.d(TAG, "sdkOnStop");
        // 补充生命周期方法
        EfunSDK.getInstance().onStop((Activity) myCtx);
    }

    @Override
    public void sdkOnStart() {
        Log.d(TAG, "sdkOnStart");
        // 补充生命周期方法
        EfunSDK.getInstance().onStart((Activity) myCtx);
    }

    @Override
    public void sdkOnRestart() {
        Log.d(TAG, "sdkOnRestart");
        // 补充生命周期方法
        EfunSDK.getInstance().onRestart((Activity) myCtx);
    }

    /**
     * Stores the login result before calling loginDone(0), so the properties are in place when the
     * game is notified. appData holds the login timestamp, which is also passed to setJFSauth
     * under the key "timestamp". setLoginStat(1) records the logged-in state.
     */
    private void handleLoginSuccess(String uin, String sessionId, String appData) {
        setPropStr("UIN", uin);
        setPropStr("SESSION", sessionId);
        setPropStr("app_data", appData);
        setPropStr("DEVICE_ID", getDeviceId());
        setJFSauth("timestamp", appData, false);
        setLoginStat(1);
        loginDone(0);
    }

    /**
     * A failure clears the common properties before reporting code 10, so no earlier login data is
     * left behind; a cancel reports code 1 and leaves them as they are.
     */
    private void handleLoginFail() {
        resetCommonProp();
        loginDone(10);
    }

    private void handleLoginCancel() {
        loginDone(1);
    }

    private static EfunChannelType getTypeByCpid(int cpid) {
        switch (cpid) {
            case 1:
                return EfunChannelType.CHANNEL_EFUN;
            default:
                return EfunChannelType.CHANNEL_GOOGLE;
        }
    }

    private static EfunPayType getTypeByEtc(String etc) {
        // An empty value maps to 0 and so to Google payment, as does any number outside 1 to 9,
        // such as -1 or 12.
        if (TextUtils.isEmpty(etc)) {
            etc = "0";
        }
        // checkOrder passes only numbers here; any other non-empty value would make parseInt throw.
        final int payPlatform = Integer.parseInt(etc);
        switch (payPlatform) {
            case 1:
                return EfunPayType.PAY_BLUE_MOBILE_SMS;
            case 2:
                return EfunPayType.PAY_BLUE_MOBILE_TRUEMONEY;
            case 3:
                return EfunPayType.PAY_BLUE_MOBILE_12CALL;
            case 4:
                return EfunPayType.PAY_THIRD_PLATFORM;
            case 5:
                return EfunPayType.PAY_BLUE_OFFLINE_ATM;
            case 6:
                return EfunPayType.PAY_BLUE_SMS_XL;
            case 7:
                return EfunPayType.PAY_THPLUS_CARDS;
            case 8:
                return EfunPayType.PAY_THPLUS_SMS;
            case 9:
                return EfunPayType.PAY_BLUE_SMS_TELKOMSEL;
            default:
                return EfunPayType.PAY_GOOGLE;
        }
    }

    /**
     * Sends the current user and role to the channel's platform status call; status is 1 from
     * upLoadUserInfo and 6 from the logout callback. The uid doubles as the remark and the role id
     * as the credit id, the same credit id that checkOrder sends.
     */
    private void efunPlatform(int status) {
        final String uid = getPropStr("UIN");
        String serverCode = getPropStr("SERVER_ID");
        if (TextUtils.isEmpty(serverCode)) {
            serverCode = getPropStr("USERINFO_HOSTID");
        }
        final String roleId = getPropStr("USERINFO_UID");
        final String roleLevel = getPropStr("USERINFO_GRADE");
        final String roleName = getPropStr("USERINFO_NAME");
        Log.d(TAG, "show platform, uid=" + uid + ", servCode=" + serverCode + ", roleId=" + roleId + ", roleLevel=" + roleLevel + ", roleName=" + roleName);
        EfunPlatformEntity platformEntity = new EfunPlatformEntity();
        platformEntity.setUserId(uid);
        platformEntity.setServerCode(serverCode);
        platformEntity.setRoleId(roleId);
        platformEntity.setRoleName(roleName);
        platformEntity.setRoleLevel(roleLevel);
        platformEntity.setRemark(uid);
        platformEntity.setCreditId(roleId);
        platformEntity.setPlatformStatu(status);
        EfunSDK.getInstance().efunPlatformByStatu(myCtx, platformEntity);
    }

    @Override
    protected void showWeb(String url) {
        // The URL is passed unchanged to the channel's web page view.
        Log.d(TAG, "showWeb:" + url);
        EfunWebPageEntity efunWebPageEntity = new EfunWebPageEntity();
        efunWebPageEntity.setWebUrl(url);
        EfunSDK.getInstance().efunOpenWebPage(myCtx, efunWebPageEntity);
    }

    @Override
    public void extendFunc(String str) {
        Log.d(TAG, "extendFunc:" + str);
        try {
            // Expects JSON such as {"methodId":"setSDKLanguage","index":1}, which sets en_US; any
            // other index sets zh_CH. Malformed JSON, or a missing methodId or index, throws
            // inside the try, which only prints the stack trace, so the game gets no result either
            // way.
            JSONObject jsonObject = new JSONObject(str);
            String methodId = jsonObject.getString("methodId");
            int index = jsonObject.getInt("index");
            if ("setSDKLanguage".equalsIgnoreCase(methodId)) {
                EfunSDK.getInstance().efunSetLanguage(myCtx, (1 == index ? "en_US" : "zh_CH"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by logout and openManager. It first reports platform status 6, which reads the user
     * and role properties, then clears the common properties and reports a successful logout with
     * code 0.
     */
    private EfunUICallBack.EfunUiLogoutCallBack mLogoutCallBack = new EfunUICallBack.EfunUiLogoutCallBack() {
        @Override
        public void callback() {
            // 登出成功。
            Log.d(TAG, "logout callback");
            efunPlatform(6);
            resetCommonProp();
            logoutDone(0);
        }
    };
}
