package com.talnora.core.task.command.abstracts;

import com.talnora.core.task.EfunCommandCallBack;

/**
 * A request the SDK runs off the main thread through EfunCommandAsyncTask; the response is the
 * server's body, or null when the request failed.
 */
public abstract class EfunCommand {
    /**
     * Set by execute(); it stays null when the request failed, so check it before parsing.
     */
    protected String response;
    /**
     * Told on the main thread after execute() has returned.
     */
    private EfunCommandCallBack callback;
    private String commandMsg;

    public abstract void execute() throws Exception;

    public String getResponse() {
        return response;
    }

    public EfunCommandCallBack getCallback() {
        return callback;
    }

    public void setCallback(EfunCommandCallBack callback) {
        this.callback = callback;
    }

    public String getCommandMsg() {
        return commandMsg;
    }

    public void setCommandMsg(String commandMsg) {
        this.commandMsg = commandMsg;
    }
}
