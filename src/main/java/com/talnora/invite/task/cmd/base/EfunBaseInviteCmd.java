package com.talnora.invite.task.cmd.base;

import android.content.Context;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.utils.FBControls;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the invite requests: holds the player and the signed fields every request sends. The
 * subclasses call init() once their constructor has run.
 */
public abstract class EfunBaseInviteCmd extends EfunCommand {
    protected Context context;
    protected FullFriends fullFriends;
    /** The invite API's base address; empty means the configured one. */
    protected String url;
    protected Map<String, String> params = new HashMap<String, String>();
    protected String gamecode;
    protected String appkey;
    protected String timeStamp;
    protected String uid;
    protected String language;

    public EfunBaseInviteCmd(Context _context, FullFriends _fullFriends, EfunCommandCallBack callback) {
        context = _context;
        fullFriends = _fullFriends;
        setCallback(callback);
    }

    /**
     * Fills the fields that every request signs; call it once before execute().
     */
    protected void init() {
        gamecode = EfunResConfiguration.getGameCode(context);
        appkey = EfunResConfiguration.getAppKey(context);
        // The time stamp is taken here, so it marks when init() ran, not when the request is sent.
        timeStamp = String.valueOf(System.currentTimeMillis());
        uid = fullFriends.getMe().getUid();
        // Empty when the game assigned no language, never null.
        language = FBControls.instance().getLanguageBean();
    }
}
