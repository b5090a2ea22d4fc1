/*
 * Background task that tries to delete each path in a list, ignoring delete's result and any
 * exception raised for a path before moving on to the next.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import java.io.File;
import java.util.List;

final class FileDeleter implements Runnable {
    final List files;

    @Override
    public final void run() {
        for (String f : (List<String>) files) {
            try {
                File f2 = new File(f);
                f2.delete();
            } catch (Exception e) {
            }
        }

    }


    FileDeleter(List list) {
        files = list;
    }
}
