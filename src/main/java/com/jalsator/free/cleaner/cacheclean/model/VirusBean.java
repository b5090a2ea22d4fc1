/*
 * Pairs a scan-library AppInfo with a flag telling whether the app is installed. One constructor
 * takes a prepared AppInfo; the other builds one from an MD5, package name, APK path and score.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import com.trustlook.sdk.data.AppInfo;

public final class VirusBean {
    private AppInfo appInfo;
    private boolean installed;

    public VirusBean(AppInfo appInfo, boolean installed) {
        this.appInfo = appInfo;
        this.installed = installed;
    }

    public final AppInfo getAppInfo() {
        return this.appInfo;
    }

    public final boolean getInstalled() {
        return this.installed;
    }

    public final void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final void setInstalled(boolean installed) {
        this.installed = installed;
    }

    /**
     * The package name goes both to the AppInfo constructor and to setPackageName, and the
     * remaining fields are set on the same object that this bean stores.
     */
    public VirusBean(String md5, String pkg, String path, boolean installed, int score) {
        AppInfo info = new AppInfo(pkg);
        this.appInfo = info;
        info.setMd5(md5);
        info.setPackageName(pkg);
        info.setApkPath(path);
        info.setScore(score);
        this.installed = installed;
    }
}
