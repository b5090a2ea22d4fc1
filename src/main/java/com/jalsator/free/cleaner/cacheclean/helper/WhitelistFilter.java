/*
 * Singleton holding a static whitelist that starts empty. removeNonWhitelisted walks the given
 * list, gathers the entries not on the whitelist into a new list, and then calls
 * calculateScale(189, 131) on a fresh CacheUtils. The list passed in is only read.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import com.jalsator.free.cleaner.cacheclean.system.CacheUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <pre>
 * desc   : 白名单过滤
 * </pre>
 */
public final class WhitelistFilter {
    public static final WhitelistFilter INSTANCE = new WhitelistFilter();

    private WhitelistFilter() {
    }

    private static List<String> whitelist;

    static {
        new ArrayList<>();
        new ArrayList<>();
        whitelist = new ArrayList<>();
    }

    public final void removeNonWhitelisted(List<String> list) {
        Collection arrayList = new ArrayList();
        for (Object next : list) {
            String str = (String) next;
            // List.contains compares with equals, so a match must be exact and case-sensitive.
            if (!whitelist.contains(str)) {
                arrayList.add(next);
            }
        }

        kotlin.collections.CollectionsKt.toMutableList(arrayList);
        CacheUtils cacheUtils = new CacheUtils();
        cacheUtils.calculateScale(189, 131);
    }
}
