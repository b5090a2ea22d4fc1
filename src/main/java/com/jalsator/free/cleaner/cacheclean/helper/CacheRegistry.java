/*
 * Keeps three process-wide lists in static fields behind the INSTANCE singleton, so every caller
 * shares them: cache info records, package names and file paths. Items are added one at a time,
 * removed in batches, and all three lists are emptied together by clearAll. The getters hand out
 * the live lists, so a change made through them is seen by every other user.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import com.jalsator.free.cleaner.cacheclean.model.AppCacheInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 缓存注册
 * </pre>
 */
public final class CacheRegistry {
    public static final CacheRegistry INSTANCE = new CacheRegistry();

    private static final List<AppCacheInfo> cachedInfos = new ArrayList<>();
    private static final List<String> cachedPackages = new ArrayList<>();
    private static final List<String> cachedPaths = new ArrayList<>();

    private CacheRegistry() {
    }


    /**
     * 添加文件路径
     */
    public final void addPath(String str) {
        cachedPaths.add(str);
    }

    /**
     * 添加缓存信息
     */
    public final void addInfo(AppCacheInfo appCacheInfo) {
        cachedInfos.add(appCacheInfo);
    }


    /**
     * 添加app包名
     */
    public final void addPackage(String str) {
        cachedPackages.add(str);
    }


    /**
     * 缓存信息清空
     */
    public final void clearAll() {
        cachedInfos.clear();
        cachedPackages.clear();
        cachedPaths.clear();
    }


    public final List<String> getCachedPaths() {
        return cachedPaths;
    }


    public final List<AppCacheInfo> getCachedInfos() {
        return cachedInfos;
    }


    public final List<String> getCachedPackages() {
        return cachedPackages;
    }

    /**
     * 移除指定的文件路径
     */
    public final void removePaths(List<String> list) {
        // removeAll drops every copy of each listed path. By contrast, removeInfosByPackage
        // removes at most one record per listed package.
        cachedPaths.removeAll(list);
    }


    public final void removeInfosByPackage(List<String> list) {
        // For each package name, collects the records whose pkg equals it and removes only the
        // first match. A package with two records keeps one of them. Names with no match are
        // skipped.
        for (String str : list) {
            List arrayList = new ArrayList();
            for (Object next : cachedInfos) {
                if (((AppCacheInfo) next).getPkg().equals(str)) {
                    arrayList.add(next);
                }
            }
            if (!arrayList.isEmpty()) {
                cachedInfos.remove(kotlin.collections.CollectionsKt.first(arrayList));
            }
        }
    }

    /**
     * 移除已存在的包名
     */
    public final void removePackages(List<String> list) {
        // Like removePaths, removes every occurrence of each listed name.
        cachedPackages.removeAll(list);
    }
}
