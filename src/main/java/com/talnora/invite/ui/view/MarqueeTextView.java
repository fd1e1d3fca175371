package com.talnora.invite.ui.view;

import android.content.Context;
import android.widget.TextView;

/**
 * A TextView whose marquee runs without focus.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        // Always reporting focus keeps the marquee scrolling while another view holds focus.
        return true;
    }
}
