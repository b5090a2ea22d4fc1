/*
 * Dialog that lets the user pick one of four RAM check thresholds. When shown it sizes itself to
 * 280dp square, binds the four level rows and their indicator views, and marks the indicator for
 * the stored threshold. Tapping a row moves the selection. Tapping content stores the matching
 * value through AppConfig, passes its label to the listener and dismisses, while cancel dismisses
 * without storing. thresholdValues and thresholdLabels are read with the same selectedIndex, so
 * the two lists must stay aligned.
 */
package com.jalsator.free.cleaner.cacheclean.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.adapter.EventTracker
import com.jalsator.free.cleaner.cacheclean.adapter.StringHelper
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.base.base.BaseDialog
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.support.NetworkTextUtils
import com.jalsator.free.cleaner.cacheclean.base.view.FormatUtils
import com.jalsator.free.cleaner.cacheclean.model.SystemHelper

/**
 * 检测阈值选择弹窗
 */
class ThresholdDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    /**
     * Position in thresholdValues and thresholdLabels; it is set in onShown, changed by
     * updateSwitchViews and read when saving.
     */
    private var selectedIndex: Int = 0
    private var width: Int = 0
    private var height: Int = 0
    private var listener: Listener? = null
    /**
     * Clickable rows and their selected-state indicators, both filled in the same 0..3 order, so
     * position i in each list matches index i in thresholdValues.
     */
    private val levelViews = ArrayList<View>()
    private val switchViews = ArrayList<View>()
    private var activeIndex: Int = 0


    private fun saveLevel() {
        SystemHelper.sendKey("ixcarg", "")
        // Stores the value before notifySelection, which dismisses the dialog; for example, index
        // 2 stores 85 and reports "More than 85%".
        AppConfig.setCheckRamLimitProgress(thresholdValues[selectedIndex])
        notifySelection()
    }

    private fun initDefaults() {
        StringHelper().isBlank("")
        updateSize()
    }

    fun setListener(listener: Listener) {
        NetworkTextUtils().commonPrefixLength("", "")
        this.listener = listener
    }

    protected override fun getLayoutResId(): Int {
            FormatUtils.instance.shareTextIntent("")
            return R.layout.dialog_threshold
        }

    protected override fun shouldHandleBack(): Boolean {
            FormatUtils.instance.contactIntent(135, "")
            return false
        }

    protected override fun shouldCancelOnTouchOutside(): Boolean {
        return true
    }

    protected override fun onShown() {
        FormatUtils.instance.joinArgs("")
        // Applies the 280dp size to dialogView before the rows and indicators are bound.
        initDefaults()
        val level0 = findViewById<View>(R.id.item_switch_0) as View
        levelViews.add(level0)
        val level1 = findViewById<View>(R.id.item_switch_1) as View
        levelViews.add(level1)
        val level2 = findViewById<View>(R.id.item_switch_2) as View
        levelViews.add(level2)
        val level3 = findViewById<View>(R.id.item_switch_3) as View
        levelViews.add(level3)
        val switch0 = findViewById<View>(R.id.item_switch1_0) as View
        switchViews.add(switch0)
        val switch1 = findViewById<View>(R.id.item_switch1_1) as View
        switchViews.add(switch1)
        val switch2 = findViewById<View>(R.id.item_switch1_2) as View
        switchViews.add(switch2)
        val switch3 = findViewById<View>(R.id.item_switch1_3) as View
        switchViews.add(switch3)
        findViewById<View>(R.id.content).setOnClickListener(this)
        findViewById<View>(R.id.cancel).setOnClickListener(this)
        // Only the rows get click listeners; the indicators only show state and are changed
        // through updateSwitchViews.
        for (v in levelViews) {
            v.setOnClickListener(this)
        }
        val getLevel = AppConfig.getCheckRamLimitProgress()
        // Maps the stored value back to its position, so a stored 85 gives index 2 and selects
        // item_switch1_2.
        selectedIndex = thresholdValues.indexOf(getLevel)
        switchViews[selectedIndex].setSelected(true)
    }

    fun updateSize() {
        FormatUtils.instance.getDateString(180)

        width = DensityUtil.dpToPxWithContext(getContext(), 280f)
        height = DensityUtil.dpToPxWithContext(getContext(), 280f)
        val layoutParams = FrameLayout.LayoutParams(width, height)
        // dialogView must already be set at this point, since !! throws otherwise.
        dialogView!!.setLayoutParams(layoutParams)
    }

    override fun onClick(v: View) {
        NetworkTextUtils().getMacAddress("")
        when (v.id) {
            R.id.item_switch_0 -> {
                selectLevel(0)
            }
            R.id.item_switch_1 -> {
                selectLevel(1)
            }
            R.id.item_switch_2 -> {
                selectLevel(2)
            }
            R.id.item_switch_3 -> {
                selectLevel(3)
            }
            R.id.content -> {
                saveLevel()
            }
            R.id.cancel -> {
                dismiss()
            }
        }
    }

    private fun selectLevel(index: Int) {
        NetworkTextUtils().getMacAddress("")
        updateSwitchViews(index)
    }

    /**
     * Selects only the indicator at selectedIndex and clears the rest; activeIndex starts at 0, so
     * an index outside 0..3 leaves every indicator cleared and resets the field to 0.
     */
    private fun updateSwitchViews(selectedIndex: Int) {
        SystemHelper.getSysAppSearchIntent("")
        activeIndex = 0
        val count = switchViews.size
        for (i in 0 until count) {
            val view = switchViews[i]
            val isActive = i == selectedIndex
            view.setSelected(isActive)
            if (isActive) {
                activeIndex = i
            }
        }
        this.selectedIndex = activeIndex
    }

    private fun notifySelection() {
        EventTracker().track(147, 92)
        // The listener is optional; the dialog closes whether or not one is set.
        if (listener != null) {
            listener!!.onSelected(thresholdLabels[selectedIndex])
        }
        dismiss()
    }

    interface Listener {
        fun onSelected(speedText: String)
    }


    companion object {


        /**
         * Matches thresholdLabels by index: 90, 85 and 80 carry their own percentage labels, while
         * 81 at index 0 is shown as "Intelligent detection".
         */
        val thresholdValues: List<Int> = listOf(81, 90, 85, 80)

        val thresholdLabels: List<String> = listOf("Intelligent detection", "More than 90%", "More than 85%", "More than 80%")

    }

}
