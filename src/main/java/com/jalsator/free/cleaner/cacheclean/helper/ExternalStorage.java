/*
 * Gives the absolute path of the platform's primary external storage directory, read fresh from
 * Environment on each call.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.os.Environment;

import java.io.File;

public final class ExternalStorage {

    public static final ExternalStorage INSTANCE = new ExternalStorage();


    private ExternalStorage() {
    }

    public final String getExternalStoragePath() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        return externalStorageDirectory.getAbsolutePath();
    }
}
