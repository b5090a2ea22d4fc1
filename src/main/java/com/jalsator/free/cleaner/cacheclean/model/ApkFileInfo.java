/*
 * Holds what is known about one APK file on storage: its path, package name, version name and
 * code, size in bytes and icon. Every field starts unset (null, or zero for the numbers) and is
 * filled through setters. Only the size has a derived form, which is formatted through
 * SizeFormatter with the VApp application instance; toString uses that form too.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.graphics.drawable.Drawable;

import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter;

/**
 * APK 文件信息
 */
public final class ApkFileInfo {

    private String path;
    private String pkg;
    private long fileSize;
    private String ver;
    private int verCode;
    private Drawable icon;

    /**
     * @return 文件大小 字节数
     */
    public final long getFileSize() {
        return fileSize;
    }

    /**
     * @return 可直接用于显示的文件大小
     */
    public final String getFileSize_Str() {
        // Formats on every call and caches nothing, so it always reflects the latest setFileSize.
        // It also reads the application instance from VApp each time.
        return SizeFormatter.INSTANCE.formatSize(VApp.Companion.getInstance(),fileSize);
    }

    /**
     * @return 文件路径
     */
    public final String getPath() {
        return path;
    }

    public final String getPkg(){
        return pkg;
    }

    public final String getVer() {
        return ver;
    }

    public final int getVerCode() {
        return verCode;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setVer(String ver) {
        this.ver = ver;
    }

    public final void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }


    public final void setPkg(String pkg) {
        this.pkg = pkg;
    }

    @Override
    public String toString() {
        // Calls getFileSize_Str, so printing or logging this object also goes through the size
        // formatter and the VApp instance.
        return "ApkFileInfo{" +
                "path='" + path + '\'' +
                ", pkg='" + pkg +
                "', getFileSize_Str='" + getFileSize_Str() +
                "', ver='" + ver + '\'' +
                ", verCode='" + verCode + '\'' +
                '}';
    }
}
