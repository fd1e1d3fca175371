/*
 * A plain dialog with a spinner and a checking message, which the presenter shows and dismisses
 * through IMolWaitingDialog. setMolDialogPresenter links the dialog back to its presenter, so a
 * cancel reaches BaseMolWaitingDialogPresenter.onDialogCancel, which dismisses once and reports
 * onDialogTimeout.
 */
package com.jalbenex.seaplus.base.sdk.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalbenex.seaplus.base.sdk.IMolWaitingDialog;

/**
 * "Please wait / Checking..." while a payment's result is checked. Back closes it and tells the
 * presenter; the checking goes on.
 */
public class MolWaitingDialog extends Dialog implements IMolWaitingDialog {
	private BaseMolWaitingDialogPresenter mMolDialogPresenter;

	public MolWaitingDialog(Context pContext) {
		super(pContext);
		setTitle(Resources.getString(5));
		LinearLayout layout = new LinearLayout(pContext);
		// 16 dp in pixels: at density 2.0 the padding is 32 px on each side.
		int padding = (int) (16 * pContext.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.addView(new ProgressBar(pContext));
		TextView message = new TextView(pContext);
		message.setText(Resources.getString(7));
		message.setPadding(padding, 0, 0, 0);
		layout.addView(message);
		setContentView(layout);
		// Only back cancels it; a tap outside leaves it open.
		setCanceledOnTouchOutside(false);
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface pDialogInterface) {
				// Until a presenter is set, back just closes the dialog and nothing is reported.
				if (mMolDialogPresenter != null) {
					mMolDialogPresenter.onDialogCancel();
				}
			}
		});
	}

	public void setMolDialogPresenter(BaseMolWaitingDialogPresenter pMolDialogPresenter) {
		mMolDialogPresenter = pMolDialogPresenter;
	}
}
