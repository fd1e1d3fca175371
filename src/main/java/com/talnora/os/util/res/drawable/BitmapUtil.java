package com.talnora.os.util.res.drawable;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class BitmapUtil {

	/**
	 * The id of the drawable resource with this name, 0 when there is none.
	 */
	public static int createDrawable(Context context, String name) {
		// A 0 here, passed to setBackgroundResource, removes the background rather than failing.
		return EfunResourceUtil.findDrawableIdByName(context, name);
	}
}
