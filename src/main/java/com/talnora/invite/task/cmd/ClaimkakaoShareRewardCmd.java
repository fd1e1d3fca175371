/*
 * Claims the reward for a Kakao share: it posts type "Kakao" and an activity code ending in
 * "KakaoShare", signed with an MD5 hash, to the invite base URL plus "sh_shareAwards.shtml". The
 * JSON reply fills a ClaimFBShareGiftRespinse that getResponseKakaoShareGiftRespinse returns, and
 * the raw text stays in response. Connection settings, keys and player data come from
 * EfunBaseInviteCmd. Errors are printed and swallowed, so the result object is the only sign of
 * success.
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

public class ClaimkakaoShareRewardCmd extends EfunBaseInviteCmd {
    private static String TAG = "ClaimFBShareRewardCmd";
    /**
     * The base URL needs its trailing separator, because this path is appended directly.
     */
    private static String CLAIM_FB_SHARE_REWARD_API = "sh_shareAwards.shtml";

    /**
     * gamecode plus "KakaoShare", e.g. "abc" gives "abcKakaoShare"; it is used both as a parameter
     * and in the signature.
     */
    protected String activityCode;


    private ClaimFBShareGiftRespinse claimKakaoShareGiftRespinse;
    private String rewardcode;


    public ClaimkakaoShareRewardCmd(Context _context, FullFriends _fullFriends, EfunCommandCallBack callback) {
        super(_context, _fullFriends, callback);
        // init is called after the base constructor has completed.
        init();
    }

    @Override
    protected void init() {
        // super.init must run first, because it provides the gamecode used on the next line.
        super.init();
        activityCode =  gamecode + "KakaoShare";
    }

    @Override
    public String getResponse() {
        return response;
    }
    
    public ClaimFBShareGiftRespinse getResponseKakaoShareGiftRespinse(){
    	return claimKakaoShareGiftRespinse;
    } 

    @Override
    public void execute() throws Exception {
        try {
        	// A new object on every run; the getter returns null before execute has been called.
        	claimKakaoShareGiftRespinse = new ClaimFBShareGiftRespinse();
            EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd execute]");
            // The configured invite URL is used only when url is empty, and it is kept for later
            // runs.
            if (EfunStringUtil.isEmpty(url)) {
                url = ConfigUtils.getConfigedInviteUrl(context);
            }
            String site = url + CLAIM_FB_SHARE_REWARD_API;

            EfunLogUtil.logI(TAG, "[ClaimRewardCmd  execute, site = " + site + "]");
            // A non-empty body is logged and parsed; an empty one leaves the result object
            // unfilled.
            response = HttpRequest.post(site, makeParams());

            if (!TextUtils.isEmpty(response)) {
                EfunLogUtil.logI(TAG, "[ClaimFBShareRewardCmd  execute, response = " 
                        + response + "]");
                   parseResponse(response);
            }
           
        } catch (Exception e) {

            // Swallows every failure, so execute finishes normally even when the claim was not
            // made.
            e.printStackTrace();
        }
    }
    
    /**
     * Absent keys become "" through optString, and malformed JSON is only printed.
     */
    private void parseResponse(String response){
    	try{
    		Log.i("efunmojin", response);
    		if (!TextUtils.isEmpty(response)) {
    			JSONObject jo = new JSONObject(response);
    			claimKakaoShareGiftRespinse.setCode(jo.optString("code"));
    			claimKakaoShareGiftRespinse.setSerial(jo.optString("rewardCode"));
    			claimKakaoShareGiftRespinse.setMessage(jo.optString("message"));
    		}
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    }


    /**
     * The hash input is appkey, timeStamp, activityCode, gamecode and uid joined with no
     * separators; changing the order changes the signature.
     */
    private String makeSignature() {//appKey+timestamp+activitycode+gamecode+userId
        String md5 = appkey + timeStamp+activityCode +gamecode+uid;
        return EfunStringUtil.toMd5(md5, false);
    }

    /**
     * Adds to the inherited params map. Both flags are "1" only for the resource value
     * "SerialFbRank", and "0" for any other value.
     */
    private Map<String, String> makeParams() {
        params.put("signature", makeSignature());
        params.put("timestamp", timeStamp);
        params.put("gameCode", gamecode);
        params.put("activityCode",activityCode);
        // Server and role ids are read from fullFriends.getMe().
        params.put("serverCode", fullFriends.getMe().getServerid());
        params.put("roleid", fullFriends.getMe().getRoleid());
        params.put("userid", uid);
        params.put("language", language);
        params.put("type", "Kakao");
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
