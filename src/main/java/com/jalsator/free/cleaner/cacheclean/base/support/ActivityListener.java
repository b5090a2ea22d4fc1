/*
 * Callback pair invoked by ActivityTracker when the app enters foreground or background.
 */
package com.jalsator.free.cleaner.cacheclean.base.support;

import android.app.Activity;

public interface ActivityListener {

	public void onBackground(Activity activity);

	public void onForeground(Activity activity);
}
