/*
 * read() opens the option's connection and rejects any status but 200. It then reads the whole
 * body, decodes it as UTF-8 and parses it as a single JSON object. Each failure records an
 * ErrorHandler code and makes read() return false. The finally block disconnects on every path.
 * getTableData and getJSONObject report the last successful read; before any success they give ""
 * and null.
 */
package com.jalbenex.seaplus.tool.datareader.data.impl;

import com.jalbenex.seaplus.tool.connection.IConnection2;
import com.jalbenex.seaplus.tool.connection.handler.ErrorHandler;
import com.jalbenex.seaplus.tool.datareader.data.IDataReader;
import com.jalbenex.seaplus.tool.datareader.data.IDataReaderOption;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an answer that is one JSON object.
 */
public class JSONDataReader implements IDataReader {
	private IDataReaderOption mOption;
	private JSONObject mJSONObject;
	/**
	 * This field stays 0 until a read fails. A later successful read does not reset it.
	 */
	private int mErrorCode;

	public JSONDataReader(IDataReaderOption pOption) {
		mOption = pOption;
	}

	@Override
	public boolean read() {
		IConnection2 connection = mOption.getConnection();
		try {
			if (connection.connect() != HttpURLConnection.HTTP_OK) {
				// The early return still runs the finally block, so the connection is closed.
				mErrorCode = ErrorHandler.HTTP_RESPONSE_NOT_HTTP_OK;
				return false;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// The body is copied in 4096-byte chunks until the stream ends (-1).
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				body.write(buffer, 0, length);
			}
			mJSONObject = new JSONObject(body.toString("UTF-8"));
			return true;
		} catch (IOException e) {
			mErrorCode = ErrorHandler.CONNECTION_FAILED;
		} catch (JSONException e) {
			// A body that is not a JSON object gets the same code as a bad status, so the user
			// sees the same message for both.
			mErrorCode = ErrorHandler.HTTP_RESPONSE_NOT_HTTP_OK;
		} finally {
			connection.disconnect();
		}
		return false;
	}

	@Override
	public int getErrorCode() {
		return mErrorCode;
	}

	@Override
	public String getTableData(String pKey) {
		// optString gives "" for a missing key, so callers can compare the result without checking
		// for null.
		return mJSONObject == null ? "" : mJSONObject.optString(pKey);
	}

	@Override
	public JSONObject getJSONObject() {
		return mJSONObject;
	}
}
