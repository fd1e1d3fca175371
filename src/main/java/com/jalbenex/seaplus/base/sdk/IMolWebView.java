package com.jalbenex.seaplus.base.sdk;

/**
 * The view that shows a payment page.
 */
public interface IMolWebView {
	void loadUrl(String pUrl);

	/**
	 * Follows the host activity's pause and resume, through MolWebViewDialog.
	 */
	void onPause();

	void onResume();
}
