package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class PackageLoader {
    public static final PackageLoader instance = new PackageLoader();

    private PackageLoader() {
    }

    /**
     * Calls onFailure with an empty message on the main thread, where its callers touch views.
     */
    public final void requestPackages(List<String> list, Context context, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onFailure(""));
    }
}
