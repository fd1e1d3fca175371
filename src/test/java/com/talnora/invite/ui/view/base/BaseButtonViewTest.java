/*
 * Lays out an invite BaseButtonView at 200x60 with a 40x20 image as its content and checks that
 * the image sits centred.
 */
package com.talnora.invite.ui.view.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseButtonViewTest {
	@Test
	public void anImageContentIsCentred() {
		BaseButtonView button = new BaseButtonView(Robolectric.buildActivity(Activity.class).setup().get());
		button.setBtnType(BaseButtonView.BUTTON_TYPE_LEFT);
		button.setImagetoNull("image");
		button.setContentName("efun_social_left_image_fb");
		button.setContentSize(new int[] {40, 20});
		button.invalidateView();
		button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		button.layout(0, 0, 200, 60);
		// Centring puts the image at left (200 - 40) / 2 = 80 and top (60 - 20) / 2 = 20.
		View image = button.getChildAt(0);
		assertEquals(80, image.getLeft());
		assertEquals(20, image.getTop());
	}
}
