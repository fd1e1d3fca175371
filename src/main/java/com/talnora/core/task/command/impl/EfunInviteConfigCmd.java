package com.talnora.core.task.command.impl;

import android.text.TextUtils;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.command.abstracts.EfunCommand;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the game's invite config from the preferred address, else the spare one, and keeps the
 * last one fetched for the invite screen.
 */
public class EfunInviteConfigCmd extends EfunCommand {
    /**
     * Appended as is to each base address, so each address has to end in "/".
     */
    private static final String INVITE_CONFIG_API = "getInviteConfig.shtml";
    /**
     * Shared by all instances. It holds the last run's result, which InviteActivity reads.
     */
    private static InviteConfigBean inviteConfig;

    private String[] urls;
    private Map<String, String> params = new HashMap<String, String>();
    private InviteConfigBean result;

    public EfunInviteConfigCmd(String gameCode, String preferredUrl, String spareUrl, String type) {
        urls = new String[] { preferredUrl, spareUrl };
        params.put("gameCode", gameCode);
        params.put("type", type);
    }

    @Override
    public void execute() throws Exception {
        // The preferred address goes first; the spare one is asked only when the first reply is
        // empty.
        for (String url : urls) {
            response = HttpRequest.post(url + INVITE_CONFIG_API, params);
            if (!TextUtils.isEmpty(response)) {
                break;
            }
        }
        if (!TextUtils.isEmpty(response)) {
            JSONObject jo = new JSONObject(response);
            // Only code "1000" gives a config; any other code leaves result null.
            if ("1000".equals(jo.optString("code"))) {
                result = new InviteConfigBean(jo);
            }
        }
        // Set even when null, so a failed run clears a config that an earlier run fetched.
        inviteConfig = result;
    }

    /** The config, null when it could not be fetched. */
    public InviteConfigBean getResult() {
        return result;
    }

    /** The config the last run fetched. */
    public static InviteConfigBean getInviteConfig() {
        return inviteConfig;
    }
}
