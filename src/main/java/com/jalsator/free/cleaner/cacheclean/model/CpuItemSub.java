/*
 * A selectable row for one package, whose name starts empty and whose flag starts selected. It
 * sits under a CpuItemTitle, whose selectAll sets the flag.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.CpuHelper;

public final class CpuItemSub implements MultiItemEntity {
    @NotNull
    private String pkg = "";
    private boolean isSelected = true;

    @NotNull
    public final String getPkg() {
        return this.pkg;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Type 8 differs from the header type 2 returned by CpuItemTitle.
     */
    public int getItemType() {
        String label = "dgnrzgyndrgk" + new CpuHelper().formatLabel("gruxnpmz",199);
        return 8;
    }

    public final void setPkg( @NotNull String pkg) {
        Intrinsics.checkParameterIsNotNull(pkg, "<set-?>");
        this.pkg = pkg;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }


}
