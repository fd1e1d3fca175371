package com.talnora.invite.entity;

/**
 * A player of the game: user id, role and server.
 */
public class Friend {
    private String uid;
    private String roleid;
    private String serverid;

    /**
     * Nothing is checked, so a missing intent extra leaves that field null.
     */
    public Friend(String _uid, String _roleid, String _serverid) {
        uid = _uid;
        roleid = _roleid;
        serverid = _serverid;
    }

    public String getUid() {
        return uid;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getServerid() {
        return serverid;
    }
}
