/*
 * Carries the inputs of EfunSDK.efunAdsWall, which passes both values unchanged to
 * AdWallService.show.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.web.ads.inter.EfunAdsWeb;

public class EfunAdsWallEntity {
    /**
     * Defaults to false when the setter is never called.
     */
    private boolean callBeforeLogin;
    private EfunAdsWeb.CloseCallBack efunCallBack;

    public boolean isCallBeforeLogin() {
        return callBeforeLogin;
    }

    public void setCallBeforeLogin(boolean callBeforeLogin) {
        this.callBeforeLogin = callBeforeLogin;
    }

    public EfunAdsWeb.CloseCallBack getEfunCallBack() {
        return efunCallBack;
    }

    public void setEfunCallBack(EfunAdsWeb.CloseCallBack efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
