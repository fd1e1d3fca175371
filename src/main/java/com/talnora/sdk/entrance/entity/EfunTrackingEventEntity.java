/*
 * Carries the inputs of EfunSDK.efunTrackingEvent, which logs event with AppEventsLogger. It puts
 * userId and serverCode in the parameter Bundle under the keys "userId" and "serverCode".
 */
package com.talnora.sdk.entrance.entity;

public class EfunTrackingEventEntity {
    private String event;
    private String userId;
    private String serverCode;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }
}
