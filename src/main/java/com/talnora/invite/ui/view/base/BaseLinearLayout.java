package com.talnora.invite.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Base of the invite screen's linear views: the screen's size in px in the current orientation, a
 * margin scaled to the density, and resources looked up by name.
 */
public class BaseLinearLayout extends LinearLayout {
    protected Context mContext;
    protected int mWidth;
    protected int mHeight;
    protected int marginSize;
    protected boolean isPortrait;
    protected boolean isPhone;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        // Read once when the view is built, so a rotation needs a new view to get the new sizes.
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // 20 dp in px, truncated: at density 2.0 this is 40 px.
        marginSize = (int) (20 * dm.density);
        isPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
        // Below 600 dp on the shortest side counts as a phone, whatever the orientation.
        isPhone = config.smallestScreenWidthDp < 600;
    }

    protected String createString(String name) {
        return EfunResourceUtil.findStringByName(mContext, name);
    }

    protected int createDrawable(String name) {
        return EfunResourceUtil.findDrawableIdByName(mContext, name);
    }
}
