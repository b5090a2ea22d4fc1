/*
 * Finds which installed package would open the system app-details settings page for this app, by
 * building that settings intent and asking PackageManager which activities can handle it.
 */
package com.jalsator.free.cleaner.cacheclean.base.anim;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsHelper {
    // Returns the package that handles the app details settings screen, or "" if none does.
    public static String getSettingsPackageName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form package:<this app's package name> with no fragment, which
        // scopes the details screen to this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), (String)null));
        List activities = context.getPackageManager().queryIntentActivities(intent, 0);
        if (activities.isEmpty()) {
            return "";
        } else {
            Intrinsics.checkNotNullExpressionValue(activities, "activities");
            // When several activities match, only the first in PackageManager's returned order is
            // used.
            String packageName = ((ResolveInfo)CollectionsKt.first(activities)).activityInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "activities.first().activityInfo.packageName");
            return packageName;
        }
    }

    private AppSettingsHelper() {
    }

    public static final AppSettingsHelper instance = new AppSettingsHelper();
}
