/*
 * Describes one item to be cleaned: title, description, type, path, package, size in bytes, icon
 * and an isFake flag. The constructor gives every @NotNull field a default. It uses a file-clean
 * icon, and the CleanHelper junk-type name for CacheBean serves as both title and type. The item
 * stays marked fake until setFake(false) is called. Identity rests only on the package name,
 * compared without regard to case, so two items for one package count as equal even with different
 * paths or sizes.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import com.cloud.cleanjunksdk.cache.CacheBean;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper;

/**
 * 定义一个需要清理的项目！
 */
public final class CleanInfo {
    @NotNull
    private String des;

    @NotNull
    private Drawable icon;

    /**
     * Size in bytes, 0 by default; CleanItemTitle.getTotalSize adds this up for selected rows.
     */
    private long size;

    @NotNull
    private String title;

    @NotNull
    private String type;

    @NotNull
    private String path;

    @NotNull
    private String pkg;

    private boolean isFake;

    public CleanInfo() {
        Application instance = VApp.Companion.getInstance();
        Resources resources = null;
        if(instance != null) {
            resources = instance.getResources();
        }
        if(resources != null) {
            this.icon = resources.getDrawable(R.mipmap.ic_fileclean);
            // Title and type both start as the same name derived from CacheBean.class.
            this.title = CleanHelper.INSTANCE.getJunkTypeName(CacheBean.class);
            this.des = "File";
            this.type = CleanHelper.INSTANCE.getJunkTypeName(CacheBean.class);
            // Empty strings rather than null, so getPath and getPkg keep their @NotNull promise
            // before any setter runs. It also means default items all share the empty package and
            // are equal to one another.
            this.path = "";
            this.pkg = "";
            this.isFake = true;
        }
        else {
            Intrinsics.throwNpe();
        }
    }

    /**
     * Matches pkg case-insensitively, so "Com.Example" equals "com.example"; path, size and every
     * other field are ignored.
     */
    public boolean equals(Object other) {
        if(other instanceof CleanInfo) {
            return StringsKt.equals(((CleanInfo)other).pkg,this.pkg,true);
        }

        return false;
    }

    /**
     * Lower-cases with Locale.ROOT so the hash agrees with the case-insensitive equals and does
     * not depend on the device locale.
     */
    public int hashCode() {
        return this.pkg.toLowerCase(java.util.Locale.ROOT).hashCode();
    }

    @NotNull
    public final String getDes() {
        return this.des;
    }

    @NotNull
    public final Drawable getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getPkg() {
        return this.pkg;
    }

    public final long getSize() {
        return this.size;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final boolean isFake() {
        return this.isFake;
    }

    public final void setDes( @NotNull String des) {
        Intrinsics.checkParameterIsNotNull(des, "<set-?>");
        this.des = des;
    }

    public final void setFake(boolean fake) {
        this.isFake = fake;
    }

    public final void setIcon( @NotNull Drawable icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setPath( @NotNull String path) {
        Intrinsics.checkParameterIsNotNull(path, "<set-?>");
        this.path = path;
    }

    public final void setPkg( @NotNull String pkg) {
        Intrinsics.checkParameterIsNotNull(pkg, "<set-?>");
        this.pkg = pkg;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setTitle( @NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setType( @NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}
