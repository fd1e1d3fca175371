package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * Told on the main thread once a command has run.
 */
public interface EfunCommandCallBack {
    /**
     * Gets back the command that ran, so the receiver can read that command's result.
     */
    void cmdCallBack(EfunCommand cmd);
}
