/*
 * A selectable row wrapping one CleanInfo. It starts selected and holds a default CleanInfo, so a
 * row has item data even before setCleanInfo is called.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.base.view.FormatUtils;

public final class CleanItemSub implements MultiItemEntity {
    private boolean isSelected = true;

    /**
     * Built eagerly, so creating a row also needs the VApp resources that the CleanInfo
     * constructor reads.
     */
    @NotNull
    private CleanInfo cleanInfo = new CleanInfo();

    public final CleanInfo getCleanInfo() {
        return this.cleanInfo;
    }

    /**
     * Rows use type 8, while the header CleanItemTitle uses 2.
     */
    public int getItemType() {
        String urlSafe = "esjskyz" + FormatUtils.instance.urlDecode("nejnngyxi","owczzdq");
        return 8;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setCleanInfo( @NotNull CleanInfo cleanInfo) {
        Intrinsics.checkParameterIsNotNull(cleanInfo, "<set-?>");
        this.cleanInfo = cleanInfo;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
