/*
 * Claims the reward for a Line share through the same "sh_shareAwards.shtml" endpoint, with type
 * "Line" and an activity code ending in "LineShare". execute posts the signed parameters, keeps
 * the raw body, and fills a new ClaimLineShareGiftRespinse with the code, rewardCode and message
 * from the JSON reply. Base-URL, key, user and player fields are inherited from EfunBaseInviteCmd.
 * Errors are only printed, so an empty or unfilled result shows the claim did not go through.
 */
package com.talnora.invite.task.cmd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.cmd.base.EfunBaseInviteCmd;
import com.talnora.invite.task.response.ClaimLineShareGiftRespinse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClaimLineShareRewardCmd extends EfunBaseInviteCmd {
    private static String TAG = "ClaimFBShareRewardCmd";
    /**
     * The path is appended as-is to the invite base URL, whose trailing separator it relies on.
     */
    private static String CLAIM_FB_SHARE_REWARD_API = "sh_shareAwards.shtml";

    /**
     * gamecode followed by "LineShare", e.g. "abc" gives "abcLineShare"; it feeds both the
     * activityCode parameter and the signature.
     */
    protected String activityCode;


    private ClaimLineShareGiftRespinse claimLineShareGiftRespinse;
    private String rewardcode;


    public ClaimLineShareRewardCmd(Context _context, FullFriends _fullFriends, EfunCommandCallBack callback) {
        super(_context, _fullFriends, callback);
        // Calls init after the base constructor so the Line activity code exists before execute.
        init();
    }

    @Override
    protected void init() {
        // Must stay first: the next line reads the gamecode that super.init fills.
        super.init();
        activityCode =  gamecode + "LineShare";
    }

    @Override
    public String getResponse() {
        return response;
    }
    
    public ClaimLineShareGiftRespinse getResponseLineShareGiftRespinse(){
    	return claimLineShareGiftRespinse;
    } 

    @Override
    public void execute() throws Exception {
        try {
        	// Replaced on every run, so the getter is null until execute has run once.
        	claimLineShareGiftRespinse = new ClaimLineShareGiftRespinse();
            EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd execute]");
            // When no url has been set, the configured invite URL is used and kept for later runs.
            if (EfunStringUtil.isEmpty(url)) {
                url = ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url + CLAIM_FB_SHARE_REWARD_API;

            EfunLogUtil.logI(TAG, "[ClaimRewardCmd  execute, site = " + site + "]");
            // Parsing happens only for a non-empty body; an empty body leaves the new result
            // object untouched.
            response = HttpRequest.post(site, makeParams());

            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd  execute, response = " 
                        + response + "]");
                   parseResponse(response);
            }
           
        } catch (Exception e) {

            // Any failure ends here, so execute returns normally even when the post or parse
            // failed.
            e.printStackTrace();
        }
    }
    
    /**
     * Missing JSON keys become "" through optString; malformed text is printed and leaves whatever
     * was already set.
     */
    private void parseResponse(String response){
    	try{
    		Log.i("efunmojin", response);
    		if (!TextUtils.isEmpty(response)) {
    			JSONObject jo = new JSONObject(response);
    			claimLineShareGiftRespinse.setCode(jo.optString("code"));
    			claimLineShareGiftRespinse.setSerial(jo.optString("rewardCode"));
    			claimLineShareGiftRespinse.setMessage(jo.optString("message"));
    		}
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    }


    /**
     * Concatenates appkey, timeStamp, activityCode, gamecode and uid with no separators before
     * hashing, so the order matters.
     */
    private String makeSignature() {//appKey+timestamp+activitycode+gamecode+userId
        String md5 = appkey + timeStamp+activityCode +gamecode+uid;
        return EfunStringUtil.toMd5(md5, false);
    }

    /**
     * Writes into the shared params map from the base class. Both flags are "1" only when the
     * resource string equals "SerialFbRank", and "0" for any other value.
     */
    private Map<String, String> makeParams() {
        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("gameCode", gamecode);
        params.put("activityCode",activityCode);
        // Server and role ids come from fullFriends.getMe().
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("userid", uid);
        params.put("language", language);
        params.put("type", "Line");
        String rankActivitycode = EfunResourceUtil.findStringByName(context, "efun_invite_cmd_rank_activitycode");
        if (rankActivitycode.equals("SerialFbRank")) {
            params.put("isQueryRoleId", "1");
        } else {
        	params.put("isQueryRoleId", "0");
        }
        if (rankActivitycode.equals("SerialFbRank")) {
            params.put("isSerial", "1");
        } else {
        	params.put("isSerial", "0");
        }
        return params;
    }

}
