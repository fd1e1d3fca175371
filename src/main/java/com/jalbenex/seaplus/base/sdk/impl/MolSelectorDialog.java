package com.jalbenex.seaplus.base.sdk.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalbenex.seaplus.Language;

import java.util.List;

/**
 * A list to pick one item from. A pick closes the dialog and goes to the listener; back cancels it.
 */
public class MolSelectorDialog extends Dialog {

	public MolSelectorDialog(Context pContext, List<String> pItems, final AdapterView.OnItemClickListener pOnItemClickListener) {
		super(pContext);
		ListView listView = new ListView(pContext);
		listView.setAdapter(new ArrayAdapter<String>(pContext, android.R.layout.simple_list_item_1, pItems));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
				// Closed before the listener runs, so the listener finds the list gone.
				dismiss();
				pOnItemClickListener.onItemClick(pParent, pView, pPosition, pId);
			}
		});
		setContentView(listView);
	}

	/** Titles the dialog in pLanguage. */
	public void setLanguage(Language pLanguage) {
		// The language is set right before the title is read, so the title follows it.
		Resources.setLanguage(pLanguage);
		setTitle(Resources.getString(22));
	}
}
