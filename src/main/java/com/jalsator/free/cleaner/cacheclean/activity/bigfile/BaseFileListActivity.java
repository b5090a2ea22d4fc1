/*
 * Shows one category of large files from LargeFileScanner as a selectable list and deletes the
 * chosen files. A subclass supplies the category through getCategory and may replace
 * findCachedView, which all view lookups here go through. onCreate wires the back and delete
 * buttons and then calls updateHeader, which fills the title and empty view and calls populateList
 * to build a LargeFileAdapter over a single group of files. The adapter reports selection changes
 * to onSelectionCountChanged to enable or disable the delete button. Confirming the TipDialog runs
 * deleteSelectedFiles, which updates the scanner, rebuilds the list, shows a banner and, one
 * second later, opens the result screen and finishes.
 */
package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.LargeFileAdapter;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.EmptyView;
import com.jalsator.free.cleaner.cacheclean.dialog.TipDialog;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.helper.LargeFileScanner;
import com.jalsator.free.cleaner.cacheclean.model.LargeFileSub;
import com.jalsator.free.cleaner.cacheclean.model.LargeFileTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the adapter's selection callback so the delete button follows how many files are
 * checked.
 */
public abstract class BaseFileListActivity extends BaseActivity implements LargeFileAdapter.OnSelectionCountListener {

    /**
     * Maps view ids to views found by findViewById; created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Stays null until populateList finds at least one file, and deleteSelectedFiles does nothing
     * while it is null.
     */
    private LargeFileAdapter adapter;

    /**
     * Read on each header rebuild and each deletion; the returned type picks the scanner list, the
     * title, the empty-view texts and the adapter's category.
     */
    public abstract LargeFileScanner.FileType getCategory();

    /**
     * The one-second delay keeps the rebuilt list and the tip banner on screen before the result
     * screen opens; with three files gone the message reads "3 files have been deleted".
     */
    private final void showDeletedResult(final ArrayList<File> files) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                String s = files.size() + " files have been deleted";
                BigOverActivity.companion.start(BaseFileListActivity.this, s);
                AdHelper.INSTANCE.showScanAd();
                BaseFileListActivity.this.finish();
            }
        }, 1000L);
    }

    /**
     * Static entry point called from the dialog's confirm callback.
     */
    public static final void onDeleteConfirmed(BaseFileListActivity activity) {
        activity.deleteSelectedFiles();
    }

    /**
     * Does nothing until populateList has built an adapter. Deleted files leave the scanner's list,
     * so the rebuild in updateHeader no longer shows them; files that still exist stay listed and
     * are not counted.
     */
    private final void deleteSelectedFiles() {
        if (adapter != null) {
            ArrayList<File> list = adapter.getSelectedFiles();
            for (File file : list) {
                try {
                    // Errors from delete are swallowed here; the exists check below decides which
                    // files count as deleted.
                    file.delete();
                } catch (Exception exception) {
                }
            }
            // Walks backwards so removing by index does not shift entries not yet visited: for [a,
            // b, c] with b still on disk, i=2 keeps c, i=1 removes b, i=0 keeps a.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).exists()) {
                    list.remove(i);
                }
            }
            // Only files confirmed gone leave the scanner's list for this category.
            LargeFileScanner.instance.removeFiles(list, getCategory());
            // Rebuilds the screen from the scanner's updated list, replacing the adapter.
            updateHeader();
            showTipsBanner();
            showDeletedResult(list);
        }
    }

    /**
     * Sets the title and empty-view texts from the category, then rebuilds the list.
     */
    private final void updateHeader() {
        LargeFileScanner.FileType category = getCategory();
        TextView titleTv = (TextView) findCachedView(R.id.titleTv);
        titleTv.setText(category.getDisplayName());
        ((EmptyView) findCachedView(R.id.emptyView)).init(category.getSummaryRes(), category.getCleanedMessage());
        populateList(category);
    }

    private final void populateList(LargeFileScanner.FileType category) {
        // sortWith below reorders this list in place.
        List<File> list = LargeFileScanner.instance.filesOf(category);

        // With no files the empty view is shown and delete is disabled; the adapter field is not
        // reset on this path.
        if (list.isEmpty()) {
            showEmptyState();
            TextView deleteBtn = (TextView) findCachedView(R.id.deleteBtn);
            deleteBtn.setEnabled(false);
            return;
        }
        TextView deleteBtn = (TextView) findCachedView(R.id.deleteBtn);
        deleteBtn.setEnabled(true);
        // A single file needs no sorting.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new ModifiedTimeComparator());
        }
        // Every file becomes a child of one title group, which starts collapsed and is expanded
        // once the adapter is attached.
        ArrayList groups = new ArrayList();
        LargeFileTitle groupTitle = new LargeFileTitle();
        groupTitle.setExpanded(false);
        for (File file : list) {
            LargeFileSub fileItem = new LargeFileSub();
            fileItem.setFile(file);
            groupTitle.addSubItem(fileItem);
        }
        groups.add(groupTitle);
        RecyclerView listview = (RecyclerView) findCachedView(R.id.listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the listener for selection counts.
        adapter = new LargeFileAdapter(groups, category, this);
        listview = (RecyclerView) findCachedView(R.id.listview);
        listview.setAdapter(adapter);
        LargeFileAdapter adapterRef = adapter;
        if (adapterRef != null) {
            adapterRef.expandAll();
        }
    }

    /**
     * Shows the empty view in place of the list.
     */
    private final void showEmptyState() {
        ((EmptyView) findCachedView(R.id.emptyView)).show();
        RecyclerView listview = (RecyclerView) findCachedView(R.id.listview);
        // Hides both the list and the bottom bar.
        listview.setVisibility(View.GONE);
        FrameLayout bottomRoot = (FrameLayout) findCachedView(R.id.bottomRoot);
        bottomRoot.setVisibility(View.GONE);
    }

    private final void showTipsBanner() {
        FrameLayout tipsRoot = (FrameLayout) findCachedView(R.id.tipsRoot);
        // The banner hides itself again after three seconds.
        tipsRoot.setVisibility(View.VISIBLE);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                // Looks the banner up again through findCachedView when the delayed task runs.
                FrameLayout tipsRoot = (FrameLayout) BaseFileListActivity.this.findCachedView(R.id.tipsRoot);
                tipsRoot.setVisibility(View.GONE);
            }
        }, 3000L);
    }

    /**
     * A count of zero disables the delete button, and any positive count enables it.
     */
    @Override
    public void onSelectionCountChanged(int count) {
        TextView deleteBtn = (TextView) findCachedView(R.id.deleteBtn);
        deleteBtn.setEnabled(count > 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any lookup so findViewById can find the views.
        setContentView(R.layout.activity_big_list);
        findCachedView(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseFileListActivity.this.onBackPressed();
            }
        });
        TextView deleteBtn = (TextView) findCachedView(R.id.deleteBtn);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Files are deleted only when the dialog's action fires; dismissing it changes
                // nothing.
                TipDialog tipDialog = new TipDialog(BaseFileListActivity.this, new TipDialog.TipListener() {
                    @Override
                    public void onAction() {
                        BaseFileListActivity.onDeleteConfirmed(BaseFileListActivity.this);
                    }
                });
                tipDialog.show();
            }
        });
        // Fills the screen for the first time once the buttons are wired.
        updateHeader();
    }

    /**
     * The first lookup of an id calls findViewById and stores the result; a null result is stored
     * too, but because get then returns null, that id is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
