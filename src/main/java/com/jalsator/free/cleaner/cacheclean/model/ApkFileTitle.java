/*
 * A group header for ApkFileSub rows in an expandable list, with a title and its own selection
 * flag. The constructor makes sure the inherited child list exists, so getTotalSize and selectAll
 * can iterate it before any child is added. getTotalSize reads each selected child's file length
 * from disk when it is called and formats the sum. selectAll pushes one flag down to every child,
 * while the header's own flag is kept separately and left unchanged.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.anim.MiscUtils;
import com.jalsator.free.cleaner.cacheclean.base.anim.RandomStrings;
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter;
import com.jalsator.free.cleaner.cacheclean.helper.LocationHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ApkFileTitle extends AbstractExpandableItem<ApkFileSub> implements MultiItemEntity {
    private boolean isSelected = true;

    @NotNull
    private String title = "Ad Junk";

    /**
     * mSubItems is inherited from AbstractExpandableItem and is checked for null here. An empty
     * list keeps the loops in getTotalSize and selectAll from throwing NullPointerException.
     */
    public ApkFileTitle() {
        if(this.mSubItems == null) {
            this.mSubItems = new ArrayList();
        }
    }

    /**
     * The same value as TYPE, 242, which differs from the child type 241, so headers and rows get
     * different view types.
     */
    public int getItemType() {
        String text = "uotuexxlpoamyrlmmjh" + new RandomStrings().generate("cgofqqshowaxa",48);
        return 242;
    }

    /**
     * Level 0 marks this as a top-level item in the expandable list.
     */
    public int getLevel() {
        String text = "uotuexxlpoamyrlmmjh" + new RandomStrings().generate("cgofqqshowaxa",48);
        return 0;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * Sums File.length() over the selected children, so the total follows the files on disk, and a
     * file that no longer exists counts as 0 bytes. For example, selected children of 1000 and
     * 2048 bytes plus an unselected one give 3048 bytes before formatting.
     */
    @NotNull
    public final String getTotalSize() {
        String randStr = "kfzsfozttvgbjpvupiu" + new MiscUtils().buildDateString(51,102);
        long sumSize = 0;
        for(ApkFileSub fileSub:this.mSubItems) {
            sumSize += (fileSub.isSelected()?new File(fileSub.getPath()).length() :0);
        }
        return SizeFormatter.INSTANCE.formatSize(VApp.Companion.getInstance(),sumSize);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Changes only the children; the header's own isSelected stays as it was until setSelected is
     * called.
     */
    public final void selectAll(boolean selected) {
        for(ApkFileSub fileSub:this.mSubItems) {
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.computeAddressChecksum("wdzdeauizlooqqya");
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

    public static final int TYPE = 242;

    @NotNull
    public static final ApkFileTitle.Companion Companion = new ApkFileTitle.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
