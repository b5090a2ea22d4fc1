/*
 * Builds the set of cleanable apps by walking the PackageManager's installed packages and keeping
 * only user apps that PackageUtils can find. Caller-given exclusions, this app's own packages and
 * Chrome are removed. Also holds a shared whitelist and a fixed list of messenger package names
 * for other code to read.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.PackageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the applications installed on this device and returns their package name.
 */
public final class InstalledAppFinder {

    public static final String[] messengerPackages = {
        "com.facebook.katana", "com.facebook.lite", "com.facebook.orca", "com.facebook.mlite", "com.whatsapp", "com.tencent.mobileqq",
        "com.tencent.mm", "jp.naver.line.android", "org.thoughtcrime.securesms", "com.talktok.talktok", "com.twitter.android"
    };

    /**
     * Shared by every caller: getWhitelist returns this same list, so callers see later changes
     * made by setWhitelist.
     */
    private static ArrayList<String> whitelist = new ArrayList<>();


    /**
     * @param excludePackages The blacklist app packages, which should be excluded.
     * @return Package names of the user apps installed on this device, minus the excluded ones.
     */
    @SuppressWarnings("ConstantConditions")
    public static Set<String> findCleanableApps(Set<String> excludePackages) {
        Set<String> packages = new HashSet<>();
        try {
            Context context = VApp.Companion.getInstance();
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> apps = pm.getInstalledPackages(0);
            for (int i = 0; i < apps.size(); i++) {
                PackageInfo packageInfo = apps.get(i);
                // Drops any ":" suffix, so "com.example:remote" becomes "com.example" before the
                // checks below.
                String packageName = packageInfo.packageName.split(":")[0];
                if (isNotInstalled(packageName)) {
                    continue;
                }
                if (excludePackages.contains(packageName)) {
                    continue;
                }
                if (isUserApp(packageInfo)) {
                    packages.add(packageName);
                }
            }
            // Runs inside the try, so an exception earlier in the loop skips it and returns the
            // partial set.
            removeSelfPackages(packages, context);
        } catch (Exception ignored) {
        }
        // Runs after the try, so Chrome is removed even when the scan fails part way.
        packages.remove("com.android.chrome");
        return packages;
    }

    public static ArrayList<String> getWhitelist() {
        return whitelist;
    }



    // Rejects packages whose application flags have bit 0x200000 set.
    private static boolean isUserApp(PackageInfo packageInfo) {
        return (packageInfo.applicationInfo.flags & 0x200000) == 0;
    }

    private static boolean isNotInstalled(String packageName) {
        return PackageUtils.findPackage(packageName) == null;
    }



    /**
     * Removes both the running context's package and the name from AppConfig, covering either form
     * of this app.
     */
    private static void removeSelfPackages(Set<String> packages, Context context) {
        packages.remove(context.getPackageName());
        packages.remove(AppConfig.INSTANCE.getPkgName());
    }

    public static void setWhitelist(ArrayList<String> list) {
        // The list is cleared before copying, so a failing addAll, such as on a null list, leaves
        // the whitelist empty.
        whitelist.clear();
        whitelist.addAll(list);
    }
}
