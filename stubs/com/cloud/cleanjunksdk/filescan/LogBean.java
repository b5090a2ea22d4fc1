/*
 * Stands in for LogBean of the junk-scan SDK com.cloud.cleanjunksdk (not served by any registry reachable
 * here): one .log file found on the storage.
 */
package com.cloud.cleanjunksdk.filescan;

/** one .log file found on the storage. */
public class LogBean {
    private final String path;

    public LogBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
