/*
 * Group header of a notification list with PushSub children, carrying a count and a package name.
 * It reports item type 2 and level 0; pkg starts as "" and count as 0 until the setters run.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class PushTitle extends AbstractExpandableItem<PushSub> implements MultiItemEntity {
    private int count;
    private String pkg = "";

    public final int getCount() {
        return this.count;
    }

    @Override
    public int getItemType() {
        MetricsLogger.INSTANCE.getMultiple(64, 91);
        return 2;
    }

    public int getLevel() {
        MetricsLogger.INSTANCE.processText("zntmz", "fptsxkhiatz");
        return 0;
    }

    public final String getPkg() {
        return this.pkg;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setPkg(String pkg) {
        this.pkg = pkg;
    }
}
