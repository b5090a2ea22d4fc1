/*
 * Asks the package manager to resolve the intent to an activity; a null context answers false
 * rather than throwing.
 */
package com.jalsator.free.cleaner.cacheclean.lib.core.system;

import android.content.Context;
import android.content.Intent;

/** Whether an activity answers an intent. */
public class ActivityChecker {
    public boolean isActivityAvailable(Context context, Intent intent) {
        return context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }
}
