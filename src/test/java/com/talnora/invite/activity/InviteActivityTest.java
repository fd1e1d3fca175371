package com.talnora.invite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talnora.invite.entry.EfunFaceBookInviteEntry;
import com.talnora.invite.task.response.ClaimFBShareGiftRespinse;
import com.talnora.invite.ui.view.InviteView;
import com.talnora.invite.ui.view.RewardInviteView;
import com.talnora.invite.ui.view.RewardRecordView;
import com.talnora.invite.utils.FBControls;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.Async;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    private final List<ClaimFBShareGiftRespinse> fbReplies = new ArrayList<>();
    private Intent intent;
    private Activity invite;
    private InviteView view;
    private String page;

    @Before
    public void setUp() throws Exception {
        page = StandInServer.start() + "/invite/";
        // The share rows follow these flags; set them before the screen is built.
        FBControls.instance().setEfunAppPlatform(null);
        FBControls.instance().setFBshow(true);
        FBControls.instance().setLineShow(true);
        FBControls.instance().setTwitter(true);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The game starts InviteActivity; its intent is kept so build() can rebuild the screen,
        // also after an extra is changed.
        EfunFaceBookInviteEntry.startFbInvite(game, "u1", "en_us", "r1", "Rolf", "s1", "player", fbReplies::add);
        Async.until(() -> shadowOf(game).peekNextStartedActivity() != null);
        intent = shadowOf(game).getNextStartedActivity();
        build();
    }

    private void build() {
        invite = Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
        view = (InviteView) ((ViewGroup) invite.findViewById(android.R.id.content)).getChildAt(0);
    }

    private View tab() {
        return view.getChildContent().getChildAt(0);
    }

    /** The intent handed to the chooser that the screen started last. */
    private Intent chosen() {
        return shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void tabsInvitesLikeInfoAndCloseAreJoined() {
        RewardInviteView strip = (RewardInviteView) tab();
        // The reward strip must keep under a quarter of the content height.
        assertTrue(strip.getHeight() > 0 && strip.getHeight() < view.getChildContent().getHeight() / 4);
        // The share link carries game code thgame and type Fb.
        String shareText = "Come and play thgame with me! " + page + "share?gameCode=thgame&type=Fb";
        strip.getInvitebuttonView().performClick();
        assertEquals(shareText, chosen().getStringExtra(Intent.EXTRA_TEXT));
        view.getInviteBtn().performClick();
        assertEquals(shareText, chosen().getStringExtra(Intent.EXTRA_TEXT));
        view.getRecordRewardBtn().performClick();
        assertTrue(tab() instanceof RewardRecordView);
        // The record tab shows the email icon and hides the task icon.
        assertEquals(View.VISIBLE, view.getEmailIma().getVisibility());
        assertEquals(View.GONE, view.getTaskIma().getVisibility());
        view.getZanBtn().performClick();
        Intent fans = shadowOf(invite).getNextStartedActivity();
        assertEquals(EfunFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(page + "fans?gameCode=thgame&type=Fb", fans.getStringExtra("url"));
        view.getInform2Btn().performClick();
        assertEquals(page + "jump?gameCode=thgame&type=Fb", shadowOf(invite).getNextStartedActivity().getStringExtra("url"));
        // These buttons send no claim, so no toast appears.
        assertEquals(0, ShadowToast.shownToastCount());
        view.getCloseIma().performClick();
        assertTrue(invite.isFinishing());
    }

    @Test
    public void eachShareSendsClaimsShowsAndKeepsTheReplyAsAShareRecord() throws Exception {
        // Each share starts a chooser and sends a claim; only the Fb claim's reply reaches the
        // game callback.
        View[] buttons = { view.getShre(), view.getLineShare(), view.getTwitterimg(), view.getKankaoimg() };
        for (View button : buttons) {
            button.performClick();
            Intent send = chosen();
            assertEquals("Come and play thgame with me! " + page + "share?gameCode=thgame&type=Fb",
                    send.getStringExtra(Intent.EXTRA_TEXT));
            if (button == view.getTwitterimg()) {
                Uri icon = send.getParcelableExtra(Intent.EXTRA_STREAM);
                // The Twitter share attaches an icon that must be openable through the content
                // resolver.
                assertNotNull(invite.getContentResolver().openFileDescriptor(icon, "r"));
            }
        }
        // One toast per claim reply, four in all.
        Async.until(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(1, fbReplies.size());
        assertEquals("thgameFbShare-r1", fbReplies.get(0).getSerial());
        view.getRecordRewardBtn().performClick();
        ListAdapter rows = ((RewardRecordView) tab()).getListView().getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            all.append(rows.getItem(i));
        }
        assertEquals(4, rows.getCount());
        // Each record holds the serial "thgame" + share code + "-r1".
        for (String code : new String[] { "FbShare", "LineShare", "TitterShare", "KakaoShare" }) {
            assertTrue(all.toString().contains("thgame" + code + "-r1"));
        }
        assertTrue(all.toString().contains("Kakao share reward sent to role r1 on server s1 (en_us)"));
        RewardRecordView records = (RewardRecordView) tab();
        TextView row = (TextView) rows.getView(0, null, records.getListView());
        assertEquals(1, row.getMaxLines());
        assertEquals(Color.rgb(62, 62, 62), row.getCurrentTextColor());
        // The third filter lists all four records; the other two list none of them.
        records.getTextView3().performClick();
        assertEquals(4, records.getListView().getAdapter().getCount());
        records.getTextView2().performClick();
        assertEquals(0, records.getListView().getAdapter().getCount());
        records.getTextView1().performClick();
        assertEquals(0, records.getListView().getAdapter().getCount());
    }

    @Test
    public void aRefusedClaimSaysSoAndKeepsNoRecord() {
        // Without a uid the claim is refused: a toast, no record, yet the Fb reply still reaches
        // the callback.
        intent.removeExtra("uid");
        build();
        view.getShre().performClick();
        Async.until(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("The reward could not be claimed. Try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, fbReplies.size());
        view.getRecordRewardBtn().performClick();
        assertEquals(0, ((RewardRecordView) tab()).getListView().getAdapter().getCount());
    }

    @Test
    public void buildsEachOrientationAndSizeWithTheSelectedRows() {
        // Even indexes are portrait, odd ones landscape; index 1 also has the ko locale.
        String[] qualifiers = { "port", "ko-land", "sw720dp-port", "sw720dp-land" };
        for (int i = 0; i < qualifiers.length; i++) {
            boolean on = i % 2 == 0;
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            FBControls.instance().setFBshow(on);
            FBControls.instance().setLineShow(!on);
            FBControls.instance().setTwitter(on);
            build();
            assertEquals(on ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL,
                    ((LinearLayout) view.getChildAt(1)).getOrientation());
            assertEquals(on, shown(view.getShre()));
            // Line is hidden in ko-land, where Kakao shows instead; Kakao shows only there.
            assertEquals(!on && i != 1, shown(view.getLineShare()));
            assertEquals(on, shown(view.getTwitterimg()));
            assertEquals(i == 1, shown(view.getKankaoimg()));
            for (TextView label : new TextView[] { view.getFBtextView(), view.getLine(), view.getTwiTextView(),
                    view.getKankaoTextView() }) {
                if (on) { // portrait: only there does the first commit set the labels from the string table
                    assertEquals("Share now", label.getText().toString());
                }
            }
            if (on) {
                float sp = view.getInviteBtn().getTextSize() / invite.getResources().getDisplayMetrics().scaledDensity;
                // Phone portrait uses 14sp, the 720dp portrait layout 17sp.
                assertEquals(i == 0 ? 14 : 17, sp, 0.1);
            }
        }
    }

    private static boolean shown(View button) {
        // Visibility is set on the button's parent row, not on the button.
        return ((View) button.getParent()).getVisibility() == View.VISIBLE;
    }
}
