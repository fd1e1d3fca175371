package com.talnora.invite.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.task.EfunCommandAsyncTask;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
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
 * The invite screen: the share buttons send the config's share and claim its reward, the task tab
 * shows the invite reward, the record tab the claims made here, the like button the fan page.
 */
public class InviteActivity extends Activity implements View.OnClickListener, EfunCommandCallBack {
    private InviteView inviteView;
    private FullFriends fullFriends;
    private InviteConfigBean config;
    private List<String> records = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        fullFriends = new FullFriends(new Friend(it.getStringExtra("uid"), it.getStringExtra("roleid"),
                it.getStringExtra("servercode")));
        config = EfunInviteConfigCmd.getInviteConfig();
        inviteView = new InviteView(this);
        setContentView(inviteView);
        for (View v : new View[] { inviteView.getCloseIma(), inviteView.getTaskRewardBtn(),
                inviteView.getRecordRewardBtn(), inviteView.getZanBtn(), inviteView.getShre(),
                inviteView.getLineShare(), inviteView.getTwitterimg(), inviteView.getKankaoimg() }) {
            v.setOnClickListener(this);
        }
        inviteView.getTaskRewardBtn().performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == inviteView.getCloseIma()) {
            finish();
        } else if (v == inviteView.getTaskRewardBtn()) {
            showTab(true, new RewardInviteView(this));
        } else if (v == inviteView.getRecordRewardBtn()) {
            RewardRecordView recordView = new RewardRecordView(this);
            recordView.getListView().setAdapter(
                    new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, records));
            showTab(false, recordView);
        } else if (v == inviteView.getZanBtn()) {
            startActivity(new Intent(this, EfunFansActivity.class).putExtra("url", config.getFbLikeUrl()));
        } else if (v == inviteView.getShre()) {
            share("Facebook", null, new ClaimFBShareRewardCmd(this, fullFriends, this));
        } else if (v == inviteView.getLineShare()) {
            share("LINE", null, new ClaimLineShareRewardCmd(this, fullFriends, this));
        } else if (v == inviteView.getTwitterimg()) {
            share("Twitter", ShareIconProvider.getIconUri(this), new ClaimTwitterShareRewardCmd(this, fullFriends, this));
        } else if (v == inviteView.getKankaoimg()) {
            share("KakaoTalk", null, new ClaimkakaoShareRewardCmd(this, fullFriends, this));
        }
    }

    private void showTab(boolean task, View content) {
        inviteView.getTaskIma().setVisibility(task ? View.VISIBLE : View.GONE);
        inviteView.getEmailIma().setVisibility(task ? View.GONE : View.VISIBLE);
        inviteView.getChildContent().removeAllViews();
        inviteView.getChildContent().addView(content);
    }

    /** Sends the config's share text (and the image, if any), then claims the share's reward. */
    private void share(String app, Uri image, EfunCommand claim) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(image == null ? "text/plain" : "image/png")
                .putExtra(Intent.EXTRA_TEXT, config.getFbShareContent() + " " + config.getFbShareUrl());
        if (image != null) {
            send.putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(send, app));
        new EfunCommandAsyncTask(this, claim).asyncExcute();
    }

    /** A claim's reply: shown, kept for the record tab, and for Facebook told to the game. */
    @Override
    public void cmdCallBack(EfunCommand cmd) {
        ClaimFBShareGiftRespinse response;
        if (cmd instanceof ClaimFBShareRewardCmd) {
            response = ((ClaimFBShareRewardCmd) cmd).getResponseFBShareGiftRespinse();
            FbInviteFeedCallback.EfunFBCallBack fbCallBack = FbInviteFeedCallback.getInstance().getEfunFBCallBack();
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
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        records.add(DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis()) + "   "
                + response.getMessage() + "   " + response.getSerial());
    }
}
