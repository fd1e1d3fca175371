package com.jalbenex.seaplus;

/**
 * The currency of a price given with the content (channels other than cash cards).
 */
public enum Currency {
	/**
	 * Each constant holds its ISO 4217 code; a new currency is added here with its own code.
	 */
	THB("THB");

	private final String mCurrency;

	Currency(String pCurrency) {
		mCurrency = pCurrency;
	}

	/** The ISO 4217 code, as the payment page takes it after the price. */
	public String getCurrency() {
		return mCurrency;
	}
}
