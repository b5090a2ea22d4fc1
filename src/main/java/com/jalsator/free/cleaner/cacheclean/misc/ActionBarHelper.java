/*
 * Singleton that converts the theme's actionBarSize attribute into pixels for a given context.
 * Below API level 14 it returns a fixed value instead.
 */
package com.jalsator.free.cleaner.cacheclean.misc;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import android.R;

public final class ActionBarHelper {

	public static final ActionBarHelper INSTANCE = new ActionBarHelper();

	private ActionBarHelper() {
	}

	/**
	 * Get the height in pixel for action bar
	 *
	 * @param context
	 * @return pixel value of the action bar height
	 */
	public final int getActionBarHeight(Context context) {
		int expression;
		Intrinsics.checkNotNullParameter(context, "context");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			TypedValue value = new TypedValue();
			// The final true resolves references, so value.data holds the packed dimension rather
			// than a reference id.
			context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true);
			expression = value.data;
			Resources resources = context.getResources();
			Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
			// Converts the packed dimension with the display density, so 56dp at density 3.0 gives
			// 168 pixels.
			expression = TypedValue.complexToDimensionPixelSize(expression, resources.getDisplayMetrics());
		} else {
			// Returned as is, without density scaling.
			expression = 104;
		}
		return expression;
	}
}
