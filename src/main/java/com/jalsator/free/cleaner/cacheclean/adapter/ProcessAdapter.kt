/*
 * Lists apps under section titles, with a selectable switch for each app and a title that selects
 * or clears its whole section. convert binds title rows (view type 0) and app rows (view type 1),
 * and each stores its adapter position as a tag on a clickable root. onClick uses the view id to
 * toggle the item at that position and then rebinds all rows. getSelectedPackages gathers the
 * chosen package names through the titles. Toggles report nothing to any listener.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils
import com.jalsator.free.cleaner.cacheclean.model.ProcessSub
import com.jalsator.free.cleaner.cacheclean.model.ProcessTitle
import com.trustlook.sdk.R

class ProcessAdapter(data: MutableList<com.chad.library.adapter.base.entity.MultiItemEntity>) :
    BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder>(data), View.OnClickListener {

    private var titleViewType = 0
    private val subViewType = 1

    init {
        addItemType(titleViewType, R.layout.item_process_title)
        addItemType(subViewType, R.layout.item_process_sub)
    }

    /**
     * This is the reverse of the large-file list: the last row gets an 8dp bottom margin and every
     * other row 16dp. The check uses itemCount rather than data.size.
     */
    private fun applySubItemLayout(holder: BaseViewHolder) {
        val dp16 = DensityUtil.dpToPx(16f)
        val dp8 = DensityUtil.dpToPx(8f)
        // Both sizes start as MATCH_PARENT and only the height is then replaced with 48dp, so rows
        // keep their full width.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.height = DensityUtil.dpToPx(48f)
        if (holder.adapterPosition == itemCount - 1) {
            params.setMargins(dp16, 0, dp16, dp8)
        } else {
            params.setMargins(dp16, 0, dp16, dp16)
        }
        holder.itemView.layoutParams = params
    }

    /**
     * Title rows are 40dp high with no side margins, and only the title at position 0 gets a 4dp
     * top margin.
     */
    private fun applyTitleLayout(holder: BaseViewHolder) {
        val dp4 = DensityUtil.dpToPx(4f)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.height = DensityUtil.dpToPx(40f)
        if (holder.adapterPosition == 0) {
            params.setMargins(0, dp4, 0, 0)
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = params
    }

    private fun bindSubItem(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        applySubItemLayout(holder)
        val processItem = item as ProcessSub
        val packageName = processItem.pkg
        holder.setImageDrawable(R.id.icon, PackageUtils.getAppIcon(packageName))
        holder.setText(R.id.name, PackageUtils.getAppLabel(packageName))
        // The switch only mirrors the item's flag. Taps are handled on subRoot, not on the switch.
        holder.itemView.findViewById<View>(R.id.subSwitch).isSelected = processItem.isSelected
        holder.itemView.findViewById<View>(R.id.subRoot).tag = holder.adapterPosition
        holder.itemView.findViewById<View>(R.id.subRoot).setOnClickListener(this)
    }

    private fun bindTitle(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        applyTitleLayout(holder)
        val titleItem = item as ProcessTitle
        // The text is chosen by position, not by the item: the title at position 0 reads Running
        // apps, and any title below the top gets the second text.
        if (holder.adapterPosition == 0) {
            holder.setText(R.id.titleTv, "Running apps")
        } else {
            holder.setText(R.id.titleTv, "Recommend keep awake")
        }
        // The title's root view is selected when no app is left unselected
        holder.itemView.findViewById<View>(R.id.titleRoot).isSelected =
            titleItem.subItems.filter { !it.isSelected }.size == 0
        holder.itemView.findViewById<View>(R.id.titleRoot).tag = holder.adapterPosition
        holder.itemView.findViewById<View>(R.id.titleRoot).setOnClickListener(this)
    }

    private fun onSubItemClicked(v: View) {
        val position = v.tag as Int
        val processItem = data[position] as ProcessSub
        processItem.isSelected = !processItem.isSelected
        notifyDataSetChanged()
    }

    private fun onTitleClicked(v: View) {
        val position = v.tag as Int
        val titleItem = data[position] as ProcessTitle
        // The new state inverts what the title view shows, so a fully selected section passes
        // false to selectAll and any other section passes true.
        titleItem.isSelected = !v.isSelected
        titleItem.selectAll(titleItem.isSelected)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity?) {
        val type = holder.itemViewType
        if (type == titleViewType) {
            bindTitle(holder, item)
        } else if (type == subViewType) {
            bindSubItem(holder, item)
        }
    }

    /**
     * Only title entries are read. Each title's selected subItems supply the package names and the
     * sub rows in data are skipped, so a sub row is counted only through a title's subItems.
     */
    fun getSelectedPackages(): ArrayList<String> {
        val selected = ArrayList<String>()
        for (item in data) {
            if (item is ProcessSub) {
                continue
            }
            for (subItem in (item as ProcessTitle).subItems) {
                if (subItem.isSelected) {
                    selected.add(subItem.pkg)
                }
            }
        }
        return selected
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleRoot -> onTitleClicked(v)
            R.id.subRoot -> onSubItemClicked(v)
        }
    }
}
