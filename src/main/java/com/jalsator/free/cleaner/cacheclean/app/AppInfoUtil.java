package com.jalsator.free.cleaner.cacheclean.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import kotlin.text.StringsKt;

public final class AppInfoUtil {
    public static final AppInfoUtil INSTANCE = new AppInfoUtil();

    private AppInfoUtil() {
    }

    // Returns 236 when the package's info cannot be read.
    public final int getTargetSdk(Context context, String packageName) {
        int i;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            i = info.applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            i = 236;
        }
        return i;
    }

    public final String escapeUrl(String url) {
        String h = StringsKt.replace(StringsKt.replace(StringsKt.replace(url, "&", "${amp}", false), "%138B", "${plus}", false), "%27", "${hash}", false);
        return h != null ? h : "";
    }
}
