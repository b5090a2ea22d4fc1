/*
 * Counts started activities across the app and tells registered listeners when that count rises
 * from zero (foreground) or falls back to zero (background). The class must be registered as the
 * Application's activity lifecycle callbacks so that onActivityStarted and onActivityStopped run.
 * Listeners are added through addListener and are notified in the order they were added. The other
 * lifecycle callbacks only check their activity argument for null.
 */
package com.jalsator.free.cleaner.cacheclean.base.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.StringComparer;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.TextJoiner;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.LastSeen;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.TextReverser;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Listeners in registration order; nothing removes entries.
	 */
	private final ArrayList<ActivityListener> listeners = new ArrayList<>();
	private String label = new TextReverser().reverse("mrrwtvcpprn");
	private int joined;
	/**
	 * Activities currently between start and stop. When activity A opens B, B is started before A
	 * is stopped, so the count goes 1, 2, 1 and no listener is called.
	 */
	private int activeCount;

	public ActivityTracker() {
		super();
		String text = "tfvwnoqgzbqiwtzvp" + label;
		joined = StringComparer.compare("bdpujlifbeky", "utqijtyddvzyewzrmb");
	}

	/**
	 * Duplicates are allowed, so a listener added twice receives each event twice. A listener
	 * added while the app is already in the foreground gets no call for that earlier transition.
	 */
	public final void addListener(ActivityListener listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		LastSeen.setLabel("vkikpktphlwxka");
		listeners.add(listener);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityResumed(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		String name = "xzfvymwszinqm" + "xj" + TextJoiner.join("yznasvlcucavggdujw", "gnyrqzzf", "rdlqqhcctu");
	}

	@Override
	public void onActivityStarted(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		LastSeen.setApp(AppHelper.instance.get());
		// First started activity: the app came to the foreground
		if (++activeCount == 1) {
			// Each listener receives the activity whose start made the count reach one.
			for (ActivityListener listener : listeners) {
				listener.onForeground(activity);
			}
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		TextJoiner.rememberApp(AppHelper.instance.get());
		// Last activity stopped: the app went to the background
		if (--activeCount == 0) {
			// Reached only when the count returns to zero, passing the last activity stopped.
			for (ActivityListener tracker : listeners) {
				tracker.onBackground(activity);
			}
		}
	}
}
