/*
 * Lists the app caches recorded in CacheRegistry, shows their combined on-disk size and lets the
 * user clean them. loadCacheList either shows an empty state or builds one title row holding a
 * selected sub-row per cached app, and stores the adapter in mAdatper. The clean button opens a
 * TipDialog whose action runs performClean, which reads the selection from that adapter. The
 * button is disabled in the empty case, when no adapter exists. Cleaning removes the packages from
 * the registry, measures file sizes, shows a tip, deletes the files on a background thread, and
 * then opens the finish screen after one second.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.AppCacheAdapter;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.EmptyView;
import com.jalsator.free.cleaner.cacheclean.dialog.TipDialog;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.helper.CacheRegistry;
import com.jalsator.free.cleaner.cacheclean.model.AppCacheInfo;
import com.jalsator.free.cleaner.cacheclean.model.AppCacheItemSub;
import com.jalsator.free.cleaner.cacheclean.model.AppCacheItemTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CacheListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_list);

        // Both back buttons lead to the same onBackPressed.
        findCachedView(R.id.backBtn).setOnClickListener((v) -> {
            onBackPressed();
        });
        findCachedView(R.id.backBtn2).setOnClickListener((v) -> {
            onBackPressed();
        });
        ((TextView) findCachedView(R.id.cleanBtn)).setOnClickListener((v) -> {
            // Tapping clean only opens the confirmation dialog; files are touched only when its
            // onAction calls performClean.
            TipDialog tipDialog = new TipDialog(this, new TipDialog.TipListener() {
                @Override
                public void onAction() {
                    CacheListActivity.this.performClean();
                }
            });

            tipDialog.show();
        });
        // Runs after the listeners are attached, so the empty case can still disable the clean
        // button.
        loadCacheList();
    }


    private void performClean() {
        ArrayList<AppCacheItemSub> selectedItems = mAdatper.getSelectedSubItems();
        List<String> pkgs = new ArrayList<>();
        for (AppCacheItemSub item : selectedItems) {
            pkgs.add(item.getPkg());
        }
        // Packages leave the registry before any file is deleted, whatever the later deletion
        // does.
        CacheRegistry.INSTANCE.removeInfosByPackage(CollectionsKt.toMutableList(pkgs));
        List<String> cacheFiles = new ArrayList<>();
        for (AppCacheItemSub item : selectedItems) {
            cacheFiles.addAll(item.getCacheFiles());
        }
        // The count and sizes come from the collected path list as it stands, so a path listed
        // under two packages is counted and sized twice.
        int count = cacheFiles.size();
        List<Long> sizes = new ArrayList<>();
        for (String path : cacheFiles) {
            File tmpFile = new File(path);
            // File.length gives 0 for a path that no longer exists, so missing files add nothing.
            long size = tmpFile.length();
            sizes.add(size);
        }
        // Sizes must be summed before deletion is scheduled, because afterwards the lengths would
        // read as 0.
        long clean = CollectionsKt.sumOfLong(sizes);
        showCleanTip(count, clean);
        // Deletion runs asynchronously, so the tip and the delayed finish do not wait for it.
        deleteCacheFiles(cacheFiles);
        finishWithResult(selectedItems, clean);
    }

    private void finishWithResult(final ArrayList<AppCacheItemSub> selectedItems, final long clean) {
        // After 1000 ms on the UI thread, it launches FinishActivity with a message built from the
        // precomputed clean total, shows the scan ad and closes this screen.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            public final void run() {
                String content;
                {
                    StringBuilder stringBuilder = new StringBuilder();
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (AppCacheItemSub appCacheItemSub : selectedItems) {
                        List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(appCacheItemSub.getCacheFiles(), 10));
                        List<String> CacheFiles = appCacheItemSub.getCacheFiles();
                        for (String str : CacheFiles) {
                            arrayList2.add(Long.valueOf(new File(str).length()));
                        }
                        arrayList.add(Long.valueOf(CollectionsKt.sumOfLong(arrayList2)));
                    }
                    // For example, a clean total that formats as "3 KB" gives "3 KB app caches
                    // have been cleaned".
                    content = stringBuilder
                            .append(FileSizeUtils.formatSize(clean))
                            .append(" app caches have been cleaned")
                            .toString();
                }
                FinishActivity.launcher.launch(CacheListActivity.this, content);
                AdHelper.INSTANCE.showScanAd();
                CacheListActivity.this.finish();
            }
        }, 1000);

    }

    /**
     * Hands the paths to a FileDeleter on a background executor; an exception thrown while
     * submitting is caught and ignored, and the screen still goes on to finish.
     */
    private void deleteCacheFiles(List<String> cacheFiles) {
        try {
            ThreadUtils.execute(new FileDeleter(cacheFiles));
        } catch (Exception e) {

        }

    }

    private void loadCacheList() {
        List<AppCacheInfo> cacheinfos = CacheRegistry.INSTANCE.getCachedInfos();
        // With nothing recorded, it shows the empty view with its message, hides the list and
        // disables cleaning, so mAdatper stays null.
        if (cacheinfos.isEmpty()) {
            TextView cleanBtn = (TextView) findCachedView(R.id.cleanBtn);
            cleanBtn.setEnabled(false);
            FrameLayout emptyRoot = (FrameLayout) findCachedView(R.id.emptyRoot);
            emptyRoot.setVisibility(View.VISIBLE);
            ConstraintLayout normalRoot = (ConstraintLayout) findCachedView(R.id.normalRoot);
            normalRoot.setVisibility(View.GONE);
            ((EmptyView) findCachedView(R.id.emptyView)).init(R.mipmap.empty_cache, "All caches have been cleaned");
            ((EmptyView) findCachedView(R.id.emptyView)).show();
            return;
        }
        ConstraintLayout normalRoot = (ConstraintLayout) findCachedView(R.id.normalRoot);
        normalRoot.setVisibility(View.VISIBLE);
        FrameLayout emptyRoot = (FrameLayout) findCachedView(R.id.emptyRoot);
        emptyRoot.setVisibility(View.GONE);
        ((EmptyView) findCachedView(R.id.emptyView)).gone();
        TextView cleanBtn = (TextView) findCachedView(R.id.cleanBtn);
        cleanBtn.setEnabled(true);
        // The adapter receives a single top-level item, the title row, with every app nested under
        // it.
        List list = new ArrayList();
        long cacheTotal = 0;
        AppCacheItemTitle parentItem = new AppCacheItemTitle();
        parentItem.setExpanded(false);
        for (AppCacheInfo cacheinfo : cacheinfos) {
            AppCacheItemSub subItem = new AppCacheItemSub();
            // Every app starts selected, so confirming without changes cleans all listed caches.
            subItem.setSelected(true);
            subItem.setPkg(cacheinfo.getPkg());
            subItem.setCacheFiles(cacheinfo.getCacheFiles());
            parentItem.addSubItem(subItem);
            List<Long> sizes = new ArrayList<>();
            for (String path : subItem.getCacheFiles()) {
                File tmpFile = new File(path);
                long size = tmpFile.length();
                sizes.add(size);
            }
            // Example: an app with files of 1024 and 2048 bytes adds 3072 to cacheTotal.
            cacheTotal += CollectionsKt.sumOfLong(sizes);
        }


        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        TextView totalTv = (TextView) findCachedView(R.id.totalTv);
        TextView textView = (TextView) findCachedView(R.id.totalUnitTv);
        // Splits the byte total into a number shown in totalTv and a unit shown in totalUnitTv.
        statusBarUtil.setSizeAndUnit(cacheTotal, totalTv, textView);

        list.add(parentItem);
        mAdatper = new AppCacheAdapter(list);
        RecyclerView listview = (RecyclerView) findCachedView(R.id.listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView listview2 = (RecyclerView) findCachedView(R.id.listview);
        listview2.setAdapter(mAdatper);
        // The title was created collapsed, so expanding here is what makes the app rows visible at
        // once.
        mAdatper.expandAll();


    }

    /**
     * Null until loadCacheList finds at least one cache entry.
     */
    private AppCacheAdapter mAdatper;

    /**
     * Shows a file-count and size banner, then hides it again after 3000 ms.
     */
    private void showCleanTip(int count, long clean) {
        TextView tipsTv = (TextView) findCachedView(R.id.tipsTv);
        tipsTv.setText("Delete " + count + " files, Save "
                + FileSizeUtils.formatSize(clean) + " Space");
        FrameLayout tipsRoot = (FrameLayout) findCachedView(R.id.tipsRoot);
        tipsRoot.setVisibility(View.VISIBLE);
        Runnable r = new Runnable() {
            public final void run() {
                FrameLayout tipsRoot = (FrameLayout) findCachedView(R.id.tipsRoot);
                tipsRoot.setVisibility(View.GONE);
            }
        };
        ThreadUtils.runOnUiThreadDelayed(r, 3000);
    }

    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById.
     */
    private HashMap viewCache;

    /**
     * Creates the cache lazily and stores each lookup result; a null result is stored too, but get
     * then returns null, so that id is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
