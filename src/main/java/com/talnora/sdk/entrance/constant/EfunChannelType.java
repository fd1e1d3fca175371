package com.talnora.sdk.entrance.constant;

/**
 * The flavour of the channel: the Efun account and pay, or Google's.
 */
public enum EfunChannelType {
    /**
     * EfunSDK starts on CHANNEL_GOOGLE until the game calls efunChannelType.
     */
    CHANNEL_EFUN, CHANNEL_GOOGLE
}
