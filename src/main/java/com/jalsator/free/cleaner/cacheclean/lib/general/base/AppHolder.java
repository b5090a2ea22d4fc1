package com.jalsator.free.cleaner.cacheclean.lib.general.base;

import android.content.Context;

import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

/** The application context, as AppInitializer holds it. */
public class AppHolder {
    public static Context getApp() {
        return AppInitializer.getApp();
    }
}
