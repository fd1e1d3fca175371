package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

/**
 * Told when the login has ended; null when it failed.
 */
public interface OnEfunLoginListener {
    /**
     * Implementations must accept null, which is what a failed login passes.
     */
    void onFinishLoginProcess(LoginParameters loginParameters);
}
