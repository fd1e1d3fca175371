package com.jalbenex.seaplus.base.sdk.impl;

import android.os.Handler;
import android.os.Looper;

import com.jalbenex.seaplus.base.sdk.IMolWaitingDialog;

/**
 * Drives the waiting for a payment's result, on the main thread. startWaiting() arms two timers: the
 * maximum waiting time (then stopWaiting and onWaitingTimeout) and the dialog's display time (then the
 * dialog closes and onDialogTimeout; the waiting goes on in the background). Closing the dialog with
 * back does the same. startInterval() runs onInterval once after the poll interval, while waiting.
 */
public abstract class BaseMolWaitingDialogPresenter {
	private static final long INTERVAL = 3000L;
	private static final long DIALOG_TIME = 15000L;

	private IMolWaitingDialog mMolWaitingDialog;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * The 30 s default outlasts the 15 s dialog, so the dialog closes first and the waiting goes
	 * on 15 s more in the background.
	 */
	private long mMaxWaitingTime = 30000L;
	private boolean mIsWaiting;
	/**
	 * Once true it stays true, so a later startWaiting arms no dialog timer.
	 */
	private boolean mIsDialogClosed;

	private Runnable mIntervalRunnable = new Runnable() {
		@Override
		public void run() {
			// Checked at run time, so a poll never runs after the waiting has ended.
			if (mIsWaiting) {
				onInterval();
			}
		}
	};

	private Runnable mDialogTimeoutRunnable = new Runnable() {
		@Override
		public void run() {
			closeDialog();
		}
	};

	private Runnable mWaitingTimeoutRunnable = new Runnable() {
		@Override
		public void run() {
			// stopWaiting comes first because it marks the dialog closed, so onDialogTimeout
			// cannot follow the timeout.
			stopWaiting();
			onWaitingTimeout();
		}
	};

	public BaseMolWaitingDialogPresenter(IMolWaitingDialog pMolWaitingDialog) {
		mMolWaitingDialog = pMolWaitingDialog;
	}

	protected void setMaxWaitingTime(long pMaxWaitingTime) {
		mMaxWaitingTime = pMaxWaitingTime;
	}

	/** False when already waiting. */
	protected boolean startWaiting() {
		if (mIsWaiting) {
			return false;
		}
		mIsWaiting = true;
		mHandler.postDelayed(mWaitingTimeoutRunnable, mMaxWaitingTime);
		if (!mIsDialogClosed) {
			mHandler.postDelayed(mDialogTimeoutRunnable, DIALOG_TIME);
		}
		return true;
	}

	protected void startInterval() {
		if (mIsWaiting) {
			// At most one poll is pending and it does not repeat; to poll again, call
			// startInterval again, e.g. from onInterval.
			mHandler.removeCallbacks(mIntervalRunnable);
			mHandler.postDelayed(mIntervalRunnable, INTERVAL);
		}
	}

	/** Ends the waiting and its timers and closes the dialog, without a report. */
	public void stopWaiting() {
		mIsWaiting = false;
		mIsDialogClosed = true;
		mHandler.removeCallbacks(mIntervalRunnable);
		mHandler.removeCallbacks(mDialogTimeoutRunnable);
		mHandler.removeCallbacks(mWaitingTimeoutRunnable);
		mMolWaitingDialog.dismiss();
	}

	/** The user closed the dialog. */
	void onDialogCancel() {
		closeDialog();
	}

	private void closeDialog() {
		// Runs only once: both the timer and back end here, and the flag keeps them out
		// afterwards.
		if (!mIsDialogClosed) {
			mIsDialogClosed = true;
			mHandler.removeCallbacks(mDialogTimeoutRunnable);
			mMolWaitingDialog.dismiss();
			onDialogTimeout();
		}
	}

	/** Time to ask for the result again. */
	protected abstract void onInterval();

	/** The dialog closed before the result came; the waiting goes on. */
	protected abstract void onDialogTimeout();

	/** The maximum waiting time passed without a result; the waiting has stopped. */
	protected abstract void onWaitingTimeout();
}
