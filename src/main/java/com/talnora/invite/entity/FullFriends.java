package com.talnora.invite.entity;

/**
 * The player ("me") the invite requests are made for.
 */
public class FullFriends {
    private Friend me;

    /**
     * The invite requests read the player's uid from here.
     */
    public FullFriends(Friend _me) {
        me = _me;
    }

    public Friend getMe() {
        return me;
    }
}
