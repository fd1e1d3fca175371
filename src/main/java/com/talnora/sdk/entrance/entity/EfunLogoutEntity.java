/*
 * Carries the callback that EfunSDK.efunLogout calls right after SignInService.logout returns, so
 * it must be set before that call.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.os.uicallback.EfunUICallBack;

public class EfunLogoutEntity {
    private EfunUICallBack.EfunUiLogoutCallBack efunCallBack;

    public EfunUICallBack.EfunUiLogoutCallBack getEfunCallBack() {
        return efunCallBack;
    }

    public void setEfunCallBack(EfunUICallBack.EfunUiLogoutCallBack efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
