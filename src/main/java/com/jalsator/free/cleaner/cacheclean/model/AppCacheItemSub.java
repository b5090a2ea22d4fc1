/*
 * One app's cache entry as a list row: package name, a byte count, the list of cache file paths
 * and a selection flag that starts true. The byte count is set by the caller and is never computed
 * from the file list. Both must be updated together to stay in step.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class AppCacheItemSub implements MultiItemEntity {
    private long bytes;

    @NotNull
    private List<String> cacheFiles = new ArrayList<>();

    @NotNull
    private String pkg = "";
    private boolean isSelected = true;

    public final long getBytes() {
        return this.bytes;
    }

    @NotNull
    public final List<String> getCacheFiles() {
        return this.cacheFiles;
    }

    @NotNull
    public final String getPkg() {
        return this.pkg;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setBytes(long bytes) {
        this.bytes = bytes;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getCacheFiles.
     */
    public final void setCacheFiles(@NotNull List<String> cacheFiles) {
        Intrinsics.checkParameterIsNotNull(cacheFiles, "<set-?>");
        this.cacheFiles = cacheFiles;
    }

    public final void setPkg( @NotNull String pkg) {
        Intrinsics.checkParameterIsNotNull(pkg, "<set-?>");
        this.pkg = pkg;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Type 240 differs from the header type 255 returned by AppCacheItemTitle.
     */
    public int getItemType() {
        return 240;
    }
}
