package com.talnora.invite.ui.view.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the view of the selected tab under the invite screen's tabs.
 */
public class ChildContent extends FrameLayout {

    public ChildContent(Context context, int id) {
        super(context);
        // A fixed id lets sibling views in a RelativeLayout be placed against this one.
        setId(id);
    }
}
