package com.facebook.efun;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Facebook profile picture view of the invite screen: a plain grey square where
 * the player's picture would show.
 */
public class EfunProfilePictureView extends View {

    public EfunProfilePictureView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(176, 180, 186));
    }
}
