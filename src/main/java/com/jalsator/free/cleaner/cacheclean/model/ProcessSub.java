/*
 * A selectable row naming one package; the name starts empty and the flag starts selected.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

final public class ProcessSub implements MultiItemEntity {
    @NotNull
    private String pkg = "";
    private boolean isSelected = true;


    @NotNull
    final public String getPkg() {
        return pkg;
    }

    final public boolean isSelected() {
        return isSelected;
    }

    final public void setPkg(@NotNull String pkgString) {
        Intrinsics.checkParameterIsNotNull(pkgString, "<set-?>");
        pkg = pkgString;
    }

    final public void setSelected(boolean select) {
        isSelected = select;
    }


    /**
     * Type 1 differs from every other row and header type in this package.
     */
    final public int getItemType() {
        return 1;
    }
}
