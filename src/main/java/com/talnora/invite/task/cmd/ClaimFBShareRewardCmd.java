/*
 * Claims the reward for a Facebook share. execute posts a signed form to the invite base URL plus
 * "sh_shareAwards.shtml", keeps the raw body in response, and parses its JSON into a fresh
 * ClaimFBShareGiftRespinse. url, params, timeStamp, appkey, gamecode, uid, language, context and
 * fullFriends all come from EfunBaseInviteCmd. Every failure is printed and swallowed, so a caller
 * must check the returned fields instead of expecting an exception.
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
import com.talnora.invite.task.response.ClaimFBShareGiftRespinse;
import com.talnora.invite.utils.ConfigUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClaimFBShareRewardCmd extends EfunBaseInviteCmd {
    private static String TAG = "ClaimFBShareRewardCmd";
    /**
     * Appended directly to the base URL, so the base URL has to end with its own path separator.
     */
    private static String CLAIM_FB_SHARE_REWARD_API = "sh_shareAwards.shtml";

    /**
     * Set in init to the game code plus "FbShare", so game code "abc" gives "abcFbShare". It is
     * sent as a parameter and is also part of the signature.
     */
    protected String activityCode;


    private ClaimFBShareGiftRespinse claimFBShareGiftRespinse;
    private String rewardcode;


    /**
     * init runs only after the base constructor has finished.
     */
    public ClaimFBShareRewardCmd(Context _context, FullFriends _fullFriends, EfunCommandCallBack callback) {
        super(_context, _fullFriends, callback);
        init();
    }

    @Override
    protected void init() {
        super.init();
        // super.init must run first, because this line reads gamecode, which the base class sets
        // there.
        activityCode =  gamecode + "FbShare";
    }

    @Override
    public String getResponse() {
        return response;
    }
    
    public ClaimFBShareGiftRespinse getResponseFBShareGiftRespinse(){
    	return claimFBShareGiftRespinse;
    } 

    @Override
    public void execute() throws Exception {
        try {
        	// A new object is created on each execute, so the getter returns null before the first
        	// run and an unfilled object after a failed one.
        	claimFBShareGiftRespinse = new ClaimFBShareGiftRespinse();
            EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd execute]");
            // The configured invite URL is used only when no url is set; it is stored in url, so
            // later runs reuse it.
            if (EfunStringUtil.isEmpty(url)) {
                url = ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url + CLAIM_FB_SHARE_REWARD_API;

            EfunLogUtil.logI(TAG, "[ClaimRewardCmd  execute, site = " + site + "]");
            // The raw body stays available through getResponse even when it cannot be parsed.
            response = HttpRequest.post(site, makeParams());

            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd  execute, response = " 
                        + response + "]");
                   parseResponse(response);
            }
           
        } catch (Exception e) {

            // Exceptions from building, posting or parsing are printed here, so execute does not
            // pass them to its caller.
            e.printStackTrace();
        }
    }
    
    /**
     * optString yields "" for a missing key, so absent fields become empty strings rather than
     * null. The server's rewardCode is stored as the serial.
     */
    private void parseResponse(String response){
    	try{
    		Log.i("efunmojin", response);
    		if (!TextUtils.isEmpty(response)) {
    			JSONObject jo = new JSONObject(response);
    			claimFBShareGiftRespinse.setCode(jo.optString("code"));
    			claimFBShareGiftRespinse.setSerial(jo.optString("rewardCode"));
    			claimFBShareGiftRespinse.setMessage(jo.optString("message"));
    		}
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    }


    /**
     * MD5 of appkey, timeStamp, activityCode, gamecode and uid concatenated in that order with no
     * separators. The same timeStamp is sent as a parameter.
     */
    private String makeSignature() {//appKey+timestamp+activitycode+gamecode+userId
        String md5 = appkey + timeStamp+activityCode +gamecode+uid;
        return EfunStringUtil.toMd5(md5, false);
    }

    /**
     * Adds to the inherited params map rather than building a new one. isQueryRoleId and isSerial
     * are both "1" only when the rank activity code resource equals "SerialFbRank", and both are
     * "0" otherwise.
     */
    private Map<String, String> makeParams() {
        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("gameCode", gamecode);
        params.put("activityCode",activityCode);
        // Server and role ids come from the current player entry returned by fullFriends.getMe().
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("userid", uid);
        params.put("language", language);
        params.put("type", "FB");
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
