package com.talnora.invite.utils;

import android.content.Context;

/**
 * The invite feature's settings for this run: the language the game assigned, the app platform,
 * and which share rows (Facebook, LINE, Twitter) the screen offers.
 */
public class FBControls {
    private static FBControls fbControls;
    private String assignLanguage;
    private String efunAppPlatform;
    /**
     * All three share rows show until the game turns one off.
     */
    private boolean fBshow = true;
    private boolean lineShow = true;
    private boolean twitter = true;

    public static FBControls instance() {
        // Created on first use; the settings last for the process, not for one screen.
        if (fbControls == null) {
            fbControls = new FBControls();
        }
        return fbControls;
    }

    public void setAssignLanguage(String language) {
        assignLanguage = language;
    }

    /** The assigned language, "" when none. */
    public String getLanguageBean() {
        return assignLanguage == null ? "" : assignLanguage;
    }

    /** Empty unless the game set one; the caller then uses the efunAppPlatform setting. */
    public String getEfunAppPlatform() {
        return efunAppPlatform;
    }

    public void setEfunAppPlatform(String platform) {
        efunAppPlatform = platform;
    }

    public boolean isFBshow() {
        return fBshow;
    }

    public void setFBshow(boolean show) {
        fBshow = show;
    }

    public boolean isLineShow() {
        return lineShow;
    }

    public void setLineShow(boolean show) {
        lineShow = show;
    }

    /**
     * The context is not read; the flag alone decides.
     */
    public boolean isTwitter(Context context) {
        return twitter;
    }

    public void setTwitter(boolean show) {
        twitter = show;
    }
}
