/*
 * Reads screen facts once, at construction, from the context's resources: display height in px, a
 * 20 dp margin in px, the orientation, and a phone flag based on the 600 dp smallest width.
 * Subclasses use these protected fields when laying themselves out.
 */
package com.talnora.invite.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Base of the invite screen's relative views, with the same sizes and lookups as BaseLinearLayout;
 * invalidateView builds a view's children once its setters have run.
 */
public class BaseRelativeLayout extends RelativeLayout {
    protected Context mContext;
    protected int mHeight;
    protected int marginSize;
    protected boolean isPortrait;
    protected boolean isPhone;

    public BaseRelativeLayout(Context context) {
        // The shorter constructors chain down to the three-argument one, so these fields get set
        // on every path.
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        mHeight = dm.heightPixels;
        // Density 2.0 gives 40 px and 1.5 gives 30; the cast drops any fraction.
        marginSize = (int) (20 * dm.density);
        isPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
        // Smallest width does not change with rotation, so a device counts as a phone in either
        // orientation.
        isPhone = config.smallestScreenWidthDp < 600;
    }

    /**
     * Empty here, so calling it on this base does nothing.
     */
    public void invalidateView() {
    }

    protected String createString(String name) {
        return EfunResourceUtil.findStringByName(mContext, name);
    }

    protected int createDrawable(String name) {
        return EfunResourceUtil.findDrawableIdByName(mContext, name);
    }
}
