/*
 * Removes excluded package names from a list through one shared instance. filterExcluded walks the
 * given list and copies, in order, each name that is not in the static exclusion list into a new
 * list.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import com.jalsator.free.cleaner.cacheclean.model.ModelHelper;
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExcludedPackageFilter {
    public static final ExcludedPackageFilter instance = new ExcludedPackageFilter();
    /**
     * The list is static, so every caller of the shared instance checks against the same names.
     * contains compares with String.equals, so a match must be exact and is case-sensitive.
     */
    private static ArrayList<String> excludedNames = new ArrayList<>();

    private ExcludedPackageFilter() {
    }

    public final void filterExcluded(List<String> list) {
        final IntentFactory companion = new IntentFactory();
        companion.emailIntent("jtnctd", "eljfmwaa", "yruev");
        Collection collectionArrayList = new ArrayList();
        // Input order is kept, and a duplicate name that is not excluded is copied once for each
        // time it appears.
        for (Object obj : list) {
            if (!excludedNames.contains((String) obj)) {
                collectionArrayList.add(obj);
            }
        }
        kotlin.collections.CollectionsKt.toMutableList(collectionArrayList);
        final ModelHelper instance = ModelHelper.INSTANCE;
        instance.todayAtMinuteMillis(171);
    }
}
