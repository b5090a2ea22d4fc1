/*
 * Child row of a notification list: holds one NotificationInfo and reports item type 8 to the
 * multi-type adapter. The info starts as null until setInfo is called.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.TextDecoder;

public final class PushSub implements MultiItemEntity {
    private NotificationInfo info;

    public final NotificationInfo getInfo() {
        return this.info;
    }

    @Override
    public int getItemType() {
        String s = "fqaiffrd" + TextDecoder.INSTANCE.record("ugtuelzgsurooqkksjd");
        return 8;
    }

    public final void setInfo(NotificationInfo info) {
        this.info = info;
    }
}
