/*
 * Builds a send intent wrapped in a chooser, and converts pixel sizes to dp using the context's
 * display metrics.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

public final class ShareUtils {

    public static final ShareUtils INSTANCE = new ShareUtils();


    private ShareUtils() {
    }

    public final Intent createShareIntent(String subject, String message, String chooserDialogTitle) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.setType("text/*");
        return Intent.createChooser(intent, chooserDialogTitle);
    }

    /**
     * pxToDp under the name SystemCleaner calls.
     */
    public final float scale(Context context, float f) {
        return pxToDp(context, f);
    }

    public final float pxToDp(Context context, float f) {
        Resources resources = context.getResources();
        // applyDimension of 1 dp gives pixels per dp, so dividing by it converts; at density 2.0,
        // 100 px gives 50 dp.
        return f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.getDisplayMetrics());
    }
}
