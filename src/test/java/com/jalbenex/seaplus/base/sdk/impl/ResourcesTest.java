/*
 * Checks the static language state of Resources and that getString reads the entry for the chosen
 * language. Because that state outlives a single test, reset sets it back to English after each
 * one.
 */
package com.jalbenex.seaplus.base.sdk.impl;

import static org.junit.Assert.assertEquals;

import com.jalbenex.seaplus.Language;

import org.junit.After;
import org.junit.Test;

public class ResourcesTest {
	@After
	public void reset() {
		Resources.setLanguage(Language.EN);
	}

	@Test
	public void englishByDefaultThenTheChosenColumn() {
		assertEquals(Language.EN, Resources.getLanguage());
		assertEquals("OK", Resources.getString(3));
		Resources.setLanguage(Language.ID);
		assertEquals("Tidak", Resources.getString(2));
		assertEquals("PIN tidak valid", Resources.getString(33));
		assertEquals("Kesalahan Operator tidak valid", Resources.getString(59));
		// A null language is ignored, so the earlier choice, ID, stays.
		Resources.setLanguage(null);
		assertEquals(Language.ID, Resources.getLanguage());
	}
}
