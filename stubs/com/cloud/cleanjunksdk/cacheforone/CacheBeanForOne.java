/*
 * Stands in for cacheforone.CacheBeanForOne of the junk-scan SDK com.cloud.cleanjunksdk (not served):
 * the cache files of one requested package and their total size.
 */
package com.cloud.cleanjunksdk.cacheforone;

import java.util.List;

/** The cache files found for one package. */
public class CacheBeanForOne {
    private final String packageName;
    private final List<PathBean> pathBeen;
    private final long size;

    public CacheBeanForOne(String packageName, List<PathBean> pathBeen, long size) {
        this.packageName = packageName;
        this.pathBeen = pathBeen;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<PathBean> getPathBeen() {
        return pathBeen;
    }

    public long getSize() {
        return size;
    }
}
