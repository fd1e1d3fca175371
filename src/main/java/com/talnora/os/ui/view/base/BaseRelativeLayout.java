package com.talnora.os.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Base of the OS widgets: knows whether the screen is a phone's and a margin scaled to the screen.
 * Subclasses add their children in invalidateView.
 */
public abstract class BaseRelativeLayout extends RelativeLayout {

	protected Context mContext;
	/**
	 * true below 600dp of smallest screen width, tablets above.
	 */
	protected boolean isPhone;
	/**
	 * 1/30 of the shorter screen side in pixels.
	 */
	protected int marginSize;

	public BaseRelativeLayout(Context context) {
		super(context);
		setUp(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUp(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUp(context);
	}

	/**
	 * Read once at construction, so a later configuration change leaves isPhone and marginSize as
	 * they were.
	 */
	private void setUp(Context context) {
		mContext = context;
		Configuration configuration = context.getResources().getConfiguration();
		isPhone = configuration.smallestScreenWidthDp < 600;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// A 1080x1920 screen gives 1080 / 30 = 36 pixels. Integer division drops the remainder.
		marginSize = Math.min(metrics.widthPixels, metrics.heightPixels) / 30;
	}

	/**
	 * The string resource with this name, or the name itself when there is none.
	 */
	protected String createString(String name) {
		String text = EfunResourceUtil.findStringByName(mContext, name);
		// An empty string resource also falls back to the name, so missing text shows the key
		// instead of nothing.
		return TextUtils.isEmpty(text) ? name : text;
	}

	public void invalidateView() {
	}
}
