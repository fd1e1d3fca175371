/*
 * webUrl is parsed with Uri.parse and opened by an ACTION_VIEW intent.
 */
package com.talnora.sdk.entrance.entity;

public class EfunWebPageEntity {
    private String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
