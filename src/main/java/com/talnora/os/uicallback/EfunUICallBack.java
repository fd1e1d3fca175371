package com.talnora.os.uicallback;

/**
 * Callbacks of the SDK's own screens.
 */
public class EfunUICallBack {

    /** Told once the user has logged out. */
    public interface EfunUiLogoutCallBack {
        /**
         * Also the callback type EfunSDK.efunSystemSetting runs from the account center's
         * Runnable.
         */
        void callback();
    }
}
