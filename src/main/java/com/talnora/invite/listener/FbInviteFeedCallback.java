package com.talnora.invite.listener;

import com.talnora.invite.task.response.ClaimFBShareGiftRespinse;

/**
 * Holds the game's listener for the Facebook share of the invite screen.
 */
public class FbInviteFeedCallback {
    private static FbInviteFeedCallback feedCallback;
    private EfunFBCallBack efunFBCallBack;

    public interface EfunFBCallBack {
        /** The reply to the Facebook share's reward claim. */
        void onFeedResult(ClaimFBShareGiftRespinse response);
    }

    public static FbInviteFeedCallback getInstance() {
        // Created on first use without locking; InviteActivity reads it on the main thread.
        if (feedCallback == null) {
            feedCallback = new FbInviteFeedCallback();
        }
        return feedCallback;
    }

    public EfunFBCallBack getEfunFBCallBack() {
        return efunFBCallBack;
    }

    /**
     * Holds one listener at a time: setting another replaces it, and null removes it.
     */
    public void setEfunFBCallBack(EfunFBCallBack callBack) {
        efunFBCallBack = callBack;
    }
}
