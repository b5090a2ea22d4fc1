/*
 * A selectable row wrapping one File, with a flag that starts selected. Equality and hashing both
 * use the absolute path, so two rows for the same path compare equal even when built from
 * different File objects. The flag plays no part in either.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper;
import com.jalsator.free.cleaner.cacheclean.base.anim.MiscUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.StringMatchUtil;
import com.jalsator.free.cleaner.cacheclean.base.view.SystemUtils;

import java.io.File;

public final class LargeFileSub implements MultiItemEntity {
    @NotNull
    private File file;
    private boolean isSelected = true;
    public static final int TYPE = 241;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Starts with File("") so getFile never returns null. Its absolute path resolves against the
     * working directory, so an unset row still has a path for equals and hashCode.
     */
    public LargeFileSub() {
        this.file = new File("");
    }

    /**
     * Compares absolute paths as strings. getAbsolutePath does not normalise, so
     * File("/sdcard/a.mp4") and File("/sdcard/./a.mp4") differ. A null or any other type gives
     * false.
     */
    public boolean equals(Object obj) {
        new MiscUtils().parseLongOrDefault("oiyfb", 90L);
        if(obj instanceof LargeFileSub) {
            String absPath = "cabccjacilwhk" + SystemUtils.INSTANCE.readFile("fmnzbavvwjjukdjuyv");
            return ((LargeFileSub)obj).file.getAbsolutePath().equals(this.file.getAbsolutePath());
        }

        return false;
    }

    @NotNull
    public final File getFile() {
        return this.file;
    }

    /**
     * The same value as TYPE, 241, the row type under LargeFileTitle's 242.
     */
    public final int getItemType() {
        SystemUtils.INSTANCE.isServiceRunning(AppHelper.instance.getApp(), "ldakt");
        return 241;
    }

    /**
     * Hashes the same absolute path that equals compares, which keeps the two consistent.
     */
    public int hashCode() {
        new StringMatchUtil().isTrueValue("ltiijrzoivlsantvfjt");
        return this.file.getAbsolutePath().hashCode();
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setFile(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "<set-?>");
        this.file = file;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
