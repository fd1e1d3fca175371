package com.jalbenex.seaplus.base.sdk.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.base.sdk.IMolWebView;
import com.jalbenex.seaplus.tool.dialog.ToolAlertDialog;

/**
 * Shows a payment page. Back asks whether to cancel the purchase; yes cancels the dialog.
 */
public class MolWebViewDialog<V extends View & IMolWebView> extends Dialog {
	private Language mLanguage = Language.EN;
	private final V mMolWebView;

	public MolWebViewDialog(Context pContext, V pMolWebView) {
		super(pContext);
		mMolWebView = pMolWebView;
		setContentView(pMolWebView);
		// Set after setContentView, so the page fills the screen.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Touching outside never closes it; only the answer to back's question can.
		setCanceledOnTouchOutside(false);
	}

	/** The page pauses and resumes with the host activity. */
	public void onPause() {
		mMolWebView.onPause();
	}

	public void onResume() {
		mMolWebView.onResume();
	}

	/** The language of the dialog's question. */
	public void setLanguage(Language pLanguage) {
		mLanguage = pLanguage;
	}

	@Override
	public void onBackPressed() {
		// There is no super call, so back alone never closes the page; only a yes to the question
		// does.
		Resources.setLanguage(mLanguage);
		ToolAlertDialog.show(getContext(), Resources.getString(0), new String[] {Resources.getString(1), Resources.getString(2)},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialogInterface, int pWhich) {
						if (pWhich == DialogInterface.BUTTON_POSITIVE) {
							// cancel rather than dismiss, so the OnCancelListener learns that the
							// user cancelled.
							cancel();
						}
					}
				});
	}

	/** Closes the dialog; pCancel tells its OnCancelListener that the user cancelled. */
	public void dismiss(boolean pCancel) {
		if (pCancel) {
			cancel();
		} else {
			// Closes without calling the OnCancelListener.
			dismiss();
		}
	}
}
