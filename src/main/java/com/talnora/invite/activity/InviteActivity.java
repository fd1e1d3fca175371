/*
 * Reads the player from the intent extras and the invite config from the static copy that
 * EfunInviteConfigCmd keeps. It then builds InviteView and routes every button to one onClick,
 * which tells them apart by identity. A share opens the system chooser and then runs its claim
 * command off the main thread. The claim's reply comes back in cmdCallBack, which shows it and
 * appends a line to records. The record tab reads that list, which lives only as long as this
 * activity instance.
 */
package com.talnora.invite.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.task.EfunCommandAsyncTask;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.entity.Friend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.invite.task.cmd.ClaimFBShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimLineShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimTwitterShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimkakaoShareRewardCmd;
import com.talnora.invite.task.response.ClaimFBShareGiftRespinse;
import com.talnora.invite.ui.view.InviteView;
import com.talnora.invite.ui.view.RewardInviteView;
import com.talnora.invite.ui.view.RewardRecordView;
import com.talnora.invite.utils.ShareIconProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite screen: the share buttons send the config's share and claim its reward, the invite
 * buttons send it without a claim, the task tab shows the invite reward, the record tab the claims
 * made here (filtered by kind), the like button the fan page and the info button the jump page.
 */
public class InviteActivity extends Activity implements View.OnClickListener, EfunCommandCallBack {
    private InviteView inviteView;
    private FullFriends fullFriends;
    private InviteConfigBean config;
    private RewardInviteView rewardView;
    private RewardRecordView recordView;
    /** The record rows: the share claims made here. */
    private List<String> records = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        fullFriends = new FullFriends(new Friend(it.getStringExtra("uid"), it.getStringExtra("roleid"),
                it.getStringExtra("servercode")));
        // This is only read here, never fetched, so EfunInviteConfigCmd must have finished before
        // this screen opens for the share texts and page addresses to be there.
        config = EfunInviteConfigCmd.getInviteConfig();
        inviteView = new InviteView(this);
        setContentView(inviteView);
        for (View v : new View[] { inviteView.getCloseIma(), inviteView.getTaskRewardBtn(),
                inviteView.getRecordRewardBtn(), inviteView.getZanBtn(), inviteView.getShre(),
                inviteView.getLineShare(), inviteView.getTwitterimg(), inviteView.getKankaoimg(),
                inviteView.getInform2Btn(), inviteView.getInviteBtn() }) {
            v.setOnClickListener(this);
        }
        // A simulated tap builds the task tab through the same path as a user tap and makes it the
        // first tab shown.
        inviteView.getTaskRewardBtn().performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == inviteView.getCloseIma()) {
            finish();
        } else if (v == inviteView.getTaskRewardBtn()) {
            // A fresh tab view is built on each tap, so its invite button must be given this
            // listener again every time.
            rewardView = new RewardInviteView(this);
            rewardView.getInvitebuttonView().setOnClickListener(this);
            // The tab is as tall as its first child plus that child's bottom margin: a 120 px
            // strip with a 10 px margin gives a 130 px tab.
            RelativeLayout.LayoutParams strip = (RelativeLayout.LayoutParams) rewardView.getChildAt(0).getLayoutParams();
            showTab(true, rewardView, strip.height + strip.bottomMargin);
        } else if (v == inviteView.getRecordRewardBtn()) {
            recordView = new RewardRecordView(this);
            for (View kind : new View[] { recordView.getTextView1(), recordView.getTextView2(), recordView.getTextView3() }) {
                kind.setOnClickListener(this);
            }
            // With no filter the tab opens on every record.
            showRecords(null);
            showTab(false, recordView, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (recordView != null && (v == recordView.getTextView1() || v == recordView.getTextView2()
                || v == recordView.getTextView3())) {
            // recordView stays null until the record tab has opened once, and the guard above
            // relies on that; the tapped kind becomes the filter.
            showRecords(v);
        } else if (v == inviteView.getZanBtn()) {
            startActivity(new Intent(this, EfunFansActivity.class).putExtra("url", config.getFbLikeUrl()));
        } else if (v == inviteView.getInform2Btn()) {
            startActivity(new Intent(this, EfunFansActivity.class).putExtra("url", config.getJumpUrl()));
        } else if (v == inviteView.getInviteBtn() || rewardView != null && v == rewardView.getInvitebuttonView()) {
            // Invite sends pass no claim, so no reward request follows them.
            share(EfunResourceUtil.findStringByName(this, "com_talnora_invite_taglist_invite"), null, null);
        } else if (v == inviteView.getShre()) {
            share("Facebook", null, new ClaimFBShareRewardCmd(this, fullFriends, this));
        } else if (v == inviteView.getLineShare()) {
            share("LINE", null, new ClaimLineShareRewardCmd(this, fullFriends, this));
        } else if (v == inviteView.getTwitterimg()) {
            // Only the Twitter share attaches an image, given as the provider's content address so
            // the receiving app can open it.
            share("Twitter", ShareIconProvider.getIconUri(), new ClaimTwitterShareRewardCmd(this, fullFriends, this));
        } else if (v == inviteView.getKankaoimg()) {
            share("KakaoTalk", null, new ClaimkakaoShareRewardCmd(this, fullFriends, this));
        }
    }

    /**
     * Swaps the content area to one tab: it shows the marker that matches, drops the old tab view
     * and adds the new one at full width and the given height.
     */
    private void showTab(boolean task, View content, int height) {
        inviteView.getTaskIma().setVisibility(task ? View.VISIBLE : View.GONE);
        inviteView.getEmailIma().setVisibility(task ? View.GONE : View.VISIBLE);
        inviteView.getChildContent().removeAllViews();
        inviteView.getChildContent().addView(content, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Lists the records of the filter's kind (all of them without a filter), one line each; every
     * record is a share claim, so the Invite and Top-up filters list none.
     */
    private void showRecords(View filter) {
        // The records list itself goes to the adapter, so claims made later show once the list is
        // rebuilt; any other filter gets a new empty list.
        List<String> rows = filter == null || filter == recordView.getTextView3() ? records : new ArrayList<String>();
        recordView.getListView().setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock row is a single TextView; it is restyled on every call because
                // recycled rows come back through here too.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(Color.rgb(62, 62, 62));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setSingleLine();
                // Long rows are cut in the middle, so the time at the start and the serial at the
                // end stay visible.
                row.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                return row;
            }
        });
    }

    /** Sends the config's share text (and the image, if any), then claims the share's reward, if any. */
    private void share(String app, Uri image, EfunCommand claim) {
        // The type is text/plain for text alone and image/png with an image; the text is sent as
        // EXTRA_TEXT in both cases.
        Intent send = new Intent(Intent.ACTION_SEND).setType(image == null ? "text/plain" : "image/png")
                .putExtra(Intent.EXTRA_TEXT, config.getFbShareContent() + " " + config.getFbShareUrl());
        if (image != null) {
            // The read grant lets the chosen app open the content address through
            // ShareIconProvider.
            send.putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(send, app));
        if (claim != null) {
            // The claim is sent as soon as the chooser opens, without waiting for the share to
            // finish.
            new EfunCommandAsyncTask(this, claim).asyncExcute();
        }
    }

    /**
     * A claim's reply: for Facebook told to the game, then shown and kept for the record tab; a reply
     * without a message (refused, or no answer) shows the failure text and keeps no record.
     */
    @Override
    public void cmdCallBack(EfunCommand cmd) {
        ClaimFBShareGiftRespinse response;
        // Each claim command keeps its reply behind its own getter. The last branch takes any
        // other command as the KakaoTalk one, and this activity passes itself as callback only to
        // these four claim commands.
        if (cmd instanceof ClaimFBShareRewardCmd) {
            response = ((ClaimFBShareRewardCmd) cmd).getResponseFBShareGiftRespinse();
            FbInviteFeedCallback.EfunFBCallBack fbCallBack = FbInviteFeedCallback.getInstance().getEfunFBCallBack();
            // The game's listener is optional; without one the Facebook reply is only shown here.
            if (fbCallBack != null) {
                fbCallBack.onFeedResult(response);
            }
        } else if (cmd instanceof ClaimLineShareRewardCmd) {
            response = ((ClaimLineShareRewardCmd) cmd).getResponseLineShareGiftRespinse();
        } else if (cmd instanceof ClaimTwitterShareRewardCmd) {
            response = ((ClaimTwitterShareRewardCmd) cmd).getResponseTwitterShareGiftRespinse();
        } else {
            response = ((ClaimkakaoShareRewardCmd) cmd).getResponseKakaoShareGiftRespinse();
        }
        if (TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(this, EfunResourceUtil.findStringByName(this, "com_talnora_invite_claim_failed"),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        // A record joins the date and time, the message and the serial with three spaces between
        // each.
        records.add(DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis()) + "   "
                + response.getMessage() + "   " + response.getSerial());
    }
}
