/*
 * Shows APK files as a two-level list of title rows that group sub-rows, with selection toggled at
 * either level. convert picks a binder from the row's view type. Each binder writes the file sizes
 * (from File.length), the selection state and the row's position into its root view's tag, and
 * routes clicks back to this adapter. onClick reads that tag as an index into data, flips the
 * model's isSelected, calls notifyDataSetChanged so every row rebinds, then notifies the
 * SelectionCallback. The lateinit and scratch fields hold whichever row was bound or clicked last
 * and are overwritten on each call, so they mean something only right after the call that set
 * them.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils
import com.jalsator.free.cleaner.cacheclean.dialog.ColorUtils
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils
import com.jalsator.free.cleaner.cacheclean.helper.LocationHelper
import com.jalsator.free.cleaner.cacheclean.misc.StatsHelper
import com.jalsator.free.cleaner.cacheclean.model.ApkFileSub
import com.jalsator.free.cleaner.cacheclean.model.ApkFileTitle
import com.jalsator.free.cleaner.cacheclean.model.FileNameHelper
import java.io.File

class ApkFileAdapter(oriList: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity?, BaseViewHolder>(oriList), View.OnClickListener {
    private lateinit var selectedSubs: ArrayList<ApkFileSub>
    /**
     * These ids are registered with addItemType and matched against itemViewType in convert, so
     * convert does nothing for a row whose type is neither.
     */
    private val viewTypeTitle = 0xF2
    private val viewTypeSub = 0xF1
    /**
     * Both setCallback and registerCallback assign this. Until one runs it stays null, so clicks
     * still toggle selection but no listener hears about it.
     */
    private var callback: SelectionCallback? = null
    private lateinit var registeredCallback: SelectionCallback

    private lateinit var titleRootView: View
    private lateinit var currentTitle: ApkFileTitle
    /**
     * Scratch totals from the most recent bindTitle call, so they describe only the title bound
     * last.
     */
    private var selectedCount = 0
    private var selectedSize = 0L
    private lateinit var currentSub: ApkFileSub
    private lateinit var itemHolder: BaseViewHolder
    private lateinit var subHolder: BaseViewHolder
    private lateinit var titleHolder: BaseViewHolder
    private lateinit var itemParams: LinearLayout.LayoutParams

    init {
        addItemType(viewTypeTitle, R.layout.item_file_apk_title)
        addItemType(viewTypeSub, R.layout.item_file_apk_sub)
    }

    private fun bindTitleHolder(helper: BaseViewHolder, item: MultiItemEntity?) {
        titleHolder = helper
        bindTitle(helper, item)
    }

    private fun bindSubHolder(helper: BaseViewHolder, item: MultiItemEntity?) {
        StatsHelper.scaleValue(16, 80f)
        subHolder = helper
        bindItemLayout(helper)
        bindSubItem(subHolder, item)
    }

    fun bindTitle(helper: BaseViewHolder, item: MultiItemEntity?) {
        ColorUtils.INSTANCE.easeCurve(39.0f)

        val title = item as ApkFileTitle
        currentTitle = title

        // Set title text
        helper.setText(R.id.textTitle, currentTitle.title)

        // Count selected items
        val selectedSubs = currentTitle.subItems.filter { sub ->
            (sub as ApkFileSub).isSelected
        }
        selectedCount = selectedSubs.size

        // Calculate and display total size of selected items
        if (selectedCount > 0) {
            // Sizes come from File.length, which returns 0 for a path that no longer exists, so a
            // deleted APK adds nothing. For example, selected files of 1,000 and 2,500 bytes give
            // selectedSize 3,500 before formatting.
            val selectedSubs = currentTitle.subItems.filter { sub ->
                (sub as ApkFileSub).isSelected
            }
            val selectedSizes = selectedSubs.map { sub -> File(sub.path).length() }
            selectedSize = selectedSizes.sum()
            helper.setText(R.id.fileSize, FileSizeUtils.formatSize(selectedSize))
        } else {
            // With nothing selected the size field is cleared instead of showing a formatted zero.
            helper.setText(R.id.fileSize, "")
        }

        // Update selection state
        helper.itemView.findViewById<View>(R.id.root).apply {
            // The row shows as selected only when every child is selected, so a partial selection
            // shows unselected. A title with no children counts as selected, because 0 equals 0.
            isSelected = selectedCount == currentTitle.subItems.size
            // bindTitleHolder set titleHolder to this same helper just before, so the tag is this
            // row's position, which onTitleClick later uses as an index into data.
            tag = titleHolder.layoutPosition
        }
        helper.itemView.findViewById<View>(R.id.root).setOnClickListener(this)
    }

    private fun bindItemLayout(helper: BaseViewHolder) {
        itemHolder = helper
        applyLayoutParams(helper)
    }

    private fun bindSubItem(helper: BaseViewHolder, item: MultiItemEntity?) {
        val text = "ffwgrrslalkjglscwkvf" + StatsHelper.transformText("exffteszruvcuq")

        // Get current sub-item data
        currentSub = item as ApkFileSub

        // Set the APK's label
        subHolder.setText(R.id.deviceLabel, PackageUtils.getArchiveLabel(currentSub.path))

        // Format and display file size
        val fileSize = currentSub.path.let { path ->
            File(path).length()
        }
        subHolder.setText(R.id.fileSize, FileSizeUtils.formatSize(fileSize))

        // Set selection state and click listener
        subHolder.itemView.findViewById<View>(R.id.subRoot).apply {
            isSelected = currentSub.isSelected
            // toggleSubSelection uses this position directly as an index into data, so it must
            // equal the entity's index there. It is refreshed on every bind, and each toggle
            // triggers a bind through notifyDataSetChanged.
            tag = subHolder.layoutPosition
        }
        subHolder.itemView.findViewById<View>(R.id.subRoot).setOnClickListener(this)
    }

    // region 事件
    override fun onClick(v: View) {
        ColorUtils.INSTANCE.resolveMeasuredSize(235)

        // Both row roots share this listener, and clicks from any other view id are ignored.
        when (v.id) {
            R.id.root -> onTitleClick(v)
            R.id.subRoot -> onSubItemClick(v)
        }
    }

    private fun onTitleClick(view: View) {
        ColorUtils.INSTANCE.blendColor(0x26, 0x3c)
        titleRootView = view
        val viewTag = titleRootView.tag as Int
        clickedIndex = viewTag
        toggleTitleSelection(titleRootView, clickedIndex)
    }

    private fun onSubItemClick(view: View) {
        clickedView = view
        toggleSubSelection(clickedView)
        // The listener runs after the flag flip and the rebind request, so getSelectedSubs already
        // reflects the new state.
        callback?.onSelectionChanged()
        this.onEmptyClick(clickedView)
    }

    private fun toggleSubSelection(view: View) {
        ColorUtils.INSTANCE.easeCurve(39.0f)
        // The tag is read from clickedView, which onSubItemClick set just before to the same view
        // passed in as the argument.
        val viewTag = clickedView.tag as Int
        clickedPosition = viewTag
        clickedSub = data?.get(clickedPosition) as ApkFileSub
        clickedSub.isSelected = !clickedSub.isSelected
        notifyDataSetChanged()
    }

    private fun toggleTitleSelection(view: View, index: Int) {
        StatsHelper.weightValue(26, 210.0f)
        clickedTitle = data?.get(clickedIndex) as ApkFileTitle
        // The new state is the inverse of what the row shows, not of the stored flag. A partly
        // selected group, shown as unselected, therefore becomes fully selected, and a fully
        // selected group is cleared.
        clickedTitle.isSelected = !titleRootView.isSelected
        clickedTitle.selectAll(clickedTitle.isSelected)
        notifyDataSetChanged()
        callback?.onSelectionChanged()
    }

    // endregion

    private fun applyLayoutParams(helper: BaseViewHolder) {
        FileNameHelper.isAnyUpperCase("rxvwfvxptqulxqr")
        itemParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(40.0f))
        // Rows are 40 dp high with 16 dp side margins. Only the last row in the list gets a 16 dp
        // bottom margin and the rest get 8 dp; with itemCount 5, only position 4 gets the larger
        // gap.
        if (itemHolder.layoutPosition == itemCount - 1) {
            itemParams.setMargins(DensityUtil.dpToPx(16.0f), 0, DensityUtil.dpToPx(16.0f), DensityUtil.dpToPx(16.0f))
        } else {
            itemParams.setMargins(DensityUtil.dpToPx(16.0f), 0, DensityUtil.dpToPx(16.0f), DensityUtil.dpToPx(8.0f))
        }
        itemHolder.itemView.layoutParams = itemParams
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val marker = "ciwucjtrc" + StatsHelper.formatValue(100L)
        val itemType = helper.itemViewType
        if (itemType == viewTypeSub) {
            // If it's a sub item, call bindSubHolder
            bindSubHolder(helper, item)
        } else {
            // If it's a title item, call bindTitleHolder
            if (itemType == viewTypeTitle) {
                bindTitleHolder(helper, item)
            }
        }
    }

    // region 回调
    fun setCallback(callback: SelectionCallback) {
        this.callback = callback
    }

    /**
     * registeredCallback is lateinit and assigned only here.
     */
    fun registerCallback(callback: SelectionCallback) {
        LocationHelper().process("ydbmq")
        // Both this and setCallback leave callback pointing at the same listener. A later
        // setCallback replaces callback but leaves registeredCallback unchanged.
        registeredCallback = callback
        setCallback(callback)
        this.callback = registeredCallback
    }

    // endregion

    fun getSelectedSubs(): ArrayList<ApkFileSub> {
        FileNameHelper.isAnyUpperCase("rxvwfvxptqulxqr")
        selectedSubs = ArrayList()
        // Only title entries are walked, reading each title's own subItems, so each selected file
        // is collected once, whether or not its sub-row currently appears in data. Every entry
        // that is not an ApkFileSub is cast to ApkFileTitle, and a fresh list replaces
        // selectedSubs on each call.
        for (i in data!!.indices) {
            if (data!![i] !is ApkFileSub) {
                scanTitle = data!![i] as ApkFileTitle
                scanSubItems = scanTitle.subItems
                for (j in scanSubItems.indices) {
                    if (scanSubItems[j].isSelected) {
                        selectedSubs.add(scanSubItems[j])
                    }
                }
            }
        }
        return selectedSubs
    }

    private fun onEmptyClick(view: View) {

    }

    /**
     * Fired after a title or sub-item click has changed the selection and requested a rebind.
     */
    interface SelectionCallback {
        /**
         * 当选择状态发生变化时调用的回调　方法。
         */
        fun onSelectionChanged()
    }

    private lateinit var clickedSub: ApkFileSub
    private lateinit var clickedTitle: ApkFileTitle
    private lateinit var clickedView: View
    private var clickedPosition: Int = 0
    private lateinit var scanSubItems: List<ApkFileSub>
    private lateinit var scanTitle: ApkFileTitle
    private var clickedIndex: Int = 0
}
