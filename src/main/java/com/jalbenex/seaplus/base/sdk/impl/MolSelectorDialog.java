package com.jalbenex.seaplus.base.sdk.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalbenex.seaplus.Language;

import java.util.ArrayList;

/**
 * A list to choose from. A click closes the dialog (no cancel) and goes to the listener; Cancel or
 * back cancels it.
 */
public class MolSelectorDialog extends Dialog {
	private Button mCancelButton;

	public MolSelectorDialog(Context pContext, ArrayList<String> pItems, final AdapterView.OnItemClickListener pListener) {
		super(pContext);
		ListView listView = new ListView(pContext);
		listView.setAdapter(new ArrayAdapter<String>(pContext, android.R.layout.simple_list_item_1, pItems));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
				dismiss();
				pListener.onItemClick(pParent, pView, pPosition, pId);
			}
		});
		mCancelButton = new Button(pContext);
		mCancelButton.setText(Resources.getString(4));
		mCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				cancel();
			}
		});
		LinearLayout layout = new LinearLayout(pContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(listView);
		layout.addView(mCancelButton);
		setContentView(layout);
	}

	public void setLanguage(Language pLanguage) {
		Resources.setLanguage(pLanguage);
		mCancelButton.setText(Resources.getString(4));
	}
}
