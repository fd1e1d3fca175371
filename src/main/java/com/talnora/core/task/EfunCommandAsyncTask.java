/*
 * asyncExcute shows the dialog on the calling thread and runs command.execute() on a shared pool.
 * It then posts to the main looper to dismiss the dialog and call the command's callback. An
 * exception from execute is logged and the callback still runs, so the callback must inspect the
 * command to learn the outcome.
 */
package com.talnora.core.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a command on a background thread, showing its message in a progress dialog meanwhile, then
 * hands the command to its callback on the main thread, whether it succeeded or not.
 */
public class EfunCommandAsyncTask {
    /**
     * A cached pool shared by every task creates threads on demand and reuses idle ones, with no
     * limit on how many commands run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final EfunCommand command;

    public EfunCommandAsyncTask(Context context, EfunCommand command) {
        this.context = context;
        this.command = command;
    }

    public void asyncExcute() {
        final ProgressDialog dialog = showDialog();
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    command.execute();
                } catch (Exception e) {
                    EfunLogUtil.logW("command failed: " + e);
                }
                // Posting to the main looper puts the dismiss and the callback on the UI thread,
                // whichever thread called asyncExcute.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // dialog is null when showDialog declined to show one, and isShowing skips
                        // a dialog that is already gone.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (command.getCallback() != null) {
                            command.getCallback().cmdCallBack(command);
                        }
                    }
                });
            }
        });
    }

    private ProgressDialog showDialog() {
        // A dialog is shown only for an Activity context with a non-empty message, since a plain
        // Context cannot host a dialog window.
        if (!(context instanceof Activity) || TextUtils.isEmpty(command.getCommandMsg())) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(command.getCommandMsg());
        // The dialog is not cancelable, so the user cannot close it before the command's result is
        // posted back.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
