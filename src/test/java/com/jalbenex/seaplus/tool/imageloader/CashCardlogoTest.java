/*
 * Checks that CashCardlogo.getLogo downloads a PNG from the local test server and returns a scaled
 * bitmap, and that a path the server does not have yields null.
 */
package com.jalbenex.seaplus.tool.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CashCardlogoTest {
	@Test
	public void scalesTheLogoOrGivesNullWhenTheDownloadFails() throws Exception {
		String server = StandInServer.start();
		Bitmap logo = CashCardlogo.getLogo(server + "/cashcard/logo.png");
		// Robolectric's shadow keeps the bitmap the returned one was created from, so the
		// downloaded size and the final size can both be checked.
		Bitmap image = shadowOf(logo).getCreatedFromBitmap();
		// The downloaded 80x40 image comes back as 400x200, five times larger with the same 2:1
		// shape.
		assertEquals("80x40 400x200", image.getWidth() + "x" + image.getHeight() + " " + logo.getWidth() + "x" + logo.getHeight());
		assertNull(CashCardlogo.getLogo(server + "/cashcard/none.png"));
	}
}
