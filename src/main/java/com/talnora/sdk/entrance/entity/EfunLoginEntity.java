/*
 * Carries the listener for EfunSDK.efunLogin, which passes it to SignInService.login together with
 * the SDK's stored channel type.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginEntity {
    private OnEfunLoginListener efunCallBack;

    public OnEfunLoginListener getEfunCallBack() {
        return efunCallBack;
    }

    public void setEfunCallBack(OnEfunLoginListener efunCallBack) {
        this.efunCallBack = efunCallBack;
    }
}
