/*
 * Sorts the File lists on the list screens; compare casts both arguments to File.
 */
package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

// Orders files by last modification time, newest first.
public final class ModifiedTimeComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t1) {
        // The arguments are swapped, so a file modified at 2000 ms sorts before one modified at
        // 1000 ms.
        return ComparisonsKt.compareValues(((File) t1).lastModified(), ((File) t).lastModified());
    }
}
