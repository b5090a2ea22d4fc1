/*
 * Lists the APK files held by CacheRegistry in two sections, Installed and Not Installed, and
 * deletes the ones the user selects after a confirmation dialog. loadFiles starts LoadFilesTask on
 * a background thread. That task fills installData and notInstallData, then posts ListUpdateTask,
 * which calls setupList and updateDeleteButton through the access$ bridges. The adapter reports
 * selection changes to onSelectionChanged, which keeps files and the button label in step.
 * Confirming runs deleteFiles, which updates the registry, the list and a size tip, deletes the
 * files in the background and then moves to FinishActivity.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.AdConfigProvider;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.ApkFileAdapter;
import com.jalsator.free.cleaner.cacheclean.adapter.SystemInfoHelper;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.EmptyView;
import com.jalsator.free.cleaner.cacheclean.dialog.ColorUtils;
import com.jalsator.free.cleaner.cacheclean.dialog.TipDialog;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.helper.CacheRegistry;
import com.jalsator.free.cleaner.cacheclean.helper.NumberUtils;
import com.jalsator.free.cleaner.cacheclean.misc.ActionBarHelper;
import com.jalsator.free.cleaner.cacheclean.model.ApkFileSub;
import com.jalsator.free.cleaner.cacheclean.model.ApkFileTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ApkFileAdapter.SelectionCallback so that setupList can register this activity with
 * each new adapter.
 */
public final class FileListActivity extends BaseActivity implements ApkFileAdapter.SelectionCallback {
    /**
     * Map from view id to view, used by findCachedView and created on its first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Set only by a setupList call with a non-empty list and null before that, so
     * onSelectionChanged and deleteFiles check it first.
     */
    private ApkFileAdapter adapter;
    /**
     * Size of the last deletion, kept for the delayed finish message.
     */
    private int fileCount;
    /**
     * The current selection, replaced on each onSelectionChanged call. It starts empty, and
     * deleteFiles replaces it with a new empty list after every deletion.
     */
    private List<ApkFileSub> files = new ArrayList();
    /**
     * Assigned by LoadFilesTask on its background thread and null before that, so every read
     * checks it and throws UninitializedPropertyAccessException when it is still unset.
     */
    private ApkFileTitle installData;
    /**
     * Holds the files whose package is not among the launchable packages; the same null rules as
     * installData apply.
     */
    private ApkFileTitle notInstallData;

    /**
     * These static bridges let the dialog listener, LoadFilesTask and ListUpdateTask reach private
     * members; the two getters throw instead of returning null.
     */
    public static final void access$confirmDelete(FileListActivity fileListActivity) {
        fileListActivity.deleteFiles();
    }

