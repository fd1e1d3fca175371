package com.netease.ntunisdk.base;

/**
 * Stand-in for the UniSDK host's init callback: told once the channel SDK has initialised.
 */
public interface OnFinishInitListener {
    void finishInit(int code);
}
