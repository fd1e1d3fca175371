package com.talnora.web.ads.inter;

/**
 * The ad wall web page.
 */
public interface EfunAdsWeb {

    /** Told when the ad wall has been closed. */
    interface CloseCallBack {
        /**
         * Reaches AdWallService.show through EfunAdsWallEntity.
         */
        void webViewClosed();
    }
}
