package com.talnora.pay.molseaplus.cmd;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * Creates the game's pay order: a GET of the order URL, whose body is the response.
 */
public class MOLSEAPlusGetOrderCmd extends EfunCommand {
    private final String url;

    public MOLSEAPlusGetOrderCmd(String url) {
        this.url = url;
    }

    @Override
    public void execute() throws Exception {
        // If the request throws, the exception leaves execute and response is not assigned.
        response = HttpRequest.get(url);
    }
}
