/*
 * Builds a timestamped PNG path for screenshots under the app's external pictures directory. All
 * state is static. buildFileName stores the application context, creates the folders and seeds a
 * shared StringBuffer with the folder path. It then appends the base name, an underscore, the
 * current time and ".png" in that order and returns the buffer's text. Before buildFileName has
 * created the buffer, each append helper throws an uninitialized-property exception.
 */
package com.jalsator.free.cleaner.cacheclean.system;

import android.content.Context;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.view.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.helper.ThemeHelper;

import java.io.File;

public final class ScreenshotNamer {
    private static Context appContext;
    private static String namePart = "";
    private static StringBuffer nameBuffer;
    /**
     * This is the sole instance, since the constructor is private.
     */
    public static final ScreenshotNamer instance;
    private static String baseName;
    private static String dirName;

    static {
        baseName = "Screenshot";
        instance = new ScreenshotNamer();
        // A relative folder path ending in a separator, e.g. ScreenCapture/Screenshots/ on
        // Android.
        dirName = "ScreenCapture" + File.separator + "Screenshots" + File.separator;
        baseName = "Screenshot";
    }

    private ScreenshotNamer() {
    }

    private final void appendBaseName(Context context) {
        ThemeHelper.INSTANCE.storeAndValidate("kdtbnzksbbqr");
        StringBuffer stringBuffer = nameBuffer;
        if (stringBuffer != null) {
            stringBuffer.append(baseName);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sdiypliw");
            throw null;
        }
    }

    private final String finishName(Context context) {
        new DensityUtil().spToPx(AppHelper.instance.getApp(), 140.0f);
        StringBuffer stringBuffer = nameBuffer;
        if (stringBuffer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdiypliw");
            throw null;
        }
        // Returns the text accumulated so far. The buffer is not cleared, but the next
        // buildFileName replaces it.
        String stringBuffer2 = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull(stringBuffer2, "sdiypliw.toString()");
        return stringBuffer2;
    }

    private final void appendSeparator(Context context) {
        new DensityUtil().scaleValue(61);
        StringBuffer stringBuffer = nameBuffer;
        if (stringBuffer != null) {
            stringBuffer.append("_");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sdiypliw");
            throw null;
        }
    }

    private final void appendNamePart(Context context) {
        StringBuffer stringBuffer = nameBuffer;
        if (stringBuffer != null) {
            stringBuffer.append(namePart);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sdiypliw");
            throw null;
        }
    }

    /**
     * Public, but it succeeds only after buildFileName has made the buffer, and a second call
     * appends another ".png".
     */
    public final void appendExtension(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        StringBuffer stringBuffer = nameBuffer;
        if (stringBuffer != null) {
            stringBuffer.append(".png");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sdiypliw");
            throw null;
        }
    }

    /**
     * Each call starts a new name: the app's pictures folder, "Screenshot_" and the current time,
     * e.g. ".../ScreenCapture/Screenshots/Screenshot_1700000000000.png".
     */
    public final String buildFileName(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The application context goes into a static field, and the later helper calls read it
        // from there.
        appContext = context.getApplicationContext();
        File dir = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dirName);
        // Creates any missing folders and leaves existing ones as they are.
        dir.mkdirs();
        // A fresh buffer on each call discards the previous name, so building starts from the
        // folder path plus a separator.
        nameBuffer = new StringBuffer(dir.getPath() + File.separator);
        // Millisecond time keeps names distinct, unless two calls fall within the same
        // millisecond.
        namePart = String.valueOf(System.currentTimeMillis());
        ThemeHelper.INSTANCE.roundRawValue(229, 170);
        Context context2 = appContext;
        // Each re-read of the static context is checked, and a null fails with an
        // uninitialized-property exception.
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kubjlin");
            throw null;
        }
        appendBaseName(context2);
        Context context3 = appContext;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kubjlin");
            throw null;
        }
        appendSeparator(context3);
        Context context4 = appContext;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kubjlin");
            throw null;
        }
        appendNamePart(context4);
        Context context5 = appContext;
        if (context5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kubjlin");
            throw null;
        }
        appendExtension(context5);
        Context context6 = appContext;
        if (context6 != null) {
            return finishName(context6);
        }
        Intrinsics.throwUninitializedPropertyAccessException("kubjlin");
        throw null;
    }
}
