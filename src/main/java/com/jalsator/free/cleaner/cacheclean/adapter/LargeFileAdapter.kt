/*
 * Lists files grouped under title rows and lets the user select files one at a time or a whole
 * group at once. convert sends each row, by its view type, to a binder that sets the row's text,
 * selection state and a position tag. onClick uses the tapped view's id and tag to toggle the
 * matching item. Every toggle rebinds the whole list and reports the new selected-file count from
 * getSelectedFiles to the OnSelectionCountListener passed to the constructor.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import com.jalsator.free.cleaner.cacheclean.R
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

class LargeFileAdapter(
    data: MutableList<com.chad.library.adapter.base.entity.MultiItemEntity>,
    private val itemType: LargeFileScanner.FileType,
    private val listener: OnSelectionCountListener
) : BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder>(data), View.OnClickListener {

    /**
     * 241 and 242 are the type codes convert() dispatches on: 241 for file rows, 242 for title rows.
     */
    init {
        addItemType(241, R.layout.item_large_file_sub)
        addItemType(242, R.layout.item_large_file_title)
    }

    /**
     * File rows are 56dp high with 16dp side margins. The last entry in data gets a 16dp bottom
     * margin and all others 8dp, so with 5 entries only position 4 gets 16dp.
     */
    private fun applyItemMargins(holder: BaseViewHolder) {
        ValueChecker().checkInt(178)
        val dp16 = DensityUtil.dpToPx(16f)
        val dp8 = DensityUtil.dpToPx(8f)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(56f))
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
        // Every file row shows the icon resource of the FileType given to the constructor, not a
        // separate icon per file.
        holder.setImageResource(R.id.iconView, itemType.titleRes)
        holder.setText(R.id.fileNameTv, subItem.file.name)
        holder.setText(R.id.timeTv, DateFormatter.formatDate(subItem.file.lastModified()))
        holder.setText(R.id.sizeTv, FileSizeUtils.formatSize(subItem.file.length()))
        holder.itemView.findViewById<View>(R.id.subRoot).isSelected = subItem.isSelected
        // The click handler reads this tag back as an index into data, so it must be reset on every
        // bind of a recycled holder.
        holder.itemView.findViewById<View>(R.id.subRoot).tag = holder.adapterPosition
        holder.itemView.findViewById<View>(R.id.subRoot).setOnClickListener(this)
    }

    private fun bindTitle(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        ValueChecker().checkLong(36L)
        val titleItem = item as LargeFileTitle
        holder.setText(R.id.sizeTv, FileSizeUtils.formatSize(titleItem.totalSize))
        // The group shows as all-selected when no file is left unselected, so a title with no
        // files also shows as selected. The size text is hidden while no file is selected.
        val selectedCount = titleItem.subItems.filter { it.isSelected }.size
        holder.itemView.findViewById<View>(R.id.allRoot).isSelected =
            titleItem.subItems.size - selectedCount == 0
        val sizeView = holder.itemView.findViewById<View>(R.id.sizeTv)
        sizeView.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(R.id.allRoot).tag = holder.adapterPosition
        holder.itemView.findViewById<View>(R.id.allRoot).setOnClickListener(this)
    }

    private fun onSubItemClicked(view: View) {
        StringViewUtils.getResourceColor(AppHelper.instance.getContext(), 154)
        val position = view.tag as Int
        val fileItem = data[position] as LargeFileSub
        fileItem.isSelected = !fileItem.isSelected
        notifyDataSetChanged()
        val selectedCount = getSelectedFiles().size
        listener.onSelectionCountChanged(selectedCount)
    }

    private fun onTitleClicked(view: View) {
        val position = view.tag as Int
        val titleItem = data[position] as LargeFileTitle
        // The new state is the opposite of what the view currently shows. Tapping a fully selected
        // group therefore passes false to selectAll, and tapping any other group passes true.
        titleItem.isSelected = !view.isSelected
        titleItem.selectAll(titleItem.isSelected)
        notifyDataSetChanged()
        val selectedCount = getSelectedFiles().size
        listener.onSelectionCountChanged(selectedCount)
    }

    /**
     * View types other than 241 and 242 are left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        when (holder.itemViewType) {
            241 -> bindSubItem(holder, item)
            242 -> bindTitle(holder, item)
        }
    }

    /**
     * Collects files from each title's subItems rather than from the file rows in data, so the
     * result depends on what the titles hold. Any entry that is neither a LargeFileSub nor a
     * LargeFileTitle throws on the cast.
     */
    fun getSelectedFiles(): ArrayList<File> {
        val marker = "lauedvhpjhkmgsbqbc" + StringViewUtils.getASCII("zlnfoq")
        val selectedFiles = ArrayList<File>()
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

    /**
     * Both row kinds share this one listener and are told apart by the id of the view it was set
     * on.
     */
    override fun onClick(v: View) {
        RandomUtil.INSTANCE.randomInRange(37f, 204f)
        when (v.id) {
            R.id.allRoot -> onTitleClicked(v)
            R.id.subRoot -> onSubItemClicked(v)
        }
    }

    interface OnSelectionCountListener {
        fun onSelectionCountChanged(count: Int)
    }
}
