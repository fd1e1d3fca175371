/*
 * Starts EfunFansActivity with different intents. An isFlag of NoOpen shows a message and a
 * control that closes the screen, and a url extra loads that address into a WebView that fills the
 * content frame.
 */
package com.talnora.invite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunFansActivityTest {

    /**
     * setup runs create, start and resume, so the layout exists before the test reads it.
     */
    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(EfunFansActivity.class, intent).setup().get();
    }

    @Test
    public void noOpenSaysSoAndCloses() {
        Activity fans = start(new Intent().putExtra("isFlag", "NoOpen"));
        ViewGroup layout = (ViewGroup) ((ViewGroup) fans.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("The invite is not open yet.", ((TextView) layout.getChildAt(0)).getText().toString());
        // The second child of the layout is the control that finishes the activity.
        layout.getChildAt(1).performClick();
        assertTrue(fans.isFinishing());
    }

    @Test
    public void likePageIsShown() {
        Activity fans = start(new Intent().putExtra("url", "http://fans.example/thgame"));
        WebView web = (WebView) ((ViewGroup) fans.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://fans.example/thgame", shadowOf(web).getLastLoadedUrl());
    }
}
