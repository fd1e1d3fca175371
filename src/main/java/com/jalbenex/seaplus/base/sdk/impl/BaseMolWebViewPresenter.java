package com.jalbenex.seaplus.base.sdk.impl;

import android.net.Uri;

import com.jalbenex.seaplus.Log;
import com.jalbenex.seaplus.base.sdk.IMolWebView;

/**
 * Shows a payment page in an IMolWebView and hands the page's commands to onHandlerCommand. The page
 * sends a command by opening a URL of the scheme molsdk, e.g.
 * molsdk://Close?event=OnPurchaseResult&txid=T1 (the payment went through as transaction T1) or
 * molsdk://Close?event=OnEvent (the user left the page).
 */
public abstract class BaseMolWebViewPresenter {
	private static final String SCHEME = "molsdk";

	private String mUrl;
	private IMolWebView mMolWebView;

	public BaseMolWebViewPresenter(String pUrl, IMolWebView pMolWebView) {
		mUrl = pUrl;
		mMolWebView = pMolWebView;
	}

	/** Loads the payment page. */
	public void loadPage() {
		mMolWebView.loadUrl(mUrl);
	}

	/**
	 * True when pUrl is a command of the page, which is then handled and not loaded; commands this
	 * library does not know are dropped.
	 */
	public boolean onPageUrl(String pUrl) {
		Uri uri = Uri.parse(pUrl);
		// Other schemes return false, and the web view loads them as usual.
		if (!SCHEME.equals(uri.getScheme())) {
			return false;
		}
		CommandHolder commandHolder;
		try {
			// A missing host or event becomes "null", which valueOf rejects, so it counts as an
			// unknown command. txid may be null.
			commandHolder = new CommandHolder(CommandHolder.Command.valueOf(String.valueOf(uri.getHost())),
					CommandHolder.ReturnEvent.valueOf(String.valueOf(uri.getQueryParameter("event"))), uri.getQueryParameter("txid"));
		} catch (IllegalArgumentException e) {
			Log.d("unknown command " + pUrl);
			// Returns true even here, so the web view never tries to load a molsdk URL.
			return true;
		}
		onHandlerCommand(commandHolder);
		return true;
	}

	/** Handles a command of the page; true when it did. */
	protected abstract boolean onHandlerCommand(CommandHolder pCommandHolder);

	/**
	 * A command of the payment page.
	 */
	public static class CommandHolder {
		/**
		 * Parsed with valueOf, so the constant names must match the URL's host and event exactly.
		 */
		public enum Command {
			/** Close the page. */
			Close
		}

		/** Why the page asks to close. */
		public enum ReturnEvent {
			/** The payment went through; the transaction id comes with it. */
			OnPurchaseResult,
			/** The user left the page. */
			OnEvent
		}

		private Command mCommand;
		private ReturnEvent mReturnEvent;
		private String mTxId;

		public CommandHolder(Command pCommand, ReturnEvent pReturnEvent, String pTxId) {
			mCommand = pCommand;
			mReturnEvent = pReturnEvent;
			mTxId = pTxId;
		}

		public Command getCommand() {
			return mCommand;
		}

		public ReturnEvent getReturnEvent() {
			return mReturnEvent;
		}

		public String getTxId() {
			return mTxId;
		}
	}
}
