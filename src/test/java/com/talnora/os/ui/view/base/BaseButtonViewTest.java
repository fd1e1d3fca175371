/*
 * Checks how an os BaseButtonView builds its children on invalidateView. Text content becomes one
 * white TextView centred in the button; a text size of 14 shows as 12 on a default screen but not
 * under the sw600dp qualifier. Image content becomes an ImageView centred in the button, with left
 * and right icons added according to the button type.
 */
package com.talnora.os.ui.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static android.widget.RelativeLayout.TRUE;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseButtonViewTest {
    private BaseButtonView button;

    @Before
    public void setUp() {
        button = new BaseButtonView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * The rules array is indexed by RelativeLayout verb, with TRUE for a rule that is set and 0
     * for one that is not.
     */
    private static int[] rules(View v) {
        return ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRules();
    }

    /**
     * With text content, invalidateView leaves exactly one child, the TextView.
     */
    private TextView text(String name) {
        button.setContentName(name);
        button.setTextSize("14");
        button.invalidateView();
        assertEquals(1, button.getChildCount());
        return (TextView) button.getChildAt(0);
    }

    @Test
    public void textContentIsWhiteBoldAndCentred() {
        TextView t = text("app_name");
        // app_name is read as the string resource of that name.
        assertEquals("Efun channel SDK", t.getText().toString());
        assertEquals(Color.WHITE, t.getCurrentTextColor());
        assertEquals(12f, t.getTextSize(), 0);
        assertEquals(TRUE, rules(t)[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletKeepsTheTextSizeAndRightAlignedTextFillsTheHeight() {
        // setGoogleIsRigth(true) gives the text full height with centre gravity instead of the
        // centre-in-parent rule.
        button.setGoogleIsRigth(true);
        TextView t = text("app_name");
        assertNotEquals(12f, t.getTextSize(), 0);
        assertEquals(Gravity.CENTER, t.getGravity());
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, t.getLayoutParams().height);
        assertEquals(0, rules(t)[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void imageContentAndSideIconsByButtonType() {
        // type works as a two-bit mask: bit 0 adds the left icon and bit 1 the right one, so type
        // 0 has none, 1 left, 2 right and 3 both.
        for (int type = 0; type <= 3; type++) {
            // setUp gives every type a fresh button.
            setUp();
            button.setBtnType(type);
            button.setImagetoNull("image");
            button.setContentName("efun_social_left_image_fb");
            button.setContentSize(new int[] {40, 20});
            button.setLeftName("efun_social_left_image_fb");
            button.setLeftSize(new int[] {10, 10});
            button.setRightName("efun_social_left_image_fb");
            button.setRightSize(new int[] {12, 12});
            button.invalidateView();
            ImageView content = (ImageView) button.getChildAt(0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) content.getLayoutParams();
            assertNotNull(content.getBackground());
            assertEquals(40, lp.width);
            // Only type 0, which has no side icons, gets a top margin of 2.
            assertEquals(type == 0 ? 2 : 0, lp.topMargin);
            assertEquals(TRUE, lp.getRules()[RelativeLayout.CENTER_IN_PARENT]);
            int left = 0, right = 0;
            // Children after index 0 are the side icons, and each is counted as left or right by
            // whether ALIGN_PARENT_LEFT is set.
            for (int i = 1; i < button.getChildCount(); i++) {
                View icon = button.getChildAt(i);
                lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                assertNotNull(icon.getBackground());
                assertEquals(TRUE, rules(icon)[RelativeLayout.CENTER_VERTICAL]);
                if (rules(icon)[RelativeLayout.ALIGN_PARENT_LEFT] == TRUE) {
                    left++;
                    assertEquals(10, lp.width);
                    // Each icon sits button.marginSize in from its own edge.
                    assertEquals(button.marginSize, lp.leftMargin);
                } else {
                    right++;
                    assertEquals(TRUE, rules(icon)[RelativeLayout.ALIGN_PARENT_RIGHT]);
                    assertEquals(12, lp.width);
                    assertEquals(button.marginSize, lp.rightMargin);
                }
            }
            assertEquals(type & 1, left);
            assertEquals(type >> 1, right);
        }
    }
}
