/*
 * Opens the invite flow: it shows a loading dialog, fetches the invite configuration
 * asynchronously, and in the callback sends the user to InviteActivity or to EfunFansActivity.
 * InviteActivity is started only when a configuration came back and its isOpen check passes for
 * this app's platform, version code, package name and user name. In every other case, including a
 * null configuration, EfunFansActivity is started with isFlag set to "NoOpen". Before
 * InviteActivity starts on a Twitter setup, copyToSD writes the share icon to external storage.
 * The overload that takes a callback stores it on the FbInviteFeedCallback singleton and then runs
 * the same flow.
 */
package com.talnora.invite.entry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.invite.activity.EfunFansActivity;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.invite.utils.FBControls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EfunFaceBookInviteEntry {
	/**
	 * The single shared instance, created lazily by getInstance; the static startFbInvite methods
	 * never read it.
	 */
	private static EfunFaceBookInviteEntry fbInviteEntry;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static EfunFaceBookInviteEntry getInstance() {
		if (fbInviteEntry == null) {
			fbInviteEntry = new EfunFaceBookInviteEntry();
		}
		return fbInviteEntry;
	}

	/**
	 * The language is stored on the shared FBControls before the request starts. uid, role and
	 * server values only become extras of the InviteActivity intent, while useName is used only
	 * for the isOpen check and the log line.
	 */
	public static void startFbInvite(final Context _context,
			final String _uid, final String _language, final String _roleid,
			final String _rolename, final String _servercode,final String useName) {

		FBControls.instance().setAssignLanguage(_language);

		String gameCode = EfunResConfiguration.getGameCode(_context);
		// The preferred and spare URLs are looked up by resource name and passed to
		// initInviteConfig, together with the game code and the type "Fb".
		String efundownloadPreferredUrl = EfunResourceUtil.findStringByName(
				_context, "efunDynamicPreUrl");
		String efundownloadSpareUrl = EfunResourceUtil.findStringByName(
				_context, "efunDynamicSpaUrl");
		// Back can cancel the dialog but a touch outside cannot. Cancelling does not stop the
		// request, so the callback still runs and still starts an activity; the callback dismisses
		// the dialog whatever the result.
		final ProgressDialog dialog = new ProgressDialog(_context);
		dialog.setMessage("Loading...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.show();
		// The callback casts the returned command to EfunInviteConfigCmd to read its
		// InviteConfigBean result.
		EfunDynamicUrl.initInviteConfig(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand cmd) {
				// 获取结果
				InviteConfigBean bean = ((EfunInviteConfigCmd) cmd).getResult();
				dialog.dismiss();
				// 根据状态进行处理
				if (bean == null) {
					// With no configuration the flow acts as if the invite were closed: the fans
					// screen opens with isFlag "NoOpen".
					Intent intent = new Intent(_context, EfunFansActivity.class);
					Bundle b = new Bundle();
					b.putString("isFlag", "NoOpen");
					intent.putExtras(b);
					_context.startActivity(intent);
					EfunLogUtil.logW("InviteConfigBean is null in response");
				} else {
					bean.getJumpUrl();
					// The platform set on FBControls takes priority; TextUtils.isEmpty treats both
					// null and "" as missing, and either one falls back to the value from
					// EfunResConfiguration.
					String appPlatform= FBControls.instance().getEfunAppPlatform();
					String version=EfunLocalUtil.getVersionCode(_context);
			        if(TextUtils.isEmpty(appPlatform)){
			        	appPlatform = EfunResConfiguration.getEfunAppPlatform(_context);

			        }
			        String	packageName= _context.getPackageName();
			        Log.i("efun","useName:"+useName+",appPlatform:"+appPlatform+",version:"+version+",packageName:"+packageName+",JumpUrl:"+bean.getJumpUrl()+
			        		",ShareContent:"+bean.getFbShareContent()+",FbShareUrl:"+bean.getFbShareUrl()+",FbLikeUrl:"+bean.getFbLikeUrl()+
			        		",isOpen:"+bean.isOpen(appPlatform, version,packageName,useName));
					// The same four values that were logged decide the route: true opens the
					// invite screen, false opens the fans screen.
					if (bean.isOpen(appPlatform, version,packageName,useName)) {

						// copyToSD runs synchronously on this callback's thread, so a successful
						// copy is finished before InviteActivity is started.
						if (FBControls.instance().isTwitter(_context)) {
							copyToSD(_context);
						}

						// An empty Bundle is attached first, then the five caller values are added
						// as individual string extras.
						Intent it = new Intent(_context, InviteActivity.class);
						Bundle bundle = new Bundle();
						it.putExtras(bundle);
						it.putExtra("uid", _uid);
						it.putExtra("language", _language);
						it.putExtra("roleid", _roleid);
						it.putExtra("rolename", _rolename);
						it.putExtra("servercode", _servercode);
						_context.startActivity(it);
					} else {
						// 处于隐藏按钮状态，无法邀请
						Intent intent = new Intent(_context,
								EfunFansActivity.class);
						Bundle b = new Bundle();
						b.putString("isFlag", "NoOpen");
						intent.putExtras(b);
						_context.startActivity(intent);
					}
				}
			}
		}, _context, gameCode, efundownloadPreferredUrl,
				efundownloadSpareUrl, "Fb");
	}

	/**
	 * Registers the feed callback on the FbInviteFeedCallback singleton before delegating, so it
	 * is already set when the invite flow starts.
	 */
	public static void startFbInvite(final Context _context,
			final String _uid, final String _language, final String _roleid,
			final String _rolename, final String _servercode,final String  useName,
			FbInviteFeedCallback.EfunFBCallBack efunFBCallBack) {

		FbInviteFeedCallback.getInstance().setEfunFBCallBack(efunFBCallBack);
		startFbInvite(_context, _uid, _language, _roleid, _rolename,
				_servercode,useName);

	}

	/**
	 * Copies the Twitter share icon drawable to <external storage>/invivtef/twitter_share_icon.png
	 * once; an existing file is left as it is, and a failed copy is reported and its partial file
	 * removed, so a later call copies it again.
	 */
	public static void copyToSD(Context context) {
		InputStream inputStream = null;
		FileOutputStream fos = null;
		File iconFile = null;
		try {
			// 获取
			String path = Environment.getExternalStorageDirectory().getPath()
					+ File.separator;
			// The directory is built from the external storage root plus "invivtef", and the icon
			// is stored inside it.
			path += "/invivtef";
			String iconPathAndName = path + "/" + "twitter_share_icon.png";
			// 目录不存在，则新建一个目录
			File file = new File(path);
			// mkdir creates only the last directory level, and its result is not checked; if it
			// fails, the FileOutputStream below throws and the catch removes the file.
			if (!file.exists()) {
				file.mkdir();
			}
			iconFile = new File(iconPathAndName);
			// 图标文件已存在则直接返回
			if (iconFile.exists()) {
				return;
			}

			// 将分享图标拷贝到创建的目录中
			int drawableId = EfunResourceUtil.findDrawableIdByName(context,
					"efun_invite_twitter_share_icon");
			// 得到资源
			inputStream = context.getResources().openRawResource(drawableId);

			// 用输出流写到SDcard上面
			fos = new FileOutputStream(iconFile);
			// Copies in 20480-byte chunks until read returns -1 at end of stream.
			byte[] buffer = new byte[20480];

			int len;
			while ((len = inputStream.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (iconFile != null) {
				iconFile.delete();
			}
		} finally {
			// 完成后关闭
			try {
				// Each stream is closed only if it was opened, which covers the early return and
				// failures before either stream exists.
				if (inputStream != null)
					inputStream.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
