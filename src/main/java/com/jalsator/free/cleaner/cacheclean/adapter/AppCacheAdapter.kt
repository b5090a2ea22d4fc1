/*
 * Lists app caches as title rows that group one sub-row per app package, with selection toggled at
 * either level. convert picks a binder from the row's view type. Both binders compute sizes by
 * summing File.length over the cache file paths, and they store the row's position in the clicked
 * view's tag. onClick uses that tag as an index into getData(), flips isSelected on the model and
 * calls notifyDataSetChanged, so every row is rebound, including the group total. Selection lives
 * only in the model objects, no listener is told of changes, and callers read the result through
 * getSelectedSubItems.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.helper.ImageLoader
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils
import com.jalsator.free.cleaner.cacheclean.model.AppCacheItemSub
import com.jalsator.free.cleaner.cacheclean.model.AppCacheItemTitle
import java.io.File

class AppCacheAdapter(data: List<MultiItemEntity?>) :
    BaseMultiItemQuickAdapter<MultiItemEntity?, BaseViewHolder>(data), View.OnClickListener {
    /**
     * These must match each entity's itemType, because convert skips a row of any other type.
     */
    private val viewTypeTitle = 0xFF
    private val viewTypeSub = 0xF0

    init {
        this.addItemType(viewTypeTitle, R.layout.item_file_app_title)
        this.addItemType(viewTypeSub, R.layout.item_file_app_sub)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val itemType = helper.itemViewType

        when (itemType) {
            viewTypeSub -> bindSubItem(helper, item)
            viewTypeTitle -> bindTitleItem(helper, item)
        }
    }

    private fun bindTitleItem(helper: BaseViewHolder, item: MultiItemEntity?) {
        val title = item as AppCacheItemTitle

        // 设置布局参数
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(36f)
        ).apply {
            topMargin = DensityUtil.dpToPx(8f)
        }
        helper.itemView.layoutParams = layoutParams

        // 更新文件大小
        val totalSize = title.subItems.filter { it.isSelected }.sumOf { sub -> sub.cacheFiles.map { File(it).length() }.sum() }
        // Only selected apps count toward the total. For example, one selected app with files of
        // 100 and 200 bytes and another with 50 give 350, and unselected apps add nothing. With
        // none selected, a formatted zero is still shown.
        helper.setText(R.id.fileSize, FileSizeUtils.formatSize(totalSize))

        // 更新选中状态
        val allSelected = title.subItems.all { it.isSelected }
        // all returns true for an empty list, so a title with no apps shows as selected, while one
        // unselected app makes the whole row show unselected.
        helper.itemView.findViewById<View>(R.id.root).isSelected = allSelected

        // 设置点击事件
        helper.itemView.findViewById<View>(R.id.root).apply {
            // toggleTitleSelection reads this position back as a direct index into getData(), so
            // it must line up with the entity's index there.
            tag = helper.layoutPosition
            setOnClickListener(this@AppCacheAdapter)
        }
    }

    private fun bindSubItem(helper: BaseViewHolder, item: MultiItemEntity?) {
        applyItemMargins(helper)

        val subItem = item as AppCacheItemSub
        val pkg = subItem.pkg

        // 设置应用图标
        val iv = helper.getView<ImageView>(R.id.logoView)
        ImageLoader.loadDrawable(iv, PackageUtils.getAppIcon(pkg))

        // 设置应用名称
        helper.setText(R.id.deviceLabel, PackageUtils.getAppLabel(pkg))

        // 设置缓存大小
        val totalSize = subItem.cacheFiles.map { File(it).length() }.sum()
        // File.length returns 0 for a missing path, so cache files that are already gone add
        // nothing to the total.
        helper.setText(R.id.fileSize, FileSizeUtils.formatSize(totalSize))

        // 更新选中状态
        helper.itemView.findViewById<View>(R.id.switchBtn).isSelected = subItem.isSelected

        // 设置点击事件
        helper.itemView.findViewById<View>(R.id.subRoot).apply {
            tag = helper.layoutPosition
            setOnClickListener(this@AppCacheAdapter)
        }
    }

    private fun applyItemMargins(helper: BaseViewHolder) {
        val itemParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(40f)
        )

        // Rows are 40 dp high with 16 dp side margins. Only the final row in the whole list gets a
        // 16 dp bottom margin and every other row gets 8 dp.
        if (helper.layoutPosition == itemCount - 1) {
            itemParams.setMargins(DensityUtil.dpToPx(16f), 0, DensityUtil.dpToPx(16f), DensityUtil.dpToPx(16f))
        } else {
            itemParams.setMargins(DensityUtil.dpToPx(16f), 0, DensityUtil.dpToPx(16f), DensityUtil.dpToPx(8f))
        }

        helper.itemView.layoutParams = itemParams
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.subRoot -> toggleSubSelection(v)
            R.id.root -> toggleTitleSelection(v)
        }
    }

    private fun toggleSubSelection(view: View) {
        val position = view.tag as Int
        val item: MultiItemEntity? = getData()[position]

        val subItem = item as AppCacheItemSub
        subItem.isSelected = !subItem.isSelected
        // Rebinding every row also refreshes the parent title's size and its all-selected look.
        notifyDataSetChanged()
    }

    private fun toggleTitleSelection(view: View) {
        val position = view.tag as Int
        val item: MultiItemEntity? = getData()[position]

        val titleItem = item as AppCacheItemTitle
        // The new state inverts the displayed state, so a partly selected group becomes fully
        // selected on the first click and is cleared on the second.
        titleItem.isSelected = !view.isSelected
        titleItem.selectAll(titleItem.isSelected)
        notifyDataSetChanged()
    }

    fun getSelectedSubItems(): ArrayList<AppCacheItemSub> {
        val selectedItems = ArrayList<AppCacheItemSub>()

        getData().forEach { item ->
            if (item is AppCacheItemSub) {
                // return@forEach skips just this entry, like continue. Sub rows are skipped
                // because their titles already list them, so each selected app is added once.
                return@forEach
            }

            (item as AppCacheItemTitle).let { temp ->
                temp.subItems.forEach { subItem ->
                    if (subItem.isSelected) {
                        selectedItems.add(subItem)
                    }
                }
            }
        }

        return selectedItems
    }
}
