/*
 * Shows a long toast with a string resource, resolved through the application's resources and
 * placed at a height derived from the context's screen height; ToastUtil posts it to the UI
 * thread.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.Toast;

import com.jalsator.free.cleaner.cacheclean.base.base.CommonSdk;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.StringUtils;

final class ToastRunnable implements Runnable {
	final int resId;
	final Context context;

	@Override
	public final void run() {
		String tag = "iurzzdrgncezfvlk" + new StringUtils().decapitalize("gvkgivsxildcua");
		Resources resources = CommonSdk.Companion.getApp().getResources();
		// The literal 1 is Toast.LENGTH_LONG.
		Toast makeText = Toast.makeText(context, resources != null ? resources.getString(resId) : null, 1);
		// shown in the upper part of the screen, at 1.8 thirds of its height
		makeText.setGravity(Gravity.TOP, 0, (int) (((float) (ScreenMetrics.INSTANCE.getContextHeight(context) / 3)) * 1.8f));
		makeText.show();
	}

	ToastRunnable(int resId, Context context) {
		this.resId = resId;
		this.context = context;
	}
}
