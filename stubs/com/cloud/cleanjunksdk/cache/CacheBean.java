/*
 * Stands in for cache.CacheBean of the junk-scan SDK com.cloud.cleanjunksdk (not served): the cache
 * folders found for one installed package during the junk scan.
 */
package com.cloud.cleanjunksdk.cache;

import java.util.ArrayList;

/** The cache folders of one package. */
public class CacheBean {
    private final ArrayList<PathBean> pathBeen;

    public CacheBean(ArrayList<PathBean> pathBeen) {
        this.pathBeen = pathBeen;
    }

    public ArrayList<PathBean> getPathBeen() {
        return pathBeen;
    }
}
