/*
 * Runs the four share-reward claim commands through EfunCommandAsyncTask against the test server
 * and checks the reply each one parses. All claims share one FullFriends for user u1, role r1 and
 * server s1, and FBControls fixes the language to en_us, which the server echoes in every message.
 * Each platform's command produces its own serial prefix. A forged appkey or an unreachable url
 * leaves every reply field null, yet the callback is still called.
 */
package com.talnora.invite.task.cmd.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.talnora.core.task.EfunCommandAsyncTask;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.invite.entity.Friend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.ClaimFBShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimLineShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimTwitterShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimkakaoShareRewardCmd;
import com.talnora.invite.task.response.ClaimFBShareGiftRespinse;
import com.talnora.invite.utils.FBControls;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import support.Async;

@RunWith(RobolectricTestRunner.class)
public class ClaimShareRewardCmdTest {
    private final FullFriends me = new FullFriends(new Friend("u1", "r1", "s1"));
    private final List<EfunCommand> done = new ArrayList<>();
    /**
     * Every finished command is added to done, and run counts those entries to know when all have
     * returned.
     */
    private final EfunCommandCallBack callBack = done::add;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The assigned language is sent with each claim and comes back in the reply message.
        FBControls.instance().setAssignLanguage("en_us");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void run(EfunCommand... cmds) {
        for (EfunCommand cmd : cmds) {
            // All commands are started before any waiting, and each reply is read from its own
            // command object, so the order in which they finish does not matter.
            new EfunCommandAsyncTask(activity, cmd).asyncExcute();
        }
        // Returns once the callback has fired once per command, failed ones included.
        Async.until(() -> done.size() == cmds.length);
    }

    /**
     * Every successful reply in these tests carries code 1000 together with the expected serial
     * and message.
     */
    private static void assertReply(String serial, String message, ClaimFBShareGiftRespinse r) {
        assertEquals("1000", r.getCode());
        assertEquals(serial, r.getSerial());
        assertEquals(message, r.getMessage());
    }

    @Test
    public void facebookClaimIsSignedAndAnswered() {
        ClaimFBShareRewardCmd fb = new ClaimFBShareRewardCmd(activity, me, callBack);
        run(fb);
        assertReply("thgameFbShare-r1", "FB share reward sent to role r1 on server s1 (en_us)",
                fb.getResponseFBShareGiftRespinse());
    }

    @Test
    public void lineTwitterAndKakaoClaimsCarryTheirOwnCodeAndType() {
        ClaimLineShareRewardCmd line = new ClaimLineShareRewardCmd(activity, me, callBack);
        ClaimTwitterShareRewardCmd twitter = new ClaimTwitterShareRewardCmd(activity, me, callBack);
        ClaimkakaoShareRewardCmd kakao = new ClaimkakaoShareRewardCmd(activity, me, callBack);
        run(line, twitter, kakao);
        assertReply("thgameLineShare-r1", "Line share reward sent to role r1 on server s1 (en_us)",
                line.getResponseLineShareGiftRespinse());
        assertReply("thgameTitterShare-r1", "Twitter share reward sent to role r1 on server s1 (en_us)",
                twitter.getResponseTwitterShareGiftRespinse());
        assertReply("thgameKakaoShare-r1", "Kakao share reward sent to role r1 on server s1 (en_us)",
                kakao.getResponseKakaoShareGiftRespinse());
    }

    @Test
    public void badSignatureOrNoServerLeavesEmptyFieldsAndCallsBack() {
        ClaimFBShareRewardCmd forged = new ClaimFBShareRewardCmd(activity, me, callBack);
        // appkey and url are overwritten directly: the wrong key makes the signature fail, and the
        // unreachable url makes the request fail.
        forged.appkey = "forged";
        ClaimkakaoShareRewardCmd lost = new ClaimkakaoShareRewardCmd(activity, me, callBack);
        lost.url = "http://127.0.0.1:1/";
        run(forged, lost);
        for (ClaimFBShareGiftRespinse r : new ClaimFBShareGiftRespinse[] {
                forged.getResponseFBShareGiftRespinse(), lost.getResponseKakaoShareGiftRespinse() }) {
            assertNull(r.getCode());
            assertNull(r.getSerial());
            assertNull(r.getMessage());
        }
    }
}
