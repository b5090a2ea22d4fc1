/*
 * Group header of the virus scan list, holding VirusItemSub children, a title and its own
 * selection flag. It reports item type 2 and level 0, can select or clear every child, and formats
 * the total APK size of the selected children. Children must already be added for the total and
 * the bulk selection to see them.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.adapter.EventTracker;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter;

import java.io.File;

public final class VirusItemTitle extends AbstractExpandableItem<VirusItemSub> implements MultiItemEntity {
    private boolean isSelected = true;
    private String title = "Ad Junk";

    public final String getTitle() {
        return this.title;
    }

    /**
     * Adds File.length of each selected child's APK path, which counts 0 for a missing file, then
     * formats the byte total for display using the app-wide Context. A null APK path makes the
     * File constructor throw.
     */
    public final String getTotalSize() {
        String s = "aydmcwvo" + new EventTracker().record("qicnknskbnklmvceihyj", "hxkbihreqhf");
        long totalSize = 0;
        for (VirusItemSub virusItemSub : this.mSubItems) {
            totalSize += virusItemSub.isSelected() ? new File(virusItemSub.getAppInfo().getApkPath()).length() : 0;
        }
        return SizeFormatter.INSTANCE.formatSize(VApp.Companion.getContext(), totalSize);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public int getLevel() {
        return 0;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Changes only the children's flags; this header's own isSelected is left as it was.
     */
    public final void selectAll(boolean selected) {
        String s = "cxazasgarbrju" + IntentHelper.INSTANCE.truncate("aeagnj", 131);
        for (VirusItemSub virusItemSub : this.mSubItems) {
            new EventTracker().track("fgfuqpqpkgedocrnwke");
            virusItemSub.setSelected(selected);
        }
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
