package com.jalbenex.seaplus;

/**
 * The languages of the SDK's messages. The id is the column of Resources' string table:
 * 0 English, 1 Thai, 2 Malay, 3 Indonesian, 4 Vietnamese.
 */
public enum Language {
	/**
	 * The ids are the string table's columns, so a new language needs its own column number.
	 */
	EN(0), TH(1), MS(2), ID(3), VI(4);

	private final int mLanguageId;

	Language(int pLanguageId) {
		mLanguageId = pLanguageId;
	}

	public int getLanguageId() {
		return mLanguageId;
	}
}
