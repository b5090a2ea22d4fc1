/*
 * Runs on the main thread after the scan: it shows the sections LoadFilesTask built, then sets the
 * delete button to the scanned total.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import java.util.List;

final class ListUpdateTask implements Runnable {
    final LoadFilesTask loader;
    final List list;

    ListUpdateTask(LoadFilesTask loadFilesTask, List list) {
        this.loader = loadFilesTask;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileListActivity.access$showList(this.loader.activity, this.list);
        FileListActivity.access$refreshDeleteButton(this.loader.activity, this.loader.totalSize.element);
    }
}
