/*
 * A header for a group of LargeFileSub rows, with its own selection flag. The constructor
 * guarantees that a child list exists. getTotalSize reads the current length on disk of each
 * selected child's file and returns the raw byte count. selectAll pushes one flag down to every
 * child.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.helper.StringUtils;
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory;

import java.util.ArrayList;

public final class LargeFileTitle extends AbstractExpandableItem<LargeFileSub> implements MultiItemEntity {
    private boolean isSelected = true;

    /**
     * Creates the inherited child list when it is null, so getTotalSize and selectAll never
     * iterate null.
     */
    public LargeFileTitle() {
        if(this.mSubItems == null) {
            this.mSubItems = new ArrayList();
        }
    }

    public int getItemType() {
        String htmlResult = "favdqtmdhzdyj" + StringUtils.INSTANCE.toHalfWidth("ftosuumzxbopzabotac");
        return 242;
    }

    public int getLevel() {
        String pkg = "lcvajwqyipgheaxh" + new IntentFactory().describeRange(61,31);
        return 0;
    }

    /**
     * Returns bytes without formatting, unlike the APK header. Each call reads File.length(), so a
     * file that no longer exists adds 0. For example, selected files of 2 MB and 5 MB plus an
     * unselected 10 MB give 7340032 bytes.
     */
    public final long getTotalSize() {
        long totalSize = 0;
        for(LargeFileSub largeFileSub:this.mSubItems) {
            totalSize += (largeFileSub.isSelected()?largeFileSub.getFile().length() :0);
        }
        return totalSize;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Leaves the header's own isSelected unchanged; it is set separately through setSelected.
     */
    public final void selectAll(boolean selected) {
        MetricsLogger.INSTANCE.log(226.0f, 142.0f);
        for(LargeFileSub largeFileSub:this.mSubItems) {
            IntentFactory intentFactory = new IntentFactory();
            intentFactory.dialIntent("yyycgrc");
            largeFileSub.setSelected(selected);
        }
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public static final int TYPE = 242;

    @NotNull
    public static final LargeFileTitle.Companion Companion = new LargeFileTitle.Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
