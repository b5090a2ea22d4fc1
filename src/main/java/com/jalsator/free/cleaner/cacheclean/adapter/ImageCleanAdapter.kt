/*
 * Shows images grouped under date titles. The list mixes three row kinds: rows of up to four
 * thumbnails (type 0), spacer rows (type 1) and title rows (type 2). Binding writes the adapter
 * position into the tag of each clickable view and registers this adapter as its click listener;
 * `onClick` then uses the view id to expand or collapse a group, select a whole group, or toggle a
 * single thumbnail slot. Each `ImageFileSub` keeps one flag per slot in `selectList`, and each
 * `ImageFileTitle` provides `hadSelectAll`, `selectAll` and its own `selectList`, which
 * `getSelectedImages` reads.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalsator.free.cleaner.cacheclean.AppHelper
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.helper.ImageLoader
import com.jalsator.free.cleaner.cacheclean.base.support.StringConverter
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils
import com.jalsator.free.cleaner.cacheclean.model.ImageFile
import com.jalsator.free.cleaner.cacheclean.model.ImageFileSub
import com.jalsator.free.cleaner.cacheclean.model.ImageFileTitle
import com.jalsator.free.cleaner.cacheclean.model.IntentHelper
import com.jalsator.free.cleaner.cacheclean.model.StringReplacer
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory

/**
 * 图像清理页面列表项的RecyclerView适配器
 * 
 * 功能特性：
 * - 支持多层级列表（可展开标题 + 以网格显示的图像行）
 * - 将图像组织在带有日期的标题下
 * - 每个图像支持单个选择，具有可视选择指示器
 * - 支持按组选择所有图像
 * - 提供适当的间距和多个区域的布局
 */
class ImageCleanAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), View.OnClickListener {
    /**
     * 为多类型适配器注册列表项类型和布局
     * 定义三个列表项类型：图像行、间距和标题
     */
    init {
        // 类型0：图像行（每个子项4个图像）
        addItemType(0, R.layout.w_clean_item_ext_image)

        // 类型1：项目间的间距/分隔符布局
        addItemType(1, R.layout.w_clean_item_ext_space)
        
        // 类型2：带有日期和展开指示器的可展开标题
        addItemType(2, R.layout.w_clean_item_ext_title)
    }

    /**
     * Replaces the row's layout params on every bind, so a recycled view always gets the right
     * height: 68dp for a group's last row and 76dp otherwise. Both cases use 16dp side margins.
     */
    private fun updateSubItemLayout(subItem: ImageFileSub, helper: BaseViewHolder) {
        val const="cokrdz"+StringReplacer().getReplaceAll("bgovlkmsghqgy","giwccqsju","wvghrkzli")
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )

        val margin16 = DensityUtil.dpToPx(16f)
        val heightByPx = DensityUtil.dpToPx(68f)
        val height76 = DensityUtil.dpToPx(76f)

        if (subItem.isLastRow) {
            layoutParams.height = heightByPx
            layoutParams.setMargins(margin16, 0, margin16, 0)
        } else {
            layoutParams.height = height76
            layoutParams.setMargins(margin16, 0, margin16, 0)
        }

