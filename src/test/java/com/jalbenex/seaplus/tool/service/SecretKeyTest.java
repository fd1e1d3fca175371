/*
 * Checks that SecretKey.getSecretKey returns the secret the test server publishes, and an empty
 * string once Sdk.SERVER_PROPERTY points at an address that does not answer.
 */
package com.jalbenex.seaplus.tool.service;

import static org.junit.Assert.assertEquals;

import com.jalbenex.seaplus.base.sdk.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.UPointApi;

@RunWith(RobolectricTestRunner.class)
public class SecretKeyTest {
	@Test
	public void givesTheServedSecretOrNothingWhenUnreachable() throws Exception {
		StandInServer.start();
		assertEquals(UPointApi.SECRET, new SecretKey().getSecretKey("S1"));
		String server = System.getProperty(Sdk.SERVER_PROPERTY);
		// Port 1 on the loopback address serves as a server that does not answer.
		System.setProperty(Sdk.SERVER_PROPERTY, "http://127.0.0.1:1");
		try {
			assertEquals("", new SecretKey().getSecretKey("S1"));
		} finally {
			// Restored in finally so later tests in the same JVM still reach the test server.
			System.setProperty(Sdk.SERVER_PROPERTY, server);
		}
	}
}
