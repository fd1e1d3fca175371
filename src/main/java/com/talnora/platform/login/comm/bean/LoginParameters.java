/*
 * Immutable login result. Its code, user id, timestamp and sign are set only by the constructor
 * and have getters but no setters. OnEfunLoginListener receives it when a login ends.
 */
package com.talnora.platform.login.comm.bean;

/**
 * The result of a login: code "1000" or "1006" logged in, "1101" cancelled, anything else failed.
 */
public class LoginParameters {
    private String code;
    private long userId;
    private long timestamp;
    private String sign;

    public LoginParameters(String code, long userId, long timestamp, String sign) {
        this.code = code;
        this.userId = userId;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getCode() {
        return code;
    }

    public long getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
