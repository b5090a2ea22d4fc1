/*
 * Shows a string-resource toast from any thread by handing a ToastRunnable to
 * ThreadUtils.runOnUiThread, so callers off the UI thread can use it.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;

public final class ToastUtil {
    public static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public final void showToast(Context context, int resId) {
        ThreadUtils.runOnUiThread(new ToastRunnable(resId, context));
    }
}
