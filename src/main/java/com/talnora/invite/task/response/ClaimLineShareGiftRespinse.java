package com.talnora.invite.task.response;

/**
 * The server's reply to a LINE share reward claim, the same fields as the Facebook one.
 */
public class ClaimLineShareGiftRespinse extends ClaimFBShareGiftRespinse {
}
