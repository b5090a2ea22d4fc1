/*
 * Child row in the virus scan list, wrapping one AppInfo with selection and installed-APK flags
 * for an item-type-8 row. Rows start selected, and the group header sums APK sizes only over
 * selected rows.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.base.view.FormatUtils;
import com.trustlook.sdk.data.AppInfo;

public final class VirusItemSub implements MultiItemEntity {
    /**
     * Starts as an AppInfo with an empty package name, so getAppInfo returns an object, not null,
     * until setAppInfo is given one.
     */
    private AppInfo appInfo = new AppInfo("");
    private boolean isInstallApk;
    private boolean isSelected = true;

    public final AppInfo getAppInfo() {
        return this.appInfo;
    }

    @Override
    public int getItemType() {
        FormatUtils.instance.log("ludkhfpwavaxxtiy");
        return 8;
    }

    public final boolean isInstallApk() {
        return this.isInstallApk;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final void setInstallApk(boolean isInstallApk) {
        this.isInstallApk = isInstallApk;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
