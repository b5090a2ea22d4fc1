/*
 * Reads the APK paths held by CacheRegistry on a background thread and sorts them into the
 * activity's Installed and Not Installed sections. It also adds each file's size to the shared
 * total. A path counts as installed when the package name read from its archive is among the
 * launchable packages. Only non-empty sections are passed on, installed first, and the result is
 * posted to the main thread as ListUpdateTask.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.helper.CacheRegistry;
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils;
import com.jalsator.free.cleaner.cacheclean.model.ApkFileSub;
import com.jalsator.free.cleaner.cacheclean.model.ApkFileTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class LoadFilesTask implements Runnable {
    final FileListActivity activity;
    final Ref.LongRef totalSize;

    LoadFilesTask(FileListActivity fileListActivity, Ref.LongRef totalSize) {
        this.activity = fileListActivity;
        this.totalSize = totalSize;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<String> cachedPaths = CacheRegistry.INSTANCE.getCachedPaths();
        List<String> launchablePackages = PackageUtils.getLaunchablePackages(this.activity, true);
        FileListActivity fileListActivity = this.activity;
        ApkFileTitle apkFileTitle = new ApkFileTitle();
        // New section objects replace any earlier ones on the activity, so each run starts with
        // empty sections.
        FileListActivity.access$setInstallData$p(fileListActivity, apkFileTitle);
        FileListActivity.access$getInstallData$p(this.activity).setTitle("Installed");
        FileListActivity fileListActivity2 = this.activity;
        ApkFileTitle apkFileTitle2 = new ApkFileTitle();
        FileListActivity.access$setNotInstallData$p(fileListActivity2, apkFileTitle2);
        FileListActivity.access$getNotInstallData$p(this.activity).setTitle("Not Installed");
        for (String str : cachedPaths) {
            String archivePackageName = PackageUtils.getArchivePackageName(str);
            Intrinsics.checkNotNullExpressionValue(archivePackageName, "pkg");
            ApkFileSub apkFileSub = new ApkFileSub();
            apkFileSub.setPath(str);
            apkFileSub.setPkg(archivePackageName);
            // File.length is 0 for a missing path, so such an entry is still listed but adds
            // nothing to the total.
            this.totalSize.element += new File(str).length();
            if (launchablePackages.contains(archivePackageName)) {
                FileListActivity.access$getInstallData$p(this.activity).addSubItem(apkFileSub);
                DebugLog.instance.logInfo("ASDFA", "in");
            } else {
                FileListActivity.access$getNotInstallData$p(this.activity).addSubItem(apkFileSub);
                DebugLog.instance.logInfo("ASDFA", "not in");
            }
        }
        List<MultiItemEntity> arrayList = new ArrayList<>();
        // An empty section is skipped. With no cached paths the list is empty, and the activity
        // shows its empty state.
        if (!(FileListActivity.access$getInstallData$p(this.activity).getSubItems() == null || FileListActivity.access$getInstallData$p(this.activity).getSubItems().size() <= 0)) {
            arrayList.add(FileListActivity.access$getInstallData$p(this.activity));
        }
        if (!(FileListActivity.access$getNotInstallData$p(this.activity).getSubItems() == null || FileListActivity.access$getNotInstallData$p(this.activity).getSubItems().size() <= 0)) {
            arrayList.add(FileListActivity.access$getNotInstallData$p(this.activity));
        }
        // View changes happen on the main thread, and totalSize is read there only after every
        // addition above is done.
        ThreadUtils.runOnMainThread(new ListUpdateTask(this, arrayList));
    }
}
