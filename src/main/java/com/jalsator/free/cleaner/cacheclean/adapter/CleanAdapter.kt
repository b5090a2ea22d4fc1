/*
 * Drives a two-level cleanup list: group rows (`CleanItemTitle`) and item rows (`CleanItemSub`),
 * each bound through `convert` according to its view type. While binding, it stores the row's
 * adapter position in the tag of each clickable view and registers this adapter as that view's
 * click listener. `onClick` then uses the view id to expand or collapse a group, select a whole
 * group, or toggle one item. Selection state lives in the model objects; after each selection
 * change the adapter adds up the sizes of the selected items, reports the total to the
 * `SizeListener`, and redraws every row.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper
import com.jalsator.free.cleaner.cacheclean.model.ApplicationCacheBean
import com.jalsator.free.cleaner.cacheclean.model.CleanInfo
import com.jalsator.free.cleaner.cacheclean.model.CleanItemSub
import com.jalsator.free.cleaner.cacheclean.model.CleanItemTitle
import com.trustlook.sdk.R as SdkR

/**
 * 清理页面列表项的RecyclerView适配器
 * 
 * 功能特性：
 * - 支持双层级列表（标题项和子项）
 * - 提供展开/收起功能以显示/隐藏子项
 * - 支持单个项目和批量选择/取消选择操作
 * - 实时计算并通知选定项目的总大小
 * - 显示每个子项的应用图标
 */
class CleanAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), View.OnClickListener {
    
    /**
     * 大小变化监听器接口
     * 当选择大小改变时回调
     */
    interface SizeListener {
        /**
         * 当选择大小改变时调用
         * @param size 所有选定项目的总大小
         */
        fun onSelectedSizeChanged(size: Long)
    }

    // 列表项类型常量（在init块中初始化）
    private val titleType: Int  // 标题项类型标识符
    /**
     * The ids 2 and 8 must match the item type each model object reports, because
     * `BaseMultiItemQuickAdapter` uses that type to choose the layout and the `convert` branch.
     */
    private val subType: Int    // 子项类型标识符
    
    private var listener: SizeListener? = null  // 大小变化监听器引用

    init {
        // 为多类型适配器注册列表项类型
        titleType = 2  // 标题项类型：可展开的组标题
        subType = 8    // 子项类型：标题下的单个清理项
        
        // 将类型映射到各自的布局资源
        addItemType(titleType, R.layout.w_clean_item)                    // 可展开标题的布局
        addItemType(subType, R.layout.w_clean_item_display)             // 子清理项的布局
    }
    
    /**
     * 展开或收起列表项
     * 切换CleanItemTitle的展开状态，并更新RecyclerView以显示/隐藏子项
     * @param view 点击的展开指示器视图
     */
    private fun toggleExpand(view: View) {
        // The tag holds the position from the last bind, so it is correct only while the rows have
        // not moved since that bind.
        val pos = view.tag as Int  // 从视图标签获取列表位置
        val title = data[pos] as CleanItemTitle  // 获取标题项
        // 切换展开状态并相应更新RecyclerView
        if (title.isExpanded) {
            // 如果已展开：收起并移除子项
            collapse(pos, true)
        } else {
            // 如果已收起：展开并显示子项
            expand(pos, true)
        }
        // Expanding or collapsing inserts or removes sub rows in `data`, which shifts every later
        // row; rebinding everything rewrites each stored position tag.
        notifyDataSetChanged()  // 触发重新绘制以重新定位所有项目
    }

    /**
     * 在所有选择更改后重新计算并将总大小通知监听器
     * 扫描所有列表项，对子项的大小求和，并通知注册的监听器
     */
    private fun updateTotalSize() {
        var totalSelectedSize = 0L  // 累计的大小总和

        // 遍历所有列表项以计算总大小
        for (item in data) {
            // Sub rows are in `data` only while their group is expanded, so they are skipped here
            // and counted through `title.subItems` instead, which counts each item once whether or
            // not it is visible.
            if (item is CleanItemSub) continue
            // Every entry that is not a `CleanItemSub` must be a `CleanItemTitle`, or this cast
            // throws.
            val title = item as CleanItemTitle  // 转换为标题类型
            
            // 仅在子项被选定时累计子项大小
            for (subItem in title.subItems) {
                // For example, if group A has 100 and 50 selected and 30 unselected, and group B
                // has nothing selected, the reported total is 150.
                totalSelectedSize += if (subItem.isSelected) subItem.cleanInfo.size else 0L
            }
        }
        
        // 通知监听器选择大小已更改
        listener?.onSelectedSizeChanged(totalSelectedSize)
    }

    /**
     * 转换子项（清理项）的视图持有者
     * 显示单个清理项的应用图标、名称/描述和大小
     * @param helper RecyclerView视图持有者
     * @param item 要显示的列表项数据
     */
    private fun convertSubItem(helper: BaseViewHolder, item: MultiItemEntity?) {
        val subItem = item as CleanItemSub  // 转换为子项类型
        val c = subItem.cleanInfo  // 获取清理信息详情

        // 设置应用图标和名称
        helper.setImageDrawable(SdkR.id.icon, c.icon)
        
        // 如果是应用缓存则显示应用名称，否则显示描述
        if (c.type == CleanHelper.getJunkTypeName(ApplicationCacheBean::class.java)) {
            helper.setText(R.id.name, c.title)
        } else {
            helper.setText(R.id.name, c.des)
        }
        
        // 显示格式化的大小
        helper.setText(R.id.size, SizeFormatter.formatSize(VApp.get(), c.size))

        // 为子项初始化并设置选择复选框
        val checkBox = helper.itemView.findViewById<View>(R.id.subSwitch)
        checkBox.isSelected = subItem.isSelected
        // `toggleSubSelect` reads this position to find the row to flip.
        helper.itemView.findViewById<View>(R.id.container).tag = helper.adapterPosition

        helper.itemView.findViewById<View>(R.id.container).setOnClickListener(this)
    }
    