        helper.itemView.layoutParams = layoutParams
    }

    private fun applyItemSpacing(helper: BaseViewHolder, item: MultiItemEntity?) {
        val spaceHeightPx = DensityUtil.dpToPx(16f)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeightPx)

        // Only the final row of the whole list gets a 16dp bottom margin. For example, with 10
        // items, only position 9 gets it.
        if (helper.adapterPosition == itemCount - 1) {
            layoutParams.setMargins(
                spaceHeightPx,
                0,
                spaceHeightPx,
                spaceHeightPx
            )
        } else {
            layoutParams.setMargins(spaceHeightPx, 0, spaceHeightPx, 0)
        }

        helper.itemView.layoutParams = layoutParams
    }
    private fun convertSubItem(helper: BaseViewHolder, item: MultiItemEntity?){
        val const="cxazasgarbrju"+IntentHelper.truncate("aeagnj",131)
        val subItem = item as ImageFileSub
        updateSubItemLayout(subItem,helper)
        // Logs the row's image paths as one comma-joined string.
        DebugLog.AppLogger.logInfo("abccc",subItem.images.joinToString(transform = {"${it.path}, " }))
        val images = listOf(
            helper.itemView.findViewById<ImageView>(R.id.imageView1),
            helper.itemView.findViewById<ImageView>(R.id.imageView2),
            helper.itemView.findViewById<ImageView>(R.id.imageView3),
            helper.itemView.findViewById<ImageView>(R.id.imageView4)
        )
        val selectBoxes = listOf(
            helper.itemView.findViewById<View>(R.id.subRoot1),
            helper.itemView.findViewById<View>(R.id.subRoot2),
            helper.itemView.findViewById<View>(R.id.subRoot3),
            helper.itemView.findViewById<View>(R.id.subRoot4)
        )
        val checkBoxes = listOf(
            helper.itemView.findViewById<View>(R.id.selectRoot1),
            helper.itemView.findViewById<View>(R.id.selectRoot2),
            helper.itemView.findViewById<View>(R.id.selectRoot3),
            helper.itemView.findViewById<View>(R.id.selectRoot4)
        )
        // All four slots start transparent and are given a click listener and this row's position;
        // lines below make visible only the slots that hold an image.
        selectBoxes.forEach {
            it.alpha = 0f
            it.tag = helper.adapterPosition
            it.setOnClickListener(this)
        }
        // 设置复选框选择状态
        checkBoxes.forEach {
            // `indexOf` gives 0 to 3 because the four views are distinct, so `selectList` must
            // hold at least four flags.
            val checkBoxPos = checkBoxes.indexOf(it)
            if (subItem.selectList[checkBoxPos]){
                it.visibility = View.VISIBLE
            }else {
                it.visibility = View.GONE
            }
        }
        // 为每个图像显示图片
        for ((idx, image) in subItem.images.withIndex()) {
            selectBoxes[idx].alpha = 1f
            ImageLoader.loadImageWithAppContext(images[idx],image.path)
        }
    }
    
    /**
     * 转换标题（组）项的视图持有者
     * 显示日期标题、展开状态、总大小和全选复选框
     * @param helper RecyclerView视图持有者
     * @param item 要显示的列表项数据
     */
    private fun convertTitle(helper: BaseViewHolder, item: MultiItemEntity?) {
        IntentHelper.getDialIntent("ohlsel")
        val titleItem = item as ImageFileTitle

        val imgExpand = helper.itemView.findViewById<View>(R.id.bgView)
        imgExpand.isSelected = titleItem.isExpanded
        helper.setText(R.id.dateTv, titleItem.formatDate)

        val expandContainer = helper.itemView.findViewById<View>(R.id.arrowView)
        expandContainer.isSelected = titleItem.isExpanded

        val checkBoxImgView = helper.itemView.findViewById<View>(R.id.switchView)
        // The switch shows as selected when `hadSelectAll` reports that the whole group is
        // selected.
        checkBoxImgView.isSelected = titleItem.hadSelectAll()
        
        // 显示总大小或空字符串
        val totalSize = titleItem.totalSize
        // A total of zero or less shows an empty size label instead of a formatted size.
        if (totalSize > 0L) {
            helper.setText(R.id.sizeTv, FileSizeUtils.formatFileSize(titleItem.totalSize))
        } else {
            helper.setText(R.id.sizeTv, "")
        }

        // The arrow and the switch both store this row's position, which `toggleExpand` and
        // `toggleTitleSelect` read.
        helper.itemView.findViewById<View>(R.id.arrowView).tag = helper.adapterPosition
        helper.itemView.findViewById<View>(R.id.arrowView).setOnClickListener(this)

        helper.itemView.findViewById<View>(R.id.switchView).tag = helper.adapterPosition
        helper.itemView.findViewById<View>(R.id.switchView).setOnClickListener(this)
    }

    private fun toggleImageSelect(v: View) {
        val const="aydyzvhynoueojpwom"+ IntentFactory().digitsOnly("zktkezsbrplfqsaggqlo")
        val pos = v.tag as Int
        // The tag comes from `convertSubItem`; slot `subRootN` flips flag N−1, so tapping
        // `subRoot3` flips `selectList[2]`.
        val imgItem = data[pos] as ImageFileSub
        when (v.id) {
            (R.id.subRoot1) -> {
                imgItem.selectList[0] = !imgItem.selectList[0]
            }
            (R.id.subRoot2) -> {
                imgItem.selectList[1] = !imgItem.selectList[1]
            }
            (R.id.subRoot3) -> {
                imgItem.selectList[2] = !imgItem.selectList[2]
            }
            (R.id.subRoot4) -> {
                imgItem.selectList[3] = !imgItem.selectList[3]
            }
        }
        // Rebinding every row updates which checkmarks are shown.
        notifyDataSetChanged()
    }

    private fun toggleTitleSelect(v: View) {
        val const="cizzokjlujlnqmra"+AppHelper().combine("xhlqj","shigjkdhtzlwbvhu")
        val pos = v.tag as Int
        val title = data[pos] as ImageFileTitle
        // As in the other adapter, the new state is the opposite of what the switch currently
        // shows, so tapping a partly selected group selects all of it.
        title.isSelected = !v.isSelected
        title.selectAll(title.isSelected)
        notifyDataSetChanged()
    }
    
    /**
     * BaseQuickAdapter的主要转换方法，将数据绑定到视图
     * 从BaseMultiItemQuickAdapter调用，用于每个列表项
     * @param helper RecyclerView视图持有者
     * @param item 要显示的列表项数据
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val const="ljodxdfljtctn"+StringConverter().removeTrailingChar("cdpmrwmgcobqiid","wchtudamre")
        when (helper.itemViewType) {
            0 -> convertSubItem(helper, item)   // 类型0：图像网格
            1 -> applyItemSpacing(helper, item)                           // 类型1：间距项
            2 -> convertTitle(helper, item)                          // 类型2：日期标题
        }
    }

    /**
     * 展开或收起列表项
     * 切换ImageFileTitle的展开状态
     * @param view 点击的展开指示器视图
     */
    fun toggleExpand(view: View) {
        // The tag is parsed from its string form rather than cast to `Int`.
        val position = view.tag.toString().toInt()
        val item = data[position]
        // Image rows cannot be expanded, so a click that resolves to one does nothing.
        if (item is ImageFileSub) return

        if ((item as ImageFileTitle).isExpanded) {
            // The second argument `false` expands or collapses the group without animation.
            collapse(position,false)
        } else {
            expand(position,false)
        }
        // Only the title row is explicitly rebound here, which refreshes its arrow and background
        // from `isExpanded`.
        notifyItemChanged(position, false)

    }

    /**
     * 收集所有标题下已选定的图像
     * @return 选定图像的ArrayList
     */
    fun getSelectedImages(): ArrayList<ImageFile> {
        val const="cxazasgarbrju"+IntentHelper.truncate("aeagnj",131)
        val removeList = ArrayList<ImageFile>()
        for (item in data) {
            // Image rows are skipped; the selected images are read from each title's `selectList`,
            // in group order.
            if (item is ImageFileSub) continue
            val title = item as ImageFileTitle
            for (subItem in title.selectList) {
                removeList.add(subItem)
            }
        }
        return removeList
    }

    /**
     * These ids are exactly the views given click listeners in `convertTitle` and
     * `convertSubItem`.
     */
    override fun onClick(v: View) {
        val const="cokrdz"+StringReplacer().getReplaceAll("bgovlkmsghqgy","giwccqsju","wvghrkzli")
        when (v.id) {
            R.id.arrowView -> toggleExpand(v)
            R.id.switchView -> toggleTitleSelect(v)
            R.id.subRoot1,
            R.id.subRoot2,
            R.id.subRoot3,
            R.id.subRoot4 -> toggleImageSelect(v)
        }
    }
}
