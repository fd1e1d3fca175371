/*
 * Tests the Facebook invite entry. startFbInvite shows a dialog, fetches the invite config from
 * the test server and then starts either InviteActivity with the player's details or
 * EfunFansActivity with NoOpen. The tests also cover how EfunDynamicUrl falls back from a
 * preferred address to a spare one, and check that copyToSD writes the Twitter share icon to
 * external storage only when it is absent. setUp resets the shared FBControls settings and deletes
 * that icon so each test starts from the same state.
 */
package com.talnora.invite.entry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.invite.activity.EfunFansActivity;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.utils.FBControls;
import com.talnora.sdk.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import support.Async;

@RunWith(RobolectricTestRunner.class)
public class EfunFaceBookInviteEntryTest {
    private Activity game;
    private File icon;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // FBControls is one shared instance, so both settings are reset here. With the platform
        // null the first test gets the open config; with ios the second gets the closed one.
        FBControls.instance().setEfunAppPlatform(null);
        FBControls.instance().setTwitter(true);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        icon = new File(Environment.getExternalStorageDirectory(), "invivtef/twitter_share_icon.png");
        // Deleted so a test can tell whether the icon gets written.
        icon.delete();
    }

    private Intent started() {
        // The next screen starts only after the config arrives, so poll for it.
        Async.until(() -> shadowOf(game).peekNextStartedActivity() != null);
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void openConfigStartsTheInviteScreenWithTheFiveExtras() {
        EfunFaceBookInviteEntry.startFbInvite(game, "u1", "en_us", "r1", "Rolf", "s1", "player", response -> { });
        // The dialog shows while the config loads and is dismissed once the next screen starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Intent it = started();
        assertFalse(dialog.isShowing());
        assertEquals(InviteActivity.class.getName(), it.getComponent().getClassName());
        // Extra keys and their expected values alternate in pairs, hence the step of 2.
        String[] extras = { "uid", "u1", "language", "en_us", "roleid", "r1", "rolename", "Rolf", "servercode", "s1" };
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], it.getStringExtra(extras[i]));
        }
        // Opening the invite also copies the share icon.
        assertTrue(icon.exists());
    }

    @Test
    public void closedConfigStartsTheNoOpenScreen() {
        FBControls.instance().setEfunAppPlatform("ios");
        EfunFaceBookInviteEntry.startFbInvite(game, "u1", "en_us", "r1", "Rolf", "s1", "player");
        Intent it = started();
        assertEquals(EfunFansActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("NoOpen", it.getStringExtra("isFlag"));
    }

    private EfunInviteConfigCmd fetch(String preferredUrl, String spareUrl) {
        List<EfunInviteConfigCmd> done = new ArrayList<>();
        EfunDynamicUrl.initInviteConfig(cmd -> done.add((EfunInviteConfigCmd) cmd), game, "thgame", preferredUrl,
                spareUrl, "Fb");
        // The callback fires asynchronously once the request ends, whether or not it succeeded.
        Async.until(() -> !done.isEmpty());
        return done.get(0);
    }

    @Test
    public void configFallsBackToTheSpareAddressAndIsNullWhenNoneAnswers() throws Exception {
        // Port 1 on loopback serves as an address that does not answer.
        String none = "http://127.0.0.1:1/";
        String spare = EfunResourceUtil.findStringByName(game, "efunDynamicSpaUrl");
        // The spare address from resources answers with the fans URL built from game code thgame
        // and type Fb.
        assertEquals(StandInServer.start() + "/invite/fans?gameCode=thgame&type=Fb",
                fetch(none, spare).getResult().getFbLikeUrl());
        // With both addresses failing, the command still calls back, with a null result.
        assertNull(fetch(none, none).getResult());
    }

    @Test
    public void copyToSdPutsTheIconInPlaceOnce() throws Exception {
        EfunFaceBookInviteEntry.copyToSD(game);
        assertArrayEquals(game.getResources().openRawResource(R.drawable.efun_invite_twitter_share_icon).readAllBytes(),
                Files.readAllBytes(icon.toPath()));
        // Overwriting the icon with one byte shows that a second copyToSD leaves an existing file
        // untouched.
        Files.write(icon.toPath(), new byte[] { 1 });
        EfunFaceBookInviteEntry.copyToSD(game);
        assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(icon.toPath()));
    }
}
