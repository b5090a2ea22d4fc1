/*
 * Stands in for ApkBean of the junk-scan SDK com.cloud.cleanjunksdk (not served by any registry reachable
 * here): one .apk file found on the storage.
 */
package com.cloud.cleanjunksdk.filescan;

/** one .apk file found on the storage. */
public class ApkBean {
    private final String path;

    public ApkBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