    /**
     * 转换标题（组）项的视图持有者
     * 显示类别标题、总大小、全选复选框和展开指示器
     * 在复选框上反映展开和选择状态
     * @param helper RecyclerView视图持有者
     * @param item 要显示的列表项数据
     */
    private fun convertTitle(helper: BaseViewHolder, item: MultiItemEntity?) {
        val titleItem = item as CleanItemTitle  // 转换为标题类型

        // 设置标题和总大小
        helper.setText(SdkR.id.title, titleItem.title)
        helper.setText(R.id.totalSize, titleItem.totalSize)

        // 基于是否所有子项都被选定来设置全选复选框状态
        val checkBox = helper.itemView.findViewById<View>(R.id.allSwitch)
        // The all-switch is shown as selected only when no item in the group is unselected, so an
        // empty group also appears selected.
        checkBox.isSelected = titleItem.subItems.filter { !it.isSelected }.isEmpty()

        // 反映展开/收起状态在展开指示器上
        val expandIndicator = helper.itemView.findViewById<View>(R.id.arrow)
        expandIndicator.isSelected = titleItem.isExpanded

        // 初始化适当的点击处理程序标签
        val expandContainer = helper.itemView.findViewById<View>(R.id.expend_container)
        val currentPosition = helper.adapterPosition
        expandContainer.tag = currentPosition
        expandContainer.setOnClickListener(this@CleanAdapter)

        val checkAllItem = checkBox
        // The select-all switch carries the same position tag as the expand container, and
        // `toggleTitleSelect` reads it.
        currentPosition.also { checkAllItem.tag = it }
        checkBox.setOnClickListener(this@CleanAdapter)
    }
    
    /**
     * 切换子项（清理项）的选择状态
     * @param view 点击的子项视图
     */
    private fun toggleSubSelect(view: View) {
        val pos = view.tag as Int  // 从视图获取列表位置
        // This ignores a position tag left from a bind that now points past the end of the list.
        if (pos >= data.size) return  // 越界位置忽略

        val sub = data[pos] as CleanItemSub  // 获取子项
        sub.isSelected = !sub.isSelected  // 切换选择
        updateTotalSize()  // 重新计算总大小
        notifyDataSetChanged()  // 刷新视图
    }
    
    /**
     * 切换标题（组）项的选择状态
     * 切换标题项以及其所有子项的状态
     * @param view 点击的复选框视图
     */
    private fun toggleTitleSelect(view: View) {
        val pos = view.tag as Int  // 从视图获取列表位置
        val title = data[pos] as CleanItemTitle  // 获取标题项
        // The new state is the opposite of what the switch shows, not of `title.isSelected`. For
        // example, with 2 of 3 items selected the switch appears unselected, so a tap selects all
        // 3.
        title.isSelected = !view.isSelected  // 切换选择
        title.selectAll(title.isSelected)  // 为所有子项应用选择
        updateTotalSize()  // 重新计算总大小
        notifyDataSetChanged()  // 刷新视图
    }
    
    /**
     * BaseQuickAdapter的主要转换方法
     * 基于列表项类型路由到适当的转换方法
     * @param helper RecyclerView视图持有者
     * @param item 要显示的列表项数据
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // A view type other than 2 or 8 binds nothing.
        when (helper.itemViewType) {
            titleType -> convertTitle(helper, item)  // 类型2：渲染标题
            subType -> convertSubItem(helper, item)  // 类型8：渲染子项
        }
    }
    
    /**
     * 获取所有选定清理项的列表
     * 仅从当前选定的子项构建CleanInfo对象列表
     * @return 选定CleanInfo项的ArrayList
     */
    fun getSelectedCleanInfos(): ArrayList<CleanInfo> {
        val removeList = ArrayList<CleanInfo>()  // 选定项的结果列表

        // 遍历所有项以收集选定的子项
        for (item in data) {
            // Results follow group order in `data`, then each group's `subItems` order, whether or
            // not the group is expanded.
            if (item is CleanItemSub) continue
            val title = item as CleanItemTitle  // 转换为标题类型
            
            // 收集此标题下选定的子项
            for (subItem in title.subItems) {
                if (subItem.isSelected) {
                    removeList.add(subItem.cleanInfo)  // 添加清理信息到结果
                }
            }
        }
        return removeList  // 返回收集的选定项
    }

    /**
     * 设置尺寸变化事件的回调监听器
     * 当选择改变时，监听器会收到通知
     * @param listener 实现SizeListener的监听器
     */
    fun setSizeListener(listener: SizeListener) {
        this.listener = listener
    }

    /**
     * These three ids are exactly the views given click listeners in `convertTitle` and
     * `convertSubItem`.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.expend_container -> toggleExpand(v)
            R.id.allSwitch -> toggleTitleSelect(v)
            R.id.container -> toggleSubSelect(v)
        }
    }
}
