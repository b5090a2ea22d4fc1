/*
 * Stands in for task.Clean of the junk-scan SDK com.cloud.cleanjunksdk (not served by any registry
 * reachable here). A small working scanner of this device, with just the members the app calls:
 * startScan reports the cache folders of installed packages, the leftover folders of packages that
 * are no longer installed, ad folders, and the .apk, .log and .tmp files on the shared storage, one
 * find per callback, then one "succeed" per junk type; startCacheForOneScan reports the cache files
 * of the packages asked for. Both run on a worker thread and end with onTimeOut when they take longer
 * than TIME_OUT_MS.
 */
package com.cloud.cleanjunksdk.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.cloud.cleanjunksdk.ad.AdvBean;
import com.cloud.cleanjunksdk.cache.CacheBean;
import com.cloud.cleanjunksdk.cache.PathBean;
import com.cloud.cleanjunksdk.cacheforone.CacheBeanForOne;
import com.cloud.cleanjunksdk.filescan.ApkBean;
import com.cloud.cleanjunksdk.filescan.LogBean;
import com.cloud.cleanjunksdk.filescan.TmpBean;
import com.cloud.cleanjunksdk.residual.ResidualBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/** A scan task over this device's storage and installed packages. */
public class Clean {
    /** A scan still running after this many milliseconds ends with onTimeOut. */
    static final long TIME_OUT_MS = 20000L;
    /** Error code passed to error() when a scan fails. */
    static final int ERROR_SCAN = 1;
    /** Folder names (at the storage root) that ad SDKs keep their downloads in. */
    static final List<String> AD_FOLDERS = Arrays.asList("ads", ".ads", "adcache", ".adcache", "ad_cache");

    private final Context context;

    Clean(Context context) {
        this.context = context;
    }

    /**
     * Scans for junk of every type and reports through callback on a worker thread. After error()
     * the scan ends with onTimeOut at the deadline.
     */
    public void startScan(final JunkScanCallback callback) {
        final Session session = new Session(callback::onTimeOut);
        new Thread(() -> {
            try {
                File root = Environment.getExternalStorageDirectory();
                Set<String> installed = installedPackages();
                for (String pkg : installed) {
                    ArrayList<PathBean> paths = new ArrayList<>();
                    for (File dir : cacheDirs(pkg)) {
                        if (!collectFiles(dir, new ArrayList<>(), session).isEmpty()) {
                            paths.add(new PathBean(dir.getAbsolutePath()));
                        }
                    }
                    if (!paths.isEmpty() && !session.run(() -> callback.onCacheJunkEmitOne(new CacheBean(paths)))) {
                        return;
                    }
                }
                if (!session.run(callback::onCacheJunkSucceed)) {
                    return;
                }
                for (String base : new String[]{"Android/data", "Android/obb"}) {
                    for (File dir : listDirs(new File(root, base))) {
                        String name = dir.getName();
                        if (!name.contains(".") || installed.contains(name)) {
                            continue;
                        }
                        for (File file : collectFiles(dir, new ArrayList<>(), session)) {
                            if (!session.run(() -> callback.onResidualEmitOne(new ResidualBean(file.getAbsolutePath())))) {
                                return;
                            }
                        }
                    }
                }
                if (!session.run(callback::onResidualJunkSucceed)) {
                    return;
                }
                for (File dir : listDirs(root)) {
                    if (!AD_FOLDERS.contains(dir.getName().toLowerCase(Locale.ENGLISH))) {
                        continue;
                    }
                    for (File file : collectFiles(dir, new ArrayList<>(), session)) {
                        if (!session.run(() -> callback.onAdJunkEmitOne(new AdvBean(file.getAbsolutePath())))) {
                            return;
                        }
                    }
                }
                if (!session.run(callback::onAdJunkSucceed)) {
                    return;
                }
                List<File> files = new ArrayList<>();
                for (File one : listAll(root)) {
                    String name = one.getName().toLowerCase(Locale.ENGLISH);
                    if (one.isFile()) {
                        files.add(one);
                    } else if (!name.equals("android") && !AD_FOLDERS.contains(name)) {
                        collectFiles(one, files, session);
                    }
                }
                for (File file : files) {
                    String name = file.getName().toLowerCase(Locale.ENGLISH);
                    String path = file.getAbsolutePath();
                    boolean open = true;
                    if (name.endsWith(".apk")) {
                        open = session.run(() -> callback.onApkJunkEmitOne(new ApkBean(path)));
                    } else if (name.endsWith(".log")) {
                        open = session.run(() -> callback.onLogJunkEmitOne(new LogBean(path)));
                    } else if (name.endsWith(".tmp")) {
                        open = session.run(() -> callback.onTmpJunkEmitOne(new TmpBean(path)));
                    }
                    if (!open) {
                        return;
                    }
                }
                if (session.run(callback::onApkJunkScanSucceed) && session.run(callback::onLogJunkScanSucceed)) {
                    session.run(callback::onTmpJunkScanSucceed);
                }
                session.end();
            } catch (Throwable e) {
                // the session stays open, so onTimeOut follows at the deadline
                session.run(() -> callback.error(ERROR_SCAN, e));
            }
        }, "junk-scan").start();
    }

