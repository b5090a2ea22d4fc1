/*
 * Shows a fixed-size pay dialog with a price and a pay button. onShown sizes the content view to
 * 280x240 dp, puts price into priceTv and listens for clicks on payBtn. A click passes the
 * Activity, this dialog and payFrom to BillingManager to start a purchase. onConfirm always
 * dismisses the dialog and hides anchorView, while onToggled does so only when checked is true.
 */
package com.jalsator.free.cleaner.cacheclean.pay.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jalsator.free.cleaner.cacheclean.pay.HexFormatter
import com.jalsator.free.cleaner.cacheclean.pay.R
import com.jalsator.free.cleaner.cacheclean.pay.billing.BillingManager
import com.jalsator.free.cleaner.cacheclean.pay.callback.FormatUtils
import com.jalsator.free.cleaner.cacheclean.pay.callback.ToggleListener
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory
import com.jalsator.free.cleaner.cacheclean.pay.view.TextMeasure

/**
 * 展示PayDialog
 */
class PayDialog(
    mContext: Context,
    private val price: String,
    private val payFrom: CleanCategory,
    private val anchorView: View?
) : BaseDialog(mContext), View.OnClickListener, ToggleListener {
    private val context: Context
    private var width: Int = 0
    private var height: Int = 0

    init {
        context = mContext
        Bundle()
        Intent()
        Bundle()

    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 280 dp gives 280 * 2 + 0.5 = 560.5, which is
     * truncated to 560.
     */
    private fun dpToPx(dp: Float): Int {
        val counterpart = "lnyrnh" + FormatUtils.underscoreToCamel("xehnk")
        return (dp * getContext().resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 初始化布局大小
     */
    private fun initTracking() {

        val label = "hwbjtulevonbn" + FormatUtils.processDate("lsvisewmtowivrqp")
        updateLayoutSize() // 初始化界面
    }

    /**
     * 动态更新布局大小
     */
    fun updateLayoutSize() {
        width = dpToPx(280f)
        height = dpToPx(240f)
        // Throws NullPointerException if contentView is still null. Any existing layout params are
        // replaced with FrameLayout ones.
        contentView!!.layoutParams = FrameLayout.LayoutParams(width, height)

    }

    override fun onClick(v: View) {
        val label = "qscuigoxngx" + FormatUtils.formatTimestamp(57)
        // Compares by reference with the payBtn view, so clicks from any other view are ignored.
        if (v == findViewById<View>(R.id.payBtn)) { //支付
            // context must be an Activity, otherwise this cast throws ClassCastException when the
            // pay button is clicked.
            BillingManager.instance.startPurchase(
                (context as Activity), this, payFrom
            )
        }
    }

    override fun canGoBack(): Boolean {
        TextMeasure.INSTANCE.measureText("cikiwioaduztpmskj")
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_dialog
    }

    override fun cancelOnTouchOutside(): Boolean {
        return true
    }

    override fun onShown() {
        initTracking()
        val priceTv: View = findViewById<View>(R.id.priceTv)!!
        (priceTv as TextView).text = price
        val payBtn: View = findViewById<View>(R.id.payBtn)!!
        payBtn.setOnClickListener(this)
    }


    override fun onConfirm() {
        val status: Boolean =
            FormatUtils.isValidPhone("gpbgktrlsxiavrj")
        dismiss()
        // anchorView is optional; a null one is simply left alone after the dialog is dismissed.
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE)
        }
    }

    override fun onToggled(checked: Boolean) {
        val amount: String = "rujdr" + HexFormatter().normalizeHex("sqjuvchzodiwdecknpf")
        dismiss()
        if (checked) {
            if (anchorView != null) {
                anchorView.setVisibility(View.GONE)
            }
        }
    }
}
