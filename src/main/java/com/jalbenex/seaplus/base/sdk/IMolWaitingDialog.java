package com.jalbenex.seaplus.base.sdk;

/**
 * The dialog shown while a payment's result is being checked.
 */
public interface IMolWaitingDialog {
	void show();

	/**
	 * This may be called when the dialog is already dismissed, since stopWaiting calls it every
	 * time.
	 */
	void dismiss();
}
