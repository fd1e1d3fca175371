package com.jalbenex.seaplus.tool.datareader.data;

import org.json.JSONObject;

/**
 * Reads an API's answer. read() blocks: call it off the main thread.
 */
public interface IDataReader {
	/** Connects and reads the answer; false when that failed (see getErrorCode). */
	boolean read();

	/** The ErrorHandler transport code of a failed read. */
	int getErrorCode();

	/** A top-level value of the answer as text, "" when absent. */
	String getTableData(String pKey);

	/**
	 * The whole answer; null until a read has succeeded.
	 */
	JSONObject getJSONObject();
}
