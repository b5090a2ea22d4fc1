/*
 * Small helpers for a package's uid and for simple string edits.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.text.Regex;

public final class PackageHelper {
    /**
     * Any failure, such as an unknown package name, returns 9 instead of throwing.
     */
    public final int getPackageUid(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getPackageInfo(packageName, 0).applicationInfo;
            return applicationInfo.uid;
        } catch (Exception e2) {
            return 9;
        }
    }

    public final String removeSpaces(String s) {
        // Matches only the plain space character, so tabs and other whitespace stay.
        String newString = new Regex(" ").replace(s, "");
        if (newString != null) {
            s = newString;
        }
        return s;
    }

    /**
     * The second argument is ignored.
     */
    public final String firstOf(String first, String second) {
        return first;
    }
}
