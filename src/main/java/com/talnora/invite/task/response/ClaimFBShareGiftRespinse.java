package com.talnora.invite.task.response;

/**
 * The server's reply to a share reward claim; serial is the reward code (the gift serial).
 */
public class ClaimFBShareGiftRespinse {
    private String code;
    private String serial;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Empty on a refused claim or when there was no reply; InviteActivity then shows the failure
     * text.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
