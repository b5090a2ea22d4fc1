/*
 * Runs three scans side by side on the apps screen: per-app cache files through the clean SDK
 * task, installed non-system apps from the package manager, and .apk files under external storage.
 * Each scan records its findings in the shared CacheRegistry and updates a counter view as each
 * item arrives. Each scan reports completion through onTaskFinished. After three reports, or when
 * a tile or the back button is tapped, showResult swaps the loading panel for a summary whose
 * total size and file count are recomputed from the registry. Opening a list tile records a
 * ScanTarget, so the next onResume recomputes only that tile's figure from the registry.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.cloud.cleanjunksdk.cacheforone.CacheBeanForOne;
import com.cloud.cleanjunksdk.cacheforone.PathBean;
import com.cloud.cleanjunksdk.task.CacheSpecificCallback;
import com.cloud.cleanjunksdk.task.Clean;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.helper.StatusBarUtil;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.RFrameLayout;
import com.jalsator.free.cleaner.cacheclean.base.view.TopLoadingView;
import com.jalsator.free.cleaner.cacheclean.helper.CacheRegistry;
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper;
import com.jalsator.free.cleaner.cacheclean.helper.ExternalStorage;
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils;
import com.jalsator.free.cleaner.cacheclean.model.AppCacheInfo;
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory;
import com.jalsator.free.cleaner.cacheclean.pay.popup.PayDialogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MainActivity extends BaseActivity {

    /**
     * Which tile's list was opened last. refreshCounts reads it in onResume and then resets it to
     * None, the value the constructor sets.
     */
    private MainActivity.ScanTarget pendingTarget;
    /**
     * Set by showResult, which runs on the UI thread from click handlers or on a scan thread from
     * onTaskFinished. It is volatile because the background scan loops poll it to stop early.
     */
    private volatile boolean finished2;
    /**
     * Creation time of the activity. showResult measures the minimum loading time from this value.
     */
    private final long startTime;
    // One entry per finished scan task (caches, installed apps, apk files)
    private final List<Boolean> taskDoneFlags;
    /**
     * Incremented by the installed-app scan for each counted package. refreshCounts overwrites it
     * with the registry's package count.
     */
    private int installedAppCount;
    /**
     * Incremented on the background walk thread for each .apk found. refreshCounts overwrites it
     * with the registry's path count.
     */
    private int apkFileCount;
    /**
     * Running byte total of the cache paths reported by the SDK. refreshCounts recomputes it from
     * the registry.
     */
    private long cacheSize;
    /**
     * Created lazily on first lookup. Maps a view id to the View that findViewById returned for
     * it.
     */
    private HashMap viewCache;

    /**
     * These static bridges let the anonymous inner classes below reach private members. The same
     * pattern continues down to requestResult.
     */
    public static final void notifyTaskFinished(MainActivity activity) {
        activity.onTaskFinished();
    }

    public static final int getApkFileCount(MainActivity activity) {
        return activity.apkFileCount;
    }

    public static final long getCacheSize(MainActivity activity) {
        return activity.cacheSize;
    }

    public static final int getInstalledAppCount(MainActivity activity) {
        return activity.installedAppCount;
    }

    public static final boolean isFinished(MainActivity activity) {
        return activity.finished2;
    }

    public static final void scanDirectoryOf(MainActivity activity, String path) {
        activity.scanApkFiles(path);
    }

    public static final void setCacheSize(MainActivity activity, long size) {
        activity.cacheSize = size;
    }

    public static final void setInstalledAppCount(MainActivity activity, int count) {
        activity.installedAppCount = count;
    }

    public static final void setPendingTarget(MainActivity activity, MainActivity.ScanTarget target) {
        activity.pendingTarget = target;
    }

    public static final void showTips(MainActivity activity, String text) {
        activity.setTipsText(text);
    }

    public static final void requestResult(MainActivity activity) {
        activity.showResult();
    }

    /**
     * Synchronized because the three scans report from different threads. The third report
     * triggers showResult, and each report after it does too, because the test is size >= 3.
     */
    private final synchronized void onTaskFinished() {
        this.taskDoneFlags.add(Boolean.TRUE);
        if (this.taskDoneFlags.size() >= 3) {
            this.showResult();
        }
    }

    /**
     * The SDK request is issued from a runnable posted to the UI thread. The SDK emits one
     * CacheBeanForOne per app, and each timeout, success or error callback counts as a finished
     * task.
     */
    private final void scanCaches() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Clean clean = CleanHelper.INSTANCE.getCleanTask();
                // With no SDK task or no launchable packages, the scan reports itself finished at
                // once, so the three-report count can still be reached.
                if (clean == null) {
                    MainActivity.notifyTaskFinished(MainActivity.this);
                    return;
                }
                List<String> installedApks = PackageUtils.getLaunchablePackages(MainActivity.this, true);
                List packages = CollectionsKt.toMutableList(installedApks);
                if (packages.isEmpty()) {
                    MainActivity.notifyTaskFinished(MainActivity.this);
                    return;
                }
                ArrayList<String> packageNames = new ArrayList<>();
                Iterator iterator = packages.iterator();
                while (iterator.hasNext()) {
                    packageNames.add((String) iterator.next());
                }
                clean.startCacheForOneScan(packageNames, new CacheSpecificCallback() {
                    @Override
                    public void onTimeOut() {
                        MainActivity.notifyTaskFinished(MainActivity.this);
                    }

                    @Override
                    public void onCacheJunkSucceed() {
                        MainActivity.notifyTaskFinished(MainActivity.this);
                    }

                    @Override
                    public void error(int code, Throwable throwable) {
                        MainActivity.notifyTaskFinished(MainActivity.this);
                    }

                    @Override
                    public void onCacheJunkEmitOne(CacheBeanForOne cacheBean) {
                        MainActivity.showTips(MainActivity.this, cacheBean.getPackageName() + " " + FileSizeUtils.formatSize(cacheBean.getSize()));
                        String pkg = cacheBean.getPackageName();
                        Iterable pathBeans = cacheBean.getPathBeen();
                        // collectionSizeOrDefault uses 10 as the initial capacity when pathBeans
                        // is not a Collection.
                        Collection cleanPaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(pathBeans, 10));
                        for (PathBean bean : (Iterable<PathBean>) pathBeans) {
                            cleanPaths.add(bean.getCleanPath());
                        }
                        List paths = CollectionsKt.toMutableList(cleanPaths);
                        AppCacheInfo info = new AppCacheInfo(pkg, paths);
                        CacheRegistry.INSTANCE.addInfo(info);
                        long previousSize = MainActivity.getCacheSize(MainActivity.this);
                        Collection<Long> fileSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
                        for (String path : (List<String>) paths) {
                            fileSizes.add(new File(path).length());
                        }
                        MainActivity.setCacheSize(MainActivity.this, previousSize + CollectionsKt.sumOfLong(fileSizes));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                TextView cacheSizeTv = (TextView) MainActivity.this.findCachedView(R.id.cacheSizeTv);
                                cacheSizeTv.setText(FileSizeUtils.formatSize(MainActivity.getCacheSize(MainActivity.this)));
                            }
                        });
                    }
                });
            }
        });
    }

    // Walks the directory tree recursively and records every .apk file found
    private final void scanApkFiles(String path) {
        // listFiles returns null for a path that is not a directory or cannot be read. Both null
        // and empty arrays end this level of the walk.
        File[] files = new File(path).listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                DebugLog.instance.logInfo("hahaa", "find file : " + file);
                // Stops the walk once showResult has run. This return only leaves the current
                // level; each outer level returns at its next entry check.
                if (this.finished2) {
                    return;
                }

                if (file.isFile()) {
                    String name = file.getName();
                    // The suffix test is case-sensitive (ignoreCase false), so a file named x.APK
                    // is not counted.
                    if (kotlin.text.StringsKt.endsWith(name, ".apk", false)) {
                        DebugLog.instance.logInfo("hahaa", "find apk, file : " + file);
                        // Incremented on the walk thread. The posted runnable reads the count when
                        // it runs, so the label may show a later value.
                        ++this.apkFileCount;
                        CacheRegistry registry = CacheRegistry.INSTANCE;
                        String absolutePath = file.getAbsolutePath();
                        registry.addPath(absolutePath);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                TextView apkFileCountTv = (TextView) MainActivity.this.findCachedView(R.id.apkFileCountTv);
                                apkFileCountTv.setText(String.valueOf(MainActivity.getApkFileCount(MainActivity.this)));
                            }
                        });
                        this.setTipsText(file.getAbsolutePath() + " " + FileSizeUtils.formatSize(file.length()));
                        continue;
                    }
                }

                // Recursion depth follows directory depth below the starting path.
                if (file.isDirectory()) {
                    this.scanApkFiles(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * On a background thread, counts installed packages that are not system apps, are not this
     * app, and whose name does not contain "google". Each counted package goes to the registry and
     * updates the label.
     */
    private final void scanInstalledApps() {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public final void run() {
                List<PackageInfo> installedPackages = MainActivity.this.getPackageManager().getInstalledPackages(0);
                for (PackageInfo info : installedPackages) {
                    // Returning here skips the notifyTaskFinished call after the loop.
                    if (MainActivity.isFinished(MainActivity.this)) {
                        return;
                    }
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                    String packageName = info.packageName;
                    // The "google" test is case-sensitive, while the comparison with the app's own
                    // package name ignores case.
                    if (kotlin.text.StringsKt.contains(packageName, "google", false)
                            || kotlin.text.StringsKt.equals(info.packageName, MainActivity.this.getPackageName(), true)) {
                        continue;
                    }
                    CacheRegistry.INSTANCE.addPackage(packageName);
                    MainActivity.setInstalledAppCount(MainActivity.this, MainActivity.getInstalledAppCount(MainActivity.this) + 1);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            TextView installedAppCountTv = (TextView) MainActivity.this.findCachedView(R.id.installedAppCountTv);
                            installedAppCountTv.setText(String.valueOf(MainActivity.getInstalledAppCount(MainActivity.this)));
                        }
                    });
                    MainActivity.showTips(MainActivity.this, packageName);
                }
                // Completion is reported only after the whole package list has been walked.
                MainActivity.notifyTaskFinished(MainActivity.this);
            }
        });
    }

    /**
     * Callable from any thread, because the view update is posted to the UI thread. The label ends
     * up with the text of the last runnable to run.
     */
    private final void setTipsText(String text) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                TextView tipsTv = (TextView) MainActivity.this.findCachedView(R.id.tipsTv);
                tipsTv.setText(text);
            }
        });
    }

    /**
     * Clears registry entries from any earlier run before the scans start. The .apk walk starts at
     * the external storage root and reports completion only after the full recursion returns.
     */
    private final void startAllScans() {
        CacheRegistry.INSTANCE.clearAll();
        ((TopLoadingView) this.findCachedView(R.id.loadingView)).startLoad();
        this.scanCaches();
        this.scanInstalledApps();
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public final void run() {
                MainActivity.scanDirectoryOf(MainActivity.this, ExternalStorage.INSTANCE.getExternalStoragePath());
                MainActivity.notifyTaskFinished(MainActivity.this);
            }
        });
    }

    // Shows the result screen, keeping the loading screen visible for at least 3 seconds
    private final void showResult() {
        // Example: 1,200 ms after creation the delay is 1,800 ms. After 5,000 ms it is clamped to
        // 0.
        long delay = Math.max(0L, 3000L - (System.currentTimeMillis() - this.startTime));
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                ((TopLoadingView) MainActivity.this.findCachedView(R.id.loadingView)).stopLoad();
                FrameLayout loadFinishRoot = (FrameLayout) MainActivity.this.findCachedView(R.id.loadFinishRoot);
                // The finished panel replaces the loading panel.
                loadFinishRoot.setVisibility(View.VISIBLE);
                FrameLayout loadingRoot = (FrameLayout) MainActivity.this.findCachedView(R.id.loadingRoot);
                loadingRoot.setVisibility(View.GONE);

                // The total is recomputed from File.length over registry entries, not taken from
                // the running counters: .apk paths plus every app's cache files.
                Iterable cachedPaths = CacheRegistry.INSTANCE.getCachedPaths();
                Collection<Long> pathSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedPaths, 10));
                for (String path : (Iterable<String>) cachedPaths) {
                    pathSizes.add(new File(path).length());
                }
                long apkSize = CollectionsKt.sumOfLong(pathSizes);

                Iterable cachedInfos = CacheRegistry.INSTANCE.getCachedInfos();
                Collection<Long> infoSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedInfos, 10));
                for (AppCacheInfo info : (Iterable<AppCacheInfo>) cachedInfos) {
                    Iterable cacheFiles = info.getCacheFiles();
                    Collection<Long> fileSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cacheFiles, 10));
                    for (String file : (Iterable<String>) cacheFiles) {
                        fileSizes.add(new File(file).length());
                    }
                    infoSizes.add(CollectionsKt.sumOfLong(fileSizes));
                }
                long totalSize = apkSize + CollectionsKt.sumOfLong(infoSizes);

                StatusBarUtil sizeUtil = StatusBarUtil.INSTANCE;
                TextView totalTv = (TextView) MainActivity.this.findCachedView(R.id.totalTv);
                TextView unitTv = (TextView) MainActivity.this.findCachedView(R.id.unitTv);
                sizeUtil.setSizeAndUnit(totalSize, totalTv, unitTv);

                TextView topTipsTv = (TextView) MainActivity.this.findCachedView(R.id.topTipsTv);
                StringBuilder builder = new StringBuilder();
                // The file count is the number of registry .apk paths plus all cache files. For
                // example, 4 apks and two apps with 2 and 5 cache files give "11 Files Found".
                int pathCount = CacheRegistry.INSTANCE.getCachedPaths().size();
                Iterable infos = CacheRegistry.INSTANCE.getCachedInfos();
                Collection<Integer> fileCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infos, 10));
                for (AppCacheInfo info : (Iterable<AppCacheInfo>) infos) {
                    fileCounts.add(info.getCacheFiles().size());
                }
                topTipsTv.setText(builder.append(pathCount + CollectionsKt.sumOfInt(fileCounts)).append(" Files Found").toString());
            }
        }, delay);
        // Set at once, before the delayed runnable runs, so the scan loops begin stopping
        // immediately.
        this.finished2 = true;
    }

    // Refreshes the counter of the list that was opened last, after returning from it
    private final void refreshCounts() {
        MainActivity.ScanTarget target = this.pendingTarget;
        // None means no list tile was opened since the last refresh, as on the first onResume
        // after onCreate.
        if (target == MainActivity.ScanTarget.None) {
            return;
        }

        if (target == MainActivity.ScanTarget.AppCache) {
            Iterable cachedInfos = CacheRegistry.INSTANCE.getCachedInfos();
            Collection<Long> infoSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedInfos, 10));
            for (AppCacheInfo info : (Iterable<AppCacheInfo>) cachedInfos) {
                Iterable cacheFiles = info.getCacheFiles();
                Collection<Long> fileSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cacheFiles, 10));
                for (String file : (Iterable<String>) cacheFiles) {
                    fileSizes.add(new File(file).length());
                }
                infoSizes.add(CollectionsKt.sumOfLong(fileSizes));
            }

            // The registry sum replaces the running total instead of adding to it.
            this.cacheSize = CollectionsKt.sumOfLong(infoSizes);
            TextView cacheSizeTv = (TextView) this.findCachedView(R.id.cacheSizeTv);
            cacheSizeTv.setText(FileSizeUtils.formatSize(this.cacheSize));
        } else if (target == MainActivity.ScanTarget.InstalledApp) {
            this.installedAppCount = CacheRegistry.INSTANCE.getCachedPackages().size();
            TextView installedAppCountTv = (TextView) this.findCachedView(R.id.installedAppCountTv);
            installedAppCountTv.setText(String.valueOf(this.installedAppCount));
        } else if (target == MainActivity.ScanTarget.ApkFile) {
            this.apkFileCount = CacheRegistry.INSTANCE.getCachedPaths().size();
            TextView apkFileCountTv = (TextView) this.findCachedView(R.id.apkFileCountTv);
            apkFileCountTv.setText(String.valueOf(this.apkFileCount));
        }

        // Reset so later resumes skip the recomputation until another tile is tapped.
        this.pendingTarget = MainActivity.ScanTarget.None;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_apps_main);
        ((RFrameLayout) this.findCachedView(R.id.appCacheRoot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each tile opens its list, marks itself for refreshCounts, and requests the
                // result screen, which also stops the remaining scans.
                MainActivity.this.startActivity(new Intent(MainActivity.this, CacheListActivity.class));
                MainActivity.setPendingTarget(MainActivity.this, MainActivity.ScanTarget.AppCache);
                MainActivity.requestResult(MainActivity.this);
            }
        });
        ((RFrameLayout) this.findCachedView(R.id.installedRoot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, InstalledAppListActivity.class));
                MainActivity.setPendingTarget(MainActivity.this, MainActivity.ScanTarget.InstalledApp);
                MainActivity.requestResult(MainActivity.this);
            }
        });
        ((RFrameLayout) this.findCachedView(R.id.apkFilesRoot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, FileListActivity.class));
                MainActivity.setPendingTarget(MainActivity.this, MainActivity.ScanTarget.ApkFile);
                MainActivity.requestResult(MainActivity.this);
            }
        });
        this.findCachedView(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The result is requested before leaving, which sets finished2 so the background
                // scans stop.
                MainActivity.requestResult(MainActivity.this);
                MainActivity.this.onBackPressed();
            }
        });
        // Scans start only after every tile listener is attached.
        this.startAllScans();
        PayDialogManager payDialogManager = PayDialogManager.instance;
        RFrameLayout noAdRoot = (RFrameLayout) this.findCachedView(R.id.noAdRoot);
        // Two new TextViews that are not in the layout fill the last two arguments; only noAdRoot
        // comes from the layout.
        payDialogManager.bindPayViews(noAdRoot, new TextView(this), new TextView(this));
        ((RFrameLayout) this.findCachedView(R.id.noAdRoot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayDialogManager.instance.showPayDialogFrom(MainActivity.this, CleanCategory.Apps, null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TopLoadingView) this.findCachedView(R.id.loadingView)).resumeLoad();
        this.refreshCounts();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((TopLoadingView) this.findCachedView(R.id.loadingView)).pauseLoad();
    }

    /**
     * Each id is looked up once and the result cached. If findViewById returns null, the cached
     * null makes the next call look the id up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * pendingTarget starts at None, so the first onResume after onCreate refreshes nothing.
     */
    public MainActivity() {
        this.pendingTarget = MainActivity.ScanTarget.None;
        this.startTime = System.currentTimeMillis();
        this.taskDoneFlags = new ArrayList<>();
    }

    /**
     * None marks that no list tile is waiting for a refresh.
     */
    public enum ScanTarget {
        AppCache,
        InstalledApp,
        ApkFile,
        None
    }
}
