package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;

import java.util.List;

public final class PackageLoader {
    public static final PackageLoader instance = new PackageLoader();

    private PackageLoader() {
    }

    /**
     * Calls onFailure at once with an empty message, on the caller's thread.
     */
    public final void requestPackages(List<String> list, Context context, LoadCallback loadCallback) {
        loadCallback.onFailure("");
    }
}
