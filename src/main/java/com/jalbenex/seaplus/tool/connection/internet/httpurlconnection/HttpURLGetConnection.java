/*
 * Opens a new HttpURLConnection as a GET on each connect() call, with caching off, and returns the
 * HTTP status. getInputStream reads the body of that same connection, so connect must come first.
 * disconnect does nothing when connect never ran.
 */
package com.jalbenex.seaplus.tool.connection.internet.httpurlconnection;

import android.content.Context;

import com.jalbenex.seaplus.tool.connection.IConnection2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET of the URL as given (query included).
 */
public class HttpURLGetConnection implements IConnection2 {
	/**
	 * This value is in milliseconds (15 s). It is applied separately to establishing the
	 * connection and to each read.
	 */
	private static final int TIMEOUT = 15000;

	private String mUrl;
	private HttpURLConnection mConnection;

	public HttpURLGetConnection(Context pContext, String pUrl) {
		mUrl = pUrl;
	}

	@Override
	public int connect() throws IOException {
		mConnection = (HttpURLConnection) new URL(mUrl).openConnection();
		mConnection.setRequestMethod("GET");
		mConnection.setConnectTimeout(TIMEOUT);
		mConnection.setReadTimeout(TIMEOUT);
		mConnection.setUseCaches(false);
		// getResponseCode sends the request and waits for the status line.
		return mConnection.getResponseCode();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		// mConnection is set only in connect, so calling this first throws NullPointerException.
		return mConnection.getInputStream();
	}

	@Override
	public void disconnect() {
		if (mConnection != null) {
			mConnection.disconnect();
		}
	}
}
