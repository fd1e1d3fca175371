package com.talnora.core.beans;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * The invite config the platform answers for a game: the share, like and jump addresses, and for
 * whom the invite is open.
 */
public class InviteConfigBean {
    private String jumpUrl;
    private String fbShareContent;
    private String fbShareUrl;
    private String fbLikeUrl;
    private String appPlatform;
    private String packageName;
    private String reviewVersion;
    private String testUsers;

    public InviteConfigBean(JSONObject json) {
        // optString gives "" for a missing key, so no field is ever null.
        jumpUrl = json.optString("jumpUrl");
        fbShareContent = json.optString("fbShareContent");
        fbShareUrl = json.optString("fbShareUrl");
        fbLikeUrl = json.optString("fbLikeUrl");
        appPlatform = json.optString("appPlatform");
        packageName = json.optString("packageName");
        reviewVersion = json.optString("reviewVersion");
        testUsers = json.optString("testUsers");
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getFbShareContent() {
        return fbShareContent;
    }

    public String getFbShareUrl() {
        return fbShareUrl;
    }

    public String getFbLikeUrl() {
        return fbLikeUrl;
    }

    /**
     * Open for the configured platform and package; the version under store review sees it only for
     * the test users (comma-separated).
     */
    public boolean isOpen(String _appPlatform, String _version, String _packageName, String _useName) {
        // The platform match ignores case; the package must match exactly. testUsers is split on
        // commas without trimming: with "u1, u2" the second entry is " u2", so under review the
        // user u2 is shut out.
        return appPlatform.equalsIgnoreCase(_appPlatform) && packageName.equals(_packageName)
                && (!reviewVersion.equals(_version) || Arrays.asList(testUsers.split(",")).contains(_useName));
    }
}
