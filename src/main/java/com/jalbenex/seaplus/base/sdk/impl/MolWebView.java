package com.jalbenex.seaplus.base.sdk.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalbenex.seaplus.base.sdk.IMolWebView;

/**
 * The web view of a payment page: its presenter loads the page and gets the page's commands.
 */
public class MolWebView extends WebView implements IMolWebView {

	@SuppressLint("SetJavaScriptEnabled")
	public MolWebView(Context pContext) {
		super(pContext);
		getSettings().setJavaScriptEnabled(true);
	}

	public void setMolWebViewPresenter(final BaseMolWebViewPresenter pMolWebViewPresenter) {
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView pWebView, String pUrl) {
				// True keeps the URL from loading; false lets the web view load it.
				return pMolWebViewPresenter.onPageUrl(pUrl);
			}
		});
		// The client is set first, so even the first page's navigations pass through the
		// presenter.
		pMolWebViewPresenter.loadPage();
	}
}
