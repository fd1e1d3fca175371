/*
 * Helpers for HTTP requests: one checks connectivity, and the other turns a Hashtable of
 * parameters into a form body or a query string.
 */
package com.jalbenex.seaplus.tool.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

public class HttpUtils {
	public static boolean isHasNetworkConnection(Context pContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or no active network both count as offline.
		NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * The params as k=v pairs joined by '&': a form body when pIsPost, else a query starting with '?'.
	 * pIsEncode URL-encodes the values (UTF-8).
	 */
	public static String getParam(Hashtable<String, String> pParams, boolean pIsPost, boolean pIsEncode) {
		StringBuilder param = new StringBuilder();
		// Hashtable iteration order is unspecified, so the pairs may come in any order. For
		// example, {sid=7, orderid=A} can give "?orderid=A&sid=7" or "?sid=7&orderid=A".
		for (Map.Entry<String, String> entry : pParams.entrySet()) {
			// Only the values are URL-encoded; the keys are appended as they are.
			param.append(param.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
					.append(pIsEncode ? encode(entry.getValue()) : entry.getValue());
		}
		// An empty table gives "" for a POST and "?" alone for a GET.
		return pIsPost ? param.toString() : "?" + param;
	}

	private static String encode(String pValue) {
		try {
			return URLEncoder.encode(pValue, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this line is not reached in practice.
			throw new IllegalStateException(e);
		}
	}
}
