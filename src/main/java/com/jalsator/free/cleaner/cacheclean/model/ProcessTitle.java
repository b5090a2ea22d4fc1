/*
 * Header row of an expandable list of processes, with ProcessSub children, for the base-library
 * adapter. It reports item type 0 and level 0, and carries its own selected flag next to the
 * children's flags.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public final class ProcessTitle extends AbstractExpandableItem<ProcessSub> implements MultiItemEntity {
    private boolean isSelected = true;

    public ProcessTitle() {
        // Starting with an empty child list keeps selectAll from iterating over null.
        setSubItems(new ArrayList<>());
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Sets the flag on every child but leaves this header's own isSelected as it is; callers that
     * want both to match also call setSelected.
     */
    public final void selectAll(boolean selected) {
        for (ProcessSub processSub : this.mSubItems) {
            processSub.setSelected(selected);
        }
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
