package com.jalbenex.seaplus.upoint.sdk;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.base.sdk.impl.Resources;

/**
 * Asks for the mobile number to bill. Next with a number in the wrong form marks the field with
 * Resources 74; a good number closes the dialog (no cancel) and goes to the listener.
 */
final class UPointGetMsisdnDialog extends Dialog {
	/**
	 * Receives the checked, trimmed number in its local form.
	 */
	interface OnSetMsisdnListener {
		void onSetMsisdn(String pMsisdn);
	}

	final EditText mMsisdnEditText;
	final Button mNextButton;
	private OnSetMsisdnListener mOnSetMsisdnListener;

	UPointGetMsisdnDialog(Context pContext) {
		super(pContext);
		mMsisdnEditText = new EditText(pContext);
		// Phone input brings up the dial pad.
		mMsisdnEditText.setInputType(InputType.TYPE_CLASS_PHONE);
		mNextButton = new Button(pContext);
		mNextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				// Trimmed, so spaces around the number do not fail the check.
				String msisdn = mMsisdnEditText.getText().toString().trim();
				if (!UPointUtils.checkMobileNumberFormat(msisdn)) {
					mMsisdnEditText.setError(Resources.getString(74));
				} else {
					// The dialog is closed before the listener runs, so the next step starts with
					// it gone. The listener must be set before Next is pressed.
					dismiss();
					mOnSetMsisdnListener.onSetMsisdn(msisdn);
				}
			}
		});
		LinearLayout layout = new LinearLayout(pContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(mMsisdnEditText);
		layout.addView(mNextButton);
		setContentView(layout);
	}

	/** The texts; Resources already speaks pLanguage, the request's language (MolRequest.request). */
	void setLanguage(Language pLanguage) {
		mMsisdnEditText.setHint(Resources.getString(75));
		mNextButton.setText(Resources.getString(76));
	}

	void setOnSetMsisdnListener(OnSetMsisdnListener pOnSetMsisdnListener) {
		mOnSetMsisdnListener = pOnSetMsisdnListener;
	}
}
