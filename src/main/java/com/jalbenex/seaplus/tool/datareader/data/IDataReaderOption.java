package com.jalbenex.seaplus.tool.datareader.data;

import com.jalbenex.seaplus.tool.connection.IConnection2;

/**
 * What a data reader reads from.
 */
public interface IDataReaderOption {
	/**
	 * Each read connects it once and disconnects it at the end.
	 */
	IConnection2 getConnection();
}
