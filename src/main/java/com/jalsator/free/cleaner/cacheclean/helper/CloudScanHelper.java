/*
 * Singleton that takes a cloud-scan SDK client through initCloudScanClient; callers reach it only
 * through the shared INSTANCE, as the constructor is private.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.annotation.SuppressLint;

import com.trustlook.sdk.cloudscan.CloudScanClient;

import java.util.ArrayList;

@SuppressLint({"StaticFieldLeak"})
public final class CloudScanHelper {

    public static final CloudScanHelper INSTANCE = new CloudScanHelper();


    static {
        new ArrayList<>();
        new ArrayList<>();
    }


    private CloudScanHelper() {
    }

    public final void initCloudScanClient(CloudScanClient sdk) {
    }
}
