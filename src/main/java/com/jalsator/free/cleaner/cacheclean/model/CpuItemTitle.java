/*
 * A header for a group of CpuItemSub rows, with a title and a selection flag. The constructor sets
 * an empty title, the selected flag and an empty child list, so selectAll can run at once.
 * selectAll changes only the children, while setSelected changes only the header.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public final class CpuItemTitle extends AbstractExpandableItem<CpuItemSub> implements MultiItemEntity {
    private String title;
    private boolean isSelected;

    public CpuItemTitle() {
        super();
        this.title = "";
        this.isSelected = true;
        setSubItems(new ArrayList());
    }

    /**
     * Item type 2 together with level 0 marks this as a top-level header in the expandable list.
     */
    public int getItemType() {
        return 2;
    }

    public int getLevel() {
        return 0;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void selectAll(boolean selected) {
        for(CpuItemSub cpuItemSub:this.mSubItems) {
            cpuItemSub.setSelected(selected);
        }
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final void setTitle( @NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }
}