    public static final ApkFileTitle access$getInstallData$p(FileListActivity fileListActivity) {
        ApkFileTitle apkFileTitle = fileListActivity.installData;
        if (apkFileTitle != null) {
            return apkFileTitle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("installData");
        throw null;
    }

    public static final int access$getFileCount$p(FileListActivity fileListActivity) {
        return fileListActivity.fileCount;
    }

    public static final ApkFileTitle access$getNotInstallData$p(FileListActivity fileListActivity) {
        ApkFileTitle apkFileTitle = fileListActivity.notInstallData;
        if (apkFileTitle != null) {
            return apkFileTitle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notInstallData");
        throw null;
    }

    public static final void access$setInstallData$p(FileListActivity fileListActivity, ApkFileTitle apkFileTitle) {
        fileListActivity.installData = apkFileTitle;
    }

    public static final void access$showList(FileListActivity fileListActivity, List list) {
        fileListActivity.setupList(list);
    }

    public static final void access$setNotInstallData$p(FileListActivity fileListActivity, ApkFileTitle apkFileTitle) {
        fileListActivity.notInstallData = apkFileTitle;
    }

    public static final void access$refreshDeleteButton(FileListActivity fileListActivity, long j) {
        fileListActivity.updateDeleteButton(j);
    }

    /**
     * Waits one second, then opens FinishActivity with a message built from fileCount and closes
     * this screen. For example, 3 deleted files give "3 files have been deleted". fileCount is
     * read instead of files because deleteFiles empties files before the message runs.
     */
    private final void showDeletedAndFinish() {
        ThreadUtils.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StringBuilder sb = new StringBuilder();
                sb.append(FileListActivity.access$getFileCount$p(FileListActivity.this));
                sb.append(" files have been deleted");
                FinishActivity.launcher.launch(FileListActivity.this, sb.toString());
                AdHelper.INSTANCE.showScanAd();
                // Finishing takes this list off the back stack, so leaving FinishActivity does not
                // come back to it.
                FileListActivity.this.finish();
            }
        }, 1000L);
    }

    /**
     * Reached only through the TipDialog action. Every step up to the copy reads the same
     * selection in files. The size tip measures the files while they are still on disk, because
     * the real deletion starts afterwards on a background thread.
     */
    private final void deleteFiles() {
        // files is empty when onSelectionChanged has not yet run, so the adapter's selection is
        // read directly; with no adapter, files stays empty and fileCount becomes 0.
        if (this.files.isEmpty()) {
            if (this.adapter != null) {
                ApkFileAdapter apkFileAdapter = this.adapter;
                if (apkFileAdapter != null) {
                    this.files = apkFileAdapter.getSelectedSubs();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        // Captured now because files is emptied below, before the delayed message runs.
        this.fileCount = this.files.size();
        // The selected paths go to CacheRegistry.removePaths, the same registry whose paths
        // LoadFilesTask scans and FinishActivity counts.
        CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
        List<ApkFileSub> list = this.files;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ApkFileSub apkFileSub : list) {
            arrayList.add(apkFileSub.getPath());
        }
        cacheRegistry.removePaths(CollectionsKt.toMutableList(arrayList));
        // refreshSections needs files to still hold the selection so it can take those rows out of
        // the list.
        refreshSections();
        // This must run before the background delete, because File.length gives 0 for a missing
        // file.
        showSavedSpaceTip();
        updateDeleteButton(0L);
        // The background loop works on this copy, since files is replaced on the next line.
        final List<ApkFileSub> toDelete = new ArrayList<>(this.files);
        this.files = new ArrayList();
        ThreadUtils.executeInBackground(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                for (ApkFileSub apkFileSub : toDelete) {
                    try {
                        // The boolean returned by File.delete is not checked; the count and the
                        // tip were already computed from the selection.
                        new File(apkFileSub.getPath()).delete();
                    } catch (Exception unused) {
                    }
                }
            }
        });
        showDeletedAndFinish();
    }

    /**
     * Removes the selected files from their sections and rebuilds the list from what remains. A
     * selected path found in neither section is skipped. Only sections that still have items go to
     * setupList, installed first, so deleting every file gives an empty list and the empty state.
     */
    private final void refreshSections() {
        String prefix = "shpqzfawiryy" + new AdConfigProvider().combine("xcyqxyadxveyeohiyt", "arzhfmuaitqhwamgr");
        com.chad.library.adapter.base.entity.AbstractExpandableItem installSection = this.installData;
        if (installSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("installData");
            throw null;
        }
        List subItems = installSection.getSubItems();
        Intrinsics.checkNotNullExpressionValue(subItems, "installData.subItems");
        // Path lists decide which section a selected file belongs to; removeSubItem is then given
        // the object itself.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subItems, 10));
        for (Object item : subItems) {
            arrayList.add(((ApkFileSub) item).getPath());
        }
        com.chad.library.adapter.base.entity.AbstractExpandableItem notInstallSection = this.notInstallData;
        if (notInstallSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notInstallData");
            throw null;
        }
        List subItems2 = notInstallSection.getSubItems();
        Intrinsics.checkNotNullExpressionValue(subItems2, "notInstallData.subItems");
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(subItems2, 10));
        for (Object item2 : subItems2) {
            arrayList2.add(((ApkFileSub) item2).getPath());
        }
        ColorUtils.INSTANCE.computeCode(147);
        for (ApkFileSub apkFileSub : this.files) {
            String path = apkFileSub.getPath();
            // Installed is checked first, so a path listed in both sections is removed only from
            // Installed.
            if (arrayList.contains(path)) {
                com.chad.library.adapter.base.entity.AbstractExpandableItem installTitle = this.installData;
                if (installTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("installData");
                    throw null;
                }
                installTitle.removeSubItem(apkFileSub);
            } else if (arrayList2.contains(path)) {
                com.chad.library.adapter.base.entity.AbstractExpandableItem notInstallTitle = this.notInstallData;
                if (notInstallTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notInstallData");
                    throw null;
                }
                notInstallTitle.removeSubItem(apkFileSub);
            }
        }
        List<MultiItemEntity> sections = new ArrayList<>();
        com.chad.library.adapter.base.entity.AbstractExpandableItem installTitle = this.installData;
        if (installTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("installData");
            throw null;
        }
        // A section emptied by the deletion is dropped. For example, deleting the only installed
        // APK leaves just Not Installed.
        if (installTitle.getSubItems() != null && installTitle.getSubItems().size() > 0) {
            sections.add(this.installData);
            // Marked collapsed here, though setupList calls expandAll on the new adapter right
            // after.
            installTitle.setExpanded(false);
        }
        com.chad.library.adapter.base.entity.AbstractExpandableItem notInstallTitle = this.notInstallData;
        if (notInstallTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notInstallData");
            throw null;
        }
        if (notInstallTitle.getSubItems() != null && notInstallTitle.getSubItems().size() > 0) {
            sections.add(this.notInstallData);
            notInstallTitle.setExpanded(false);
        }
        setupList(sections);
    }

    /**
     * Deletion starts only from the TipDialog action, not from the button click itself.
     */
    private final void bindClickListeners() {
        findCachedView(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FileListActivity.this.onBackPressed();
            }
        });
        ((TextView) findCachedView(R.id.deleteBtn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                new TipDialog(FileListActivity.this, new TipDialog.TipListener() {
                    @Override
                    public void onAction() {
                        FileListActivity.access$confirmDelete(FileListActivity.this);
                    }
                }).show();
            }
        });
    }

    /**
     * Sets the empty view text, resets the running total and starts the scan. LoadFilesTask adds
     * each file's length to totalSize.element, and ListUpdateTask later reads it for the delete button.
     */
    private final void loadFiles() {
        ((EmptyView) findCachedView(R.id.emptyView)).init(R.mipmap.no_apk, "All apk files have been cleaned");
        Ref.LongRef totalSize = new Ref.LongRef();
        totalSize.element = 0L;
        ThreadUtils.executeInBackground(new LoadFilesTask(this, totalSize));
    }

    /**
     * Called by ListUpdateTask after the scan and by refreshSections after a deletion, building a
     * new ApkFileAdapter each time unless the list is empty.
     */
    private final void setupList(List<MultiItemEntity> list) {
        ActionBarHelper.INSTANCE.getActionBarHeight(AppHelper.instance.getApp());
        if (list.isEmpty()) {
            String suffix = "ujxtelzyctg" + new SystemInfoHelper().buildBasicAuth("lbygmuyxkghxgx", "esvmq");
            showEmptyState();
            return;
        }
        this.adapter = new ApkFileAdapter(list);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.listview);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listview");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findCachedView(R.id.listview)).removeAllViews();
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.listview);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "listview");
        recyclerView2.setAdapter(this.adapter);
        ApkFileAdapter apkFileAdapter = this.adapter;
        if (apkFileAdapter != null) {
            // Without this registration, selection changes would not reach files or the delete
            // button.
            apkFileAdapter.registerCallback(this);
        }
        com.chad.library.adapter.base.BaseQuickAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            // Opens every section so that each file row is visible.
            baseAdapter.expandAll();
        }
    }

    /**
     * The bottom bar and the list disappear and only the empty view remains.
     */
    private final void showEmptyState() {
        NumberUtils.INSTANCE.calcBucketIndex(186, 93);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.bottomRoot);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "bottomRoot");
        frameLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.listview);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listview");
        recyclerView.setVisibility(View.GONE);
        ((EmptyView) findCachedView(R.id.emptyView)).show();
    }

    /**
     * Shows the combined size of files, as "Delete Completed, Save " + formatted size + " Space",
     * and hides the tip again after three seconds. Paths that no longer exist add 0.
     */
    private final void showSavedSpaceTip() {
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.tipsRoot);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "tipsRoot");
        frameLayout.setVisibility(View.VISIBLE);
        List<ApkFileSub> list = this.files;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ApkFileSub apkFileSub : list) {
            arrayList.add(Long.valueOf(new File(apkFileSub.getPath()).length()));
        }
        long savedBytes = CollectionsKt.sumOfLong(arrayList);
        TextView textView = (TextView) findCachedView(R.id.tipsTv);
        Intrinsics.checkNotNullExpressionValue(textView, "tipsTv");
        textView.setText("Delete Completed, Save " + FileSizeUtils.formatSize(savedBytes) + " Space");
        ThreadUtils.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                FrameLayout frameLayout = (FrameLayout) FileListActivity.this.findCachedView(R.id.tipsRoot);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "tipsRoot");
                frameLayout.setVisibility(View.GONE);
            }
        }, 3000L);
    }

    /**
     * A value of 0 or less disables the button and shows DELETE; a positive value enables it and
     * shows DELETE(size), with the size from FileSizeUtils.formatSize. It receives the scan total
     * from ListUpdateTask, the selected total from onSelectionChanged and 0 after a deletion.
     */
    private final void updateDeleteButton(long j) {
        new SystemInfoHelper().getTotalMemory(AppHelper.instance.getApp());
        if (j <= 0) {
            TextView textView = (TextView) findCachedView(R.id.deleteBtn);
            Intrinsics.checkNotNullExpressionValue(textView, "deleteBtn");
            textView.setEnabled(false);
            TextView textView2 = (TextView) findCachedView(R.id.deleteBtn);
            Intrinsics.checkNotNullExpressionValue(textView2, "deleteBtn");
            textView2.setText("DELETE");
            return;
        }
        TextView textView3 = (TextView) findCachedView(R.id.deleteBtn);
        Intrinsics.checkNotNullExpressionValue(textView3, "deleteBtn");
        textView3.setEnabled(true);
        TextView textView4 = (TextView) findCachedView(R.id.deleteBtn);
        Intrinsics.checkNotNullExpressionValue(textView4, "deleteBtn");
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE(");
        sb.append(FileSizeUtils.formatSize(j));
        sb.append(')');
        textView4.setText(sb.toString());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout must be set before bindClickListeners and loadFiles, because both look up
        // views by id.
        super.onCreate(bundle);
        setContentView(R.layout.layout_file_list);
        bindClickListeners();
        loadFiles();
    }

    /**
     * Replaces files with the adapter's selection and sums the sizes on disk for the button. For
     * example, selecting files of 1000 and 2500 bytes gives 3500 and an enabled button, while
     * clearing the selection gives 0 and disables it.
     */
    @Override // com.jalsator.free.cleaner.cacheclean.adapter.ApkFileAdapter.SelectionCallback
    public void onSelectionChanged() {
        // Without an adapter no list has been shown, so there is no selection to read.
        if (this.adapter == null) {
            ColorUtils.INSTANCE.resolveMeasuredSize(235);
            return;
        }
        ApkFileAdapter apkFileAdapter = this.adapter;
        if (apkFileAdapter != null) {
            this.files = apkFileAdapter.getSelectedSubs();
            List<ApkFileSub> list = this.files;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ApkFileSub apkFileSub : list) {
                arrayList.add(Long.valueOf(new File(apkFileSub.getPath()).length()));
            }
            long selectedBytes = CollectionsKt.sumOfLong(arrayList);
            updateDeleteButton(selectedBytes);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * A view is looked up once and then served from the map. A null result is stored too, but it
     * reads as a miss, so the next call tries findViewById again.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
