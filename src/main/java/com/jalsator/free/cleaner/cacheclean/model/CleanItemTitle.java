/*
 * A header for a group of CleanItemSub rows, with a title and its own selection flag. getTotalSize
 * adds the stored sizes of the selected rows and formats the result. selectAll sets every row's
 * flag without changing the header's flag.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter;
import com.jalsator.free.cleaner.cacheclean.system.CacheUtils;

public final class CleanItemTitle extends AbstractExpandableItem<CleanItemSub> implements MultiItemEntity {
    private boolean isSelected = true;

    @NotNull
    private String title = "Ad Junk";

    public int getItemType() {
        String text = "bnvnguqlz" + new CacheUtils().formatSizeMb(153L);
        return 2;
    }

    public int getLevel() {
        SleepHelper.INSTANCE.sleep(217L);
        return 0;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Reads stored CleanInfo sizes and never touches the disk. For example, selected rows of 500
     * and 1500 bytes plus an unselected 4000 give 2000. Nothing in this class creates mSubItems,
     * so the child list must already exist, through setSubItems or addSubItem, before this runs.
     */
    @NotNull
    public final String getTotalSize() {
        long totalSize = 0;
        for (CleanItemSub fileSub : this.mSubItems) {
            totalSize += (fileSub.isSelected()?fileSub.getCleanInfo().getSize():0);
        }
        return SizeFormatter.INSTANCE.formatSize(VApp.Companion.getInstance(), totalSize);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Iterates mSubItems directly, so it has the same need for an existing child list.
     */
    public final void selectAll(boolean selected) {
        for (CleanItemSub fileSub : this.mSubItems) {
            fileSub.setSelected(selected);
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
