package com.jalbenex.seaplus.tool.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalbenex.seaplus.base.sdk.impl.Resources;

/**
 * Message boxes of the library.
 */
public class ToolAlertDialog {
	/** The message with one OK button. */
	public static void alert(Context pContext, String pMessage) {
		// Resources 3 is the button's text; with a null listener the button just closes the
		// dialog.
		new AlertDialog.Builder(pContext).setMessage(pMessage).setPositiveButton(Resources.getString(3), null).show();
	}

	/**
	 * The message with pButtons[0] as the positive and pButtons[1] (if any) as the negative button; the
	 * user has to choose one.
	 */
	public static void show(Context pContext, String pMessage, String[] pButtons, DialogInterface.OnClickListener pOnClickListener) {
		// pButtons needs at least one entry; entries past the second are ignored.
		AlertDialog.Builder builder = new AlertDialog.Builder(pContext).setMessage(pMessage).setCancelable(false)
				.setPositiveButton(pButtons[0], pOnClickListener);
		if (pButtons.length > 1) {
			// Both buttons share one listener; its which argument tells BUTTON_POSITIVE from
			// BUTTON_NEGATIVE.
			builder.setNegativeButton(pButtons[1], pOnClickListener);
		}
		builder.show();
	}
}
