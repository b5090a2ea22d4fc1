package com.jalsator.free.cleaner.cacheclean.lib2;

import android.content.Intent;

/**
 * Small intent helpers of the keep-alive library.
 */
public final class MiscUtils {
    public static final MiscUtils INSTANCE = new MiscUtils();

    private MiscUtils() {
    }

    /**
     * An intent limited to one package; an empty name leaves the intent open.
     */
    public final Intent createPackageIntent(String packageName) {
        Intent intent = new Intent();
        if (packageName != null && packageName.length() > 0) {
            intent.setPackage(packageName);
        }
        return intent;
    }
}
