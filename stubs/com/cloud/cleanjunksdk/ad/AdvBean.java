/*
 * Stands in for AdvBean of the junk-scan SDK com.cloud.cleanjunksdk (not served by any registry reachable
 * here): one file found in an ad folder on the storage.
 */
package com.cloud.cleanjunksdk.ad;

/** one file found in an ad folder on the storage. */
public class AdvBean {
    private final String path;

    public AdvBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
