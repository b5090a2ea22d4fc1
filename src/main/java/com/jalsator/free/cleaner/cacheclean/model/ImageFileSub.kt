/*
 * A row of up to four images for a multi-type list, with a selection flag in the slot matching
 * each image and an optional link to a parent ImageFileTitle. getItemType tells the adapter
 * whether this is an image row or a bottom row, and isLastRow finds its place among the parent's
 * subItems.
 */
package com.jalsator.free.cleaner.cacheclean.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ImageFileSub constructor(val id:Long)  : MultiItemEntity {
    var images:MutableList<ImageFile> = mutableListOf();
    /**
     * There are four slots, one per image position; addPath writes each flag at its image's index,
     * which caps the row at four images.
     */
    var selectList:MutableList<Boolean> = mutableListOf(false,false,false,false);
    var parent:ImageFileTitle? = null
    var isImage = true

    fun addPath(imageFile: ImageFile, isSelect:Boolean = false) {
        images.add(imageFile);
        // indexOf uses ImageFile's case-insensitive path equality, so re-adding a path that is
        // already present writes the flag into the earlier entry's slot.
        val index = images.indexOf(imageFile);
        selectList[index] = isSelect;
    }
    fun attachParent(parentTile:ImageFileTitle){
        parent = parentTile
    }

    fun canAdd(): Boolean {
        // Returns true while three or fewer images are held, so a fourth can still be added; at
        // four it returns false.
        return images.size <= 3;
    }

    override fun getItemType(): Int {
        if(isImage){
            return ImageFileSub.TYPE_IMAGE;
        }else{
            return ImageFileSub.TYPE_BOTTOM;
        }
    }

    val isLastRow: Boolean get() {
        var parentTmp = parent;
        if(parentTmp == null){
            return false
        }else{
            // This compares against the second-to-last entry of the parent's subItems, so the
            // parent must hold at least two entries.
            return (parentTmp.subItems[parentTmp.subItems.size - 2] as ImageFileSub).id == id
        }
    }


    companion object {
        const val TYPE_IMAGE = 0;
        const val TYPE_BOTTOM = 1;
    }
}