    /** Reports the cache files of each of packages that has any, then onCacheJunkSucceed. */
    public void startCacheForOneScan(final ArrayList<String> packages, final CacheSpecificCallback callback) {
        final Session session = new Session(callback::onTimeOut);
        new Thread(() -> {
            try {
                for (String pkg : packages) {
                    List<File> files = new ArrayList<>();
                    for (File dir : cacheDirs(pkg)) {
                        collectFiles(dir, files, session);
                    }
                    if (files.isEmpty()) {
                        continue;
                    }
                    List<com.cloud.cleanjunksdk.cacheforone.PathBean> paths = new ArrayList<>();
                    long size = 0L;
                    for (File file : files) {
                        paths.add(new com.cloud.cleanjunksdk.cacheforone.PathBean(file.getAbsolutePath()));
                        size += file.length();
                    }
                    long total = size;
                    if (!session.run(() -> callback.onCacheJunkEmitOne(new CacheBeanForOne(pkg, paths, total)))) {
                        return;
                    }
                }
                session.run(callback::onCacheJunkSucceed);
            } catch (Throwable e) {
                session.run(() -> callback.error(ERROR_SCAN, e));
            } finally {
                session.end();
            }
        }, "cache-scan").start();
    }

    private Set<String> installedPackages() {
        Set<String> names = new HashSet<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    /** The cache folders of pkg: its own cache folder under its data folder and the one on the shared storage. */
    private List<File> cacheDirs(String pkg) {
        List<File> dirs = new ArrayList<>();
        if (pkg.equals(context.getPackageName())) {
            dirs.add(context.getCacheDir());
        } else {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
                if (info.dataDir != null) {
                    dirs.add(new File(info.dataDir, "cache"));
                }
            } catch (Exception notInstalled) {
                // only the shared-storage folder is looked at
            }
        }
        dirs.add(new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache"));
        return dirs;
    }

    private static List<File> listAll(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    private static List<File> listDirs(File dir) {
        List<File> dirs = new ArrayList<>();
        for (File one : listAll(dir)) {
            if (one.isDirectory()) {
                dirs.add(one);
            }
        }
        return dirs;
    }

    /** Adds every regular file below dir to out; stops early once the session has ended. */
    private static List<File> collectFiles(File dir, List<File> out, Session session) {
        for (File one : listAll(dir)) {
            if (!session.isOpen()) {
                break;
            }
            if (one.isFile()) {
                out.add(one);
            } else if (one.isDirectory()) {
                collectFiles(one, out, session);
            }
        }
        return out;
    }

    /** One scan: callbacks run only while it is open; the timer closes it with onTimeOut. */
    static final class Session {
        private final Timer timer = new Timer("junk-scan-timeout", true);
        private boolean open = true;

        Session(final Runnable onTimeOut) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (Session.this) {
                        if (open) {
                            open = false;
                            onTimeOut.run();
                        }
                    }
                    timer.cancel();
                }
            }, TIME_OUT_MS);
        }

        synchronized boolean isOpen() {
            return open;
        }

        /** Runs the callback if the scan is still open; false once it timed out. */
        synchronized boolean run(Runnable callback) {
            if (open) {
                callback.run();
            }
            return open;
        }

        synchronized void end() {
            open = false;
            timer.cancel();
        }
    }
}
