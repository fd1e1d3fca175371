/*
 * Holds five share fields; obj2JsonStr leaves out any still null, since org.json's put drops a
 * null value.
 */
package com.netease.ntunisdk.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the UniSDK host's share request.
 */
public class ShareInfo {
    private String link;
    private String image;
    private String title;
    private String text;
    private String desc;

    /** The share as a JSON string, "{}" for none. */
    public static String obj2JsonStr(ShareInfo info) {
        JSONObject json = new JSONObject();
        if (info != null) {
            try {
                json.put("link", info.link).put("image", info.image).put("title", info.title)
                        .put("text", info.text).put("desc", info.desc);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json.toString();
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
