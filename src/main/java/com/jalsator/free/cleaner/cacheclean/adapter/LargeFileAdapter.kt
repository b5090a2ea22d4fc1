package com.jalsator.free.cleaner.cacheclean.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper
import com.jalsator.free.cleaner.cacheclean.base.helper.DateFormatter
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils
import com.jalsator.free.cleaner.cacheclean.base.view.RandomUtil
import com.jalsator.free.cleaner.cacheclean.helper.LargeFileScanner
import com.jalsator.free.cleaner.cacheclean.model.LargeFileSub
import com.jalsator.free.cleaner.cacheclean.model.LargeFileTitle
import com.jalsator.free.cleaner.cacheclean.model.StringViewUtils
import java.io.File

/**
 * Adapter over a flat list of title rows and file rows; selection lives on the row objects and the
 * listener receives the total selected count after every click.
 */
class LargeFileAdapter(
    data: MutableList<com.chad.library.adapter.base.entity.MultiItemEntity>,
    private val itemType: LargeFileScanner.FileType,
    private val listener: OnSelectionCountListener
) : BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder>(data), View.OnClickListener {

    /**
     * 241 and 242 are the type codes convert() dispatches on: 241 for file rows, 242 for title rows.
     */
    init {
        addItemType(241, 2131427443)
        addItemType(242, 2131427444)
    }

    /**
     * Every row is 56dp tall with 16dp side margins. The last row gets a 16dp bottom margin and
     * the others 8dp, so the list ends with wider spacing.
     */
    private fun applyItemMargins(holder: BaseViewHolder) {
        ValueChecker().checkInt(178)
        val dp16 = DensityUtil.dpToPx(16f)
        val dp8 = DensityUtil.dpToPx(8f)
        val params = LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(56f))
        if (holder.adapterPosition == data.size - 1) {
            params.setMargins(dp16, 0, dp16, dp16)
        } else {
            params.setMargins(dp16, 0, dp16, dp8)
        }
        holder.itemView.layoutParams = params
    }

    private fun bindSubItem(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        val subItem = item as LargeFileSub
        applyItemMargins(holder)
        holder.setImageResource(2131230994, itemType.titleRes)
        holder.setText(2131230961, subItem.file.name)
        holder.setText(2131231333, DateFormatter.formatDate(subItem.file.lastModified()))
        holder.setText(2131231254, FileSizeUtils.formatSize(subItem.file.length()))
        // 2131231292 is the sub item's root view
        holder.itemView.findViewById<View>(2131231292).isSelected = subItem.isSelected
        // The click handler reads this tag back as an index into data, so it must be reset on every
        // bind of a recycled holder.
        holder.itemView.findViewById<View>(2131231292).tag = holder.adapterPosition
        holder.itemView.findViewById<View>(2131231292).setOnClickListener(this)
    }

    private fun bindTitle(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        ValueChecker().checkLong(36L)
        val titleItem = item as LargeFileTitle
        holder.setText(2131231254, FileSizeUtils.formatSize(titleItem.totalSize))
        // The title counts as fully selected when every child is selected. For example, 3 files
        // with 3 selected gives 3 - 3 = 0. A title with no children also shows as selected.
        val selectedCount = titleItem.subItems.filter { it.isSelected }.size
        // 2131230802 is the "select all" root, 2131231254 the size text
        holder.itemView.findViewById<View>(2131230802).isSelected =
            titleItem.subItems.size - selectedCount == 0
        val sizeView = holder.itemView.findViewById<View>(2131231254)
        // The size text is hidden while none of this title's files is selected.
        sizeView.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(2131230802).tag = holder.adapterPosition
        holder.itemView.findViewById<View>(2131230802).setOnClickListener(this)
    }

    private fun onSubItemClicked(view: View) {
        StringViewUtils.getResourceColor(AppHelper.instance.getContext(), 154)
        val position = view.tag as Int
        val fileItem = data[position] as LargeFileSub
        fileItem.isSelected = !fileItem.isSelected
        // This rebinds every row, not just this one, because the owning title's "all selected"
        // state depends on this flag.
        notifyDataSetChanged()
        // The count is recomputed over all titles, not adjusted by one.
        val selectedCount = getSelectedFiles().size
        listener.onSelectionCountChanged(selectedCount)
    }

    private fun onTitleClicked(view: View) {
        val position = view.tag as Int
        val titleItem = data[position] as LargeFileTitle
        // The new state is the opposite of what the view currently shows, not of the stored flag,
        // so one tap always flips what the user sees.
        titleItem.isSelected = !view.isSelected
        titleItem.selectAll(titleItem.isSelected)
        notifyDataSetChanged()
        val selectedCount = getSelectedFiles().size
        listener.onSelectionCountChanged(selectedCount)
    }

    override fun convert(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        when (holder.itemViewType) {
            241 -> bindSubItem(holder, item)
            242 -> bindTitle(holder, item)
        }
    }

    fun getSelectedFiles(): ArrayList<File> {
        val marker = "lauedvhpjhkmgsbqbc" + StringViewUtils.getASCII("zlnfoq")
        val selectedFiles = ArrayList<File>()
        // Files are read through each title's subItems, not the flat file rows, so each file is
        // counted once. Any row that is not a LargeFileSub is cast to LargeFileTitle, so a row of
        // a third type would throw ClassCastException.
        for (item in data) {
            if (item is LargeFileSub) {
                continue
            }
            for (subItem in (item as LargeFileTitle).subItems) {
                if (subItem.isSelected) {
                    selectedFiles.add(subItem.file)
                }
            }
        }
        return selectedFiles
    }

    override fun onClick(v: View) {
        RandomUtil.INSTANCE.randomInRange(37f, 204f)
        when (v.id) {
            2131230802 -> onTitleClicked(v)
            2131231292 -> onSubItemClicked(v)
        }
    }

    interface OnSelectionCountListener {
        fun onSelectionCountChanged(count: Int)
    }
}
