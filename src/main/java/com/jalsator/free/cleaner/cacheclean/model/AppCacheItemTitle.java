/*
 * A header for a group of AppCacheItemSub rows, holding a byte total set by the caller and its own
 * selection flag. selectAll copies one flag to every child without touching the header's flag.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public final class AppCacheItemTitle extends AbstractExpandableItem<AppCacheItemSub> implements MultiItemEntity {
    /**
     * Set explicitly through setBytes and never recomputed from the children's byte counts.
     */
    private long bytes;

    public AppCacheItemTitle() {
        super();
        // Installs an empty child list up front, so selectAll never iterates a null list.
        setSubItems(new ArrayList<>());
    }

    public final long getBytes() {
        return this.bytes;
    }

    private boolean isSelected = true;

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void selectAll(boolean selected) {
        for(AppCacheItemSub appCacheItemSub :this.mSubItems) {
            appCacheItemSub.setSelected(selected);
        }
    }

    public final void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public int getItemType() {
        return 255;
    }

    public int getLevel() {
        return 0;
    }
}
