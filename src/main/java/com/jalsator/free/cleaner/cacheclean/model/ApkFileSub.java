/*
 * A list row for one APK file inside an expandable group, holding its path, its package name and a
 * selection flag that starts true. Two rows are equal when their paths match, and hashCode uses
 * only the path. Hash-based collections therefore treat rows with the same path as one row,
 * whatever their package or selection.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ApkFileSub implements MultiItemEntity {
    @NotNull
    private String path = "";

    @NotNull
    private String pkg = "";

    /**
     * Compares only the path, ignoring package and selection; a null or any object that is not an
     * ApkFileSub gives false.
     */
    public boolean equals(Object obj) {
        MetricsLogger.INSTANCE.log(226.0f, 142.0f);
        if (obj instanceof ApkFileSub) {
            MetricsLogger.INSTANCE.logMessage("zntmz", "fptsxkhiatz");
            return ((ApkFileSub)obj).path.equals(this.path);
        }

        return false;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getPkg() {
        return this.pkg;
    }

    /**
     * Hashes the path alone, the same single field that equals compares, so the two stay
     * consistent.
     */
    public int hashCode() {
        String randStr = "iutno" + StringViewUtils.INSTANCE.measureText(74, 167);
        return this.path.hashCode();
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setPath( @NotNull String path) {
        Intrinsics.checkParameterIsNotNull(path, "<set-?>");
        this.path = path;
    }

    public final void setPkg( @NotNull String pkg) {
        Intrinsics.checkParameterIsNotNull(pkg, "<set-?>");
        this.pkg = pkg;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Returns the same value as TYPE. The multi-item adapter library reads this value to choose
     * the row's view type.
     */
    public int getItemType() {

        return 241;
    }

    /**
     * New rows start selected, so ApkFileTitle.getTotalSize counts each new row until
     * setSelected(false) is called.
     */
    private boolean isSelected = true;

    public static final int TYPE = 241;

    @NotNull
    public static final ApkFileSub.Companion Companion = new ApkFileSub.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
