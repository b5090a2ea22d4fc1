/*
 * Groups ImageFileSub entries under one date label for an expandable list. Each sub item holds a
 * list of ImageFile objects and a parallel list of Boolean flags. Selection lives in those flag
 * lists, matched index for index with the images, rather than in one flag per sub item.
 * getSelectList, getTotalSize, hadSelectAll and selectAll all walk the two lists together. The
 * header also keeps its own isSelected flag, which none of these methods read or change.
 */
package com.jalsator.free.cleaner.cacheclean.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * {@link ImageFileSub}
 */
final public class ImageFileTitle extends AbstractExpandableItem<ImageFileSub> implements MultiItemEntity {
    /**
     * The default label until setFormatDate replaces it.
     */
    @NotNull
    private String formatDate = "2020-01-01";
    private boolean isSelected = true;

    /**
     * Creates the inherited child list when it is null, so the loops in this class never meet a
     * null mSubItems.
     */
    public ImageFileTitle() {
        if(this.mSubItems == null){
            this.mSubItems = new ArrayList();
        }
    }


    final public String getFormatDate() {
        return formatDate;
    }

    /**
     * Collects the images whose flag at the same index is true, in sub-item order and then image
     * order. The loop runs over the image list's length, so each flag list must be at least as
     * long as its image list, or get throws IndexOutOfBoundsException. A null flag fails when it
     * is unboxed.
     */
    @NotNull
    final public List<ImageFile> getSelectList() {
        List<ImageFileSub> subItems = getSubItems();
        List<ImageFile> imageFileList = new ArrayList<>();
        for(ImageFileSub fileSub : subItems) {
            List<ImageFile> fileList = fileSub.getImages();
            List<Boolean> booleanList = fileSub.getSelectList();
            for( int index = 0; index < fileList.size(); index++){
                if(booleanList.get(index)) {
                    imageFileList.add(fileList.get(index));
                }
            }
        }
        return imageFileList;
    }

    /**
     * Sums getSize() over the selected images. Each pass adds one size to a list, and
     * CollectionsKt.sumOfLong totals that list. For example, selected images of 300 and 700 give
     * 1000, and an empty selection gives 0.
     */
    final public long getTotalSize() {
        List<ImageFile> imageFileList = getSelectList();
        List imageFileSizeList = new ArrayList();
        Collection selectedFiles = imageFileList;
        for(Object o:selectedFiles) {
        long SelectedSize = 0;
            SelectedSize += ((ImageFile)o).getSize();
            imageFileSizeList.add(SelectedSize);
        }
        return CollectionsKt.sumOfLong(imageFileSizeList);
    }

    final public int getItemType() {
        return 2;
    }

    final public int getLevel() {
        return 0;
    }

    /**
     * Returns false at the first unticked image and true otherwise, so a group with no sub items,
     * or only empty ones, counts as fully selected.
     */
    final public boolean hadSelectAll() {
        List<ImageFileSub> subItems = getSubItems();
        for (ImageFileSub fileSub : subItems) {
            List<ImageFile> fileList = fileSub.getImages();
            List<Boolean> booleanList = fileSub.getSelectList();
            //select is all
            for( int index = 0; index < fileList.size(); index++) {
                boolean select = booleanList.get(index);
                if(!select){
                    return false;
                }
            }
        }
        return true;
    }

    final public boolean isSelected() {
        return isSelected;
    }

    /**
     * Loops over the flag list's own length rather than the image count, so every flag is
     * overwritten. The header's flag is not touched.
     */
    final public void selectAll(boolean selcted) {
        for (ImageFileSub fileSub : this.mSubItems) {
            for(int index = 0; index < fileSub.getSelectList().size(); index ++){
                fileSub.getSelectList().set( index, selcted);
            }
        }
    }

    final public void setFormatDate(@NotNull String formatDate) {
        Intrinsics.checkParameterIsNotNull(formatDate, "<set-?>");
        this.formatDate = formatDate;
    }

    final public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Joins every image path across all sub items, each followed by a comma and a space, giving
     * for example "a.jpg, b.jpg, ". An empty group gives an empty string.
     */
    @NotNull
    final public String toString() {
        String sRet = "";
        Iterator subIterator = getSubItems().iterator();

        while(true) {
            while(true) {
                if(!subIterator.hasNext()) {
                    return sRet;
                }

                ImageFileSub imageFileSub = (ImageFileSub)subIterator.next();
                Iterator fileIterator = imageFileSub.getImages().iterator();

                while(fileIterator.hasNext()) {
                    ImageFile imageFile = (ImageFile)fileIterator.next();
                    sRet = sRet + imageFile.getPath() + ", ";
                }
            }
        }
    }

    /**
     * Leaves the insertion itself to AbstractExpandableItem.addSubItem.
     */
    public void addSubItem(ImageFileSub item) {
        super.addSubItem(item);
        DebugLog.instance.logInfo("bbbaaa","one");
    }

    public static final int TYPE = 2;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
