/*
 * Looks up facts about installed apps and APK files through the application's PackageManager, or
 * through a passed Context where one is given: icon, label, size, install date, the launchable
 * package list, and an archive's label and package name. Most lookups by package name return null,
 * "" or 0 for a blank name without asking the system. Icons are memoised in a static map for the
 * life of the process; the other lookups query the system on every call. openAppSettings checks a
 * permission and that an activity can handle the intent before opening the system app-details
 * screen.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;

import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <pre>
 * desc   : 应用信息相关工具类
 * </pre>
 */
public final class PackageUtils {

    /**
     * Maps a package name to its icon, possibly null. Nothing in this class removes entries, so a
     * cached icon is returned for as long as the process lives.
     */
    private static Map<String, Drawable> iconCache = new HashMap<>();


    /**
     * 获取app图标
     */
    public static Drawable getAppIcon(String packageName) {
        if (isBlank(packageName)) return null;
        // Uses containsKey rather than a null check on get, so a package whose icon was cached as
        // null is also answered from the map.
        if (iconCache.containsKey(packageName)) {
            return iconCache.get(packageName);
        }
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            Drawable icon =
                    packageInfo == null ? null : packageInfo.applicationInfo.loadIcon(pm);
            iconCache.put(packageName, icon);
            return icon;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }


    /**
     * 获取app应用名称
     */
    public static String getAppLabel(String packageName) {
        if (isBlank(packageName)) return "";

        try {
            PackageManager localPackageManager = Utils.getApp().getPackageManager();
            PackageInfo packageInfo =
                    localPackageManager.getPackageInfo(packageName, 0);
            // A null PackageInfo returns null here, unlike the "" returned for blank names and for
            // exceptions.
            return packageInfo == null
                    ? null
                    : packageInfo.applicationInfo.loadLabel(localPackageManager).toString();
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 获取安装包的应用名称
     */
    public static String getArchiveLabel(String archiveFilePath) {
        String pkgName = null;
        try {
            PackageManager localPackageManager = Utils.getApp().getPackageManager();

            // getPackageArchiveInfo parses an APK file that need not be installed. It returns null
            // when the file is not a readable package.
            PackageInfo packageInfo =
                    localPackageManager.getPackageArchiveInfo(
                            archiveFilePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo == null) return null;

            ApplicationInfo appInfo = packageInfo.applicationInfo;

            // An ApplicationInfo parsed from a file has no source paths. Pointing both at the file
            // lets loadLabel open the APK's resources.
            appInfo.sourceDir = archiveFilePath;
            appInfo.publicSourceDir = archiveFilePath;
            pkgName = appInfo.loadLabel(localPackageManager).toString();

        } catch (Exception e) {

        }
        // Stays null both when the archive cannot be parsed and when loading the label throws.
        return pkgName;
    }


    /**
     * 获取app占用空间
     */
    public static long getAppSize(String packageName) {

        if (isBlank(packageName)) return 0;

        long size = 0;
        try {
            PackageManager localPackageManager = Utils.getApp().getPackageManager();

            ApplicationInfo localApplicationInfo =
                    localPackageManager.getApplicationInfo(packageName, 0);
            String apkPath = localApplicationInfo.sourceDir;
            String dataPath = localApplicationInfo.dataDir;

            // sourceDir is the base APK file. Its length is added to the recursive total of the
            // data directory.
            size += new File(apkPath).length();
            // java.io.File leaves length() unspecified for a directory, so dataDir's files are
            // summed one by one; a directory that cannot be listed adds nothing.
            size += sizeOf(new File(dataPath));
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            // A package that is not installed gives 0, the same as a blank name.
            return 0;
        }
        return size;
    }


    /**
     * 获取可启动的app包名列表（不含本app）
     */
    public static List<String> getLaunchablePackages(Context context, boolean userOnly) {
        List<String> lstPkg = new ArrayList<>();

        final PackageManager packageManager;
        // Any exception ends the scan and returns the packages collected so far.
        try {
            packageManager = context.getPackageManager();
            List<PackageInfo> packageInfoList =
                    packageManager.getInstalledPackages(0);

            // Keeps packages that have a launcher intent. System apps are skipped when userOnly is
            // true, and this app itself is always left out, compared case-insensitively.
            for (PackageInfo packageInfo : packageInfoList) {

                if (userOnly && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    continue;

                if (packageManager.getLaunchIntentForPackage(packageInfo.packageName) == null)
                    continue;

                if (!packageInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    lstPkg.add(packageInfo.packageName);
                }

            }
        } catch (Exception e) {

        }
        return lstPkg;
    }

    public static String getInstallDateText(String packageName) {

        // A missing or blank package gives 0 ms, which formats as 1970-01-01 in the device's
        // default time zone, or 1969-12-31 west of UTC. Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        long lastModified = getLastModifiedMillis(packageName);
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date(lastModified);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取app安装包的最后修改时间
     */
    public static long getLastModifiedMillis(String packageName) {
        if (isBlank(packageName)) return 0;

        try {
            PackageManager localPackageManager = Utils.getApp().getPackageManager();
            ApplicationInfo localApplicationInfo =
                    localPackageManager.getApplicationInfo(packageName, 0);
            String apkPath = localApplicationInfo.sourceDir;
            // File.lastModified returns 0 when the file is missing or unreadable, so that also
            // yields 0.
            return new File(apkPath).lastModified();
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {

        }
        return 0;
    }


    /**
     * 获取安装包的包名
     */
    public static String getArchivePackageName(String archiveFilePath) {
        // Has no try block, unlike the lookups above. A file that cannot be parsed yields "".
        PackageManager localPackageManager = Utils.getApp().getPackageManager();
        PackageInfo packageInfo =
                localPackageManager.getPackageArchiveInfo(
                        archiveFilePath, PackageManager.GET_ACTIVITIES);
        String pkgName = "";
        if (packageInfo != null) pkgName = packageInfo.packageName;
        return pkgName;
    }

    private static boolean hasActivityFor(Intent paramIntent) {

        PackageManager packageManager = Utils.getApp().getPackageManager();
        List localList =
                packageManager.queryIntentActivities(paramIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, which startActivity needs
        // for an implicit intent. Checking first avoids ActivityNotFoundException.
        return localList.size() > 0;
    }

    private static long sizeOf(File file) {
        // Anything that is not a directory returns its length. Directories are summed recursively,
        // and one that cannot be listed adds 0.
        if (!file.isDirectory()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += sizeOf(child);
        }
        return total;
    }

    private static boolean isBlank(String paramString) {
        // Null, empty and all-whitespace strings, as judged by Character.isWhitespace, count as
        // blank.
        if (paramString == null) return true;
        for (int i = 0; i < paramString.length(); ) {
            if (!Character.isWhitespace(paramString.charAt(i))) return false;
            i++;
        }
        return true;
    }


    /**
     * 打开app详情页面
     */
    public static void openAppSettings(Activity paramActivity, String packageName) {
        // Returns without doing anything if the accessibility permission check fails or if no
        // activity handles the app-details intent.
        if (!PermissionChecker.INSTANCE.checkPermission(PermissionChecker.PermissionType.Accessibility, paramActivity)) return;
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.parse("package:" + packageName));
        if (!hasActivityFor(localIntent)) return;
        paramActivity.startActivity(localIntent);
    }
}
