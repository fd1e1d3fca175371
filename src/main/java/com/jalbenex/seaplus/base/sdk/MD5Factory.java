package com.jalbenex.seaplus.base.sdk;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The signatures of the payment APIs.
 */
public class MD5Factory {
	/** MD5 of the UTF-8 bytes, as 32 lower-case hex characters. */
	public static String md5(String pText) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(pText.getBytes(Charset.forName("UTF-8")))) {
				// %02x gives two digits of the byte's unsigned value: -1 gives ff, and 10 gives
				// 0a.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must offer MD5.
			throw new IllegalStateException(e);
		}
	}
}
