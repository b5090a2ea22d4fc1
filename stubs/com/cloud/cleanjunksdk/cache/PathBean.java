/*
 * Stands in for cache.PathBean of the junk-scan SDK com.cloud.cleanjunksdk (not served): one cache
 * folder of an installed package.
 */
package com.cloud.cleanjunksdk.cache;

/** One cache folder to clean. */
public class PathBean {
    private final String cleanPath;

    public PathBean(String cleanPath) {
        this.cleanPath = cleanPath;
    }

    public String getCleanPath() {
        return cleanPath;
    }
}
