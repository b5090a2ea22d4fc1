/*
 * Stands in for cacheforone.PathBean of the junk-scan SDK com.cloud.cleanjunksdk (not served): one
 * cache file of a package, as the per-package cache scan reports it.
 */
package com.cloud.cleanjunksdk.cacheforone;

/** One cache file to clean. */
public class PathBean {
    private final String cleanPath;

    public PathBean(String cleanPath) {
        this.cleanPath = cleanPath;
    }

    public String getCleanPath() {
        return cleanPath;
    }
}
