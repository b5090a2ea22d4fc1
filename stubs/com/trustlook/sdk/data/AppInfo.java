package com.trustlook.sdk.data;

/**
 * Stands in for the Trustlook SDK's scanned-app record (com.trustlook.sdk): a plain holder of the fields set.
 */
public class AppInfo {

    private String packageName;
    private String md5;
    private String apkPath;
    private int score;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
