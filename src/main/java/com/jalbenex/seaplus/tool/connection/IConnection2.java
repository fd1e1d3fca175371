package com.jalbenex.seaplus.tool.connection;

import java.io.IOException;
import java.io.InputStream;

/**
 * One HTTP exchange: connect() sends the request and gives the status, then the body is read.
 */
public interface IConnection2 {
	int connect() throws IOException;

	InputStream getInputStream() throws IOException;

	/**
	 * Readers call this after reading, on failure as well.
	 */
	void disconnect();
}
