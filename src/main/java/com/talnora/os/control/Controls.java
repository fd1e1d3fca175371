package com.talnora.os.control;

/**
 * UI settings of the OS views, one instance per process.
 */
public class Controls {

	private static Controls controls;

	/**
	 * true: button text takes the themed colour resources instead of white.
	 */
	private boolean textViewColor = false;

	/**
	 * The one instance, made on the first call and kept for the rest of the process.
	 */
	public static Controls instance() {
		if (controls == null) {
			controls = new Controls();
		}
		return controls;
	}

	public boolean getTextViewColor() {
		return textViewColor;
	}
}
