/*
 * Stands in for TmpBean of the junk-scan SDK com.cloud.cleanjunksdk (not served by any registry reachable
 * here): one .tmp file found on the storage.
 */
package com.cloud.cleanjunksdk.filescan;

/** one .tmp file found on the storage. */
public class TmpBean {
    private final String path;

    public TmpBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
