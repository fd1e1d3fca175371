package com.talnora.core.url;

import android.content.Context;

import com.talnora.core.task.EfunCommandAsyncTask;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;

public class EfunDynamicUrl {

    /**
     * Fetches the invite config off the main thread; the callback gets the EfunInviteConfigCmd on
     * the main thread, its result null when the config could not be had.
     */
    public static void initInviteConfig(EfunCommandCallBack callBack, Context context, String gameCode,
            String preferredUrl, String spareUrl, String type) {
        EfunInviteConfigCmd cmd = new EfunInviteConfigCmd(gameCode, preferredUrl, spareUrl, type);
        // Set before the task starts, because the task tells the callback once the command ends.
        cmd.setCallback(callBack);
        // The result also lands in EfunInviteConfigCmd.getInviteConfig(), which InviteActivity
        // reads when it opens.
        new EfunCommandAsyncTask(context, cmd).asyncExcute();
    }
}
