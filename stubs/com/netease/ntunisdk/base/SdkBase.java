package com.netease.ntunisdk.base;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the UniSDK host's channel base class: the property store the game fills, the
 * features and login state the channel sets, and the results the channel hands back to the game
 * through a GameListener.
 */
public abstract class SdkBase {

    /** What the game hears back from the channel. */
    public interface GameListener {
        void loginDone(int code);

        void logoutDone(int code);

        void checkOrderDone(OrderInfo order);

        void shareFinished(boolean success);
    }

    protected Context myCtx;
    private final Map<String, String> props = new HashMap<>();
    private final Map<String, Boolean> features = new HashMap<>();
    private final Map<String, String> jfSauth = new HashMap<>();
    private int loginStat;
    private GameListener gameListener;
    private String deviceId;

    public SdkBase(Context ctx) {
        myCtx = ctx;
    }

    public void setGameListener(GameListener listener) {
        gameListener = listener;
    }

    public void init(OnFinishInitListener listener) {
    }

    public void login() {
    }

    public String getLoginSession() {
        return "";
    }

    public String getLoginUid() {
        return "";
    }

    public void checkOrder(OrderInfo order) {
    }

    public void logout() {
    }

    public void openManager() {
    }

    public void setFloatBtnVisible(boolean visible) {
    }

    public void exit() {
    }

    public void getAnnouncementInfo() {
    }

    public String getChannel() {
        return "";
    }

    public String getSDKVersion() {
        return "";
    }

    protected String getUniSDKVersion() {
        return "";
    }

    public void upLoadUserInfo() {
    }

    protected void trackCustomEvent(String eventName, String valuesJson) {
    }

    /** The game's way to an event: the host hands it to the channel's hook. */
    public void trackEvent(String eventName, String valuesJson) {
        trackCustomEvent(eventName, valuesJson);
    }

    public void share(ShareInfo shareInfo) {
    }

    public void sdkOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void sdkOnResume() {
    }

    public void sdkOnPause() {
    }

    public void sdkOnStop() {
    }

    public void sdkOnStart() {
    }

    public void sdkOnRestart() {
    }

    protected void showWeb(String url) {
    }

    /** The game's way to a web page: the host hands it to the channel's hook. */
    public void openWeb(String url) {
        showWeb(url);
    }

    public void extendFunc(String json) {
    }

    public void setFeature(String name, boolean value) {
        features.put(name, value);
    }

    public boolean hasFeature(String name) {
        return Boolean.TRUE.equals(features.get(name));
    }

    public void setPropStr(String key, String value) {
        props.put(key, value);
    }

    public void setPropInt(String key, int value) {
        props.put(key, String.valueOf(value));
    }

    public String getPropStr(String key) {
        return getPropStr(key, "");
    }

    public String getPropStr(String key, String def) {
        String value = props.get(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public int getPropInt(String key, int def) {
        try {
            return Integer.parseInt(props.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean hasLogin() {
        return loginStat == 1;
    }

    public void setLoginStat(int stat) {
        loginStat = stat;
    }

    /** Forgets the login: the account properties and the login state. */
    public void resetCommonProp() {
        props.remove("UIN");
        props.remove("SESSION");
        props.remove("app_data");
        jfSauth.clear();
        loginStat = 0;
    }

    public void setJFSauth(String key, String value, boolean flag) {
        jfSauth.put(key, value);
    }

    public String getJFSauth(String key) {
        return jfSauth.get(key);
    }

    /** ANDROID_ID, or a random id kept for this run when the device has none. */
    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(myCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
        }
        return deviceId;
    }

    public void loginDone(int code) {
        if (gameListener != null) {
            gameListener.loginDone(code);
        }
    }

    public void logoutDone(int code) {
        if (gameListener != null) {
            gameListener.logoutDone(code);
        }
    }

    public void checkOrderDone(OrderInfo order) {
        if (gameListener != null) {
            gameListener.checkOrderDone(order);
        }
    }

    public void shareFinished(boolean success) {
        if (gameListener != null) {
            gameListener.shareFinished(success);
        }
    }
}
