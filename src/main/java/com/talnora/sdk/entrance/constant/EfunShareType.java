/*
 * Share targets: EFUN_SHARE_FACEBOOK is the only constant, held in EfunShareEntity.shareType.
 */
package com.talnora.sdk.entrance.constant;

public enum EfunShareType {
    EFUN_SHARE_FACEBOOK
}
