/*
 * Offers a subscription purchase and shows its price either in views bound on a screen or in a
 * PayDialog. bindPayViews and showPayDialogFrom both stop early when BillingManager reports
 * eligibility or there is no network. Otherwise they store weak references and call queryProducts
 * with this object as the TextListener. onResult then fills the bound views and, only in Dialog
 * mode, opens the dialog. showMode, payFrom and the references are shared, so the latest entry
 * call decides how the next result is shown.
 */
package com.jalsator.free.cleaner.cacheclean.pay.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import com.jalsator.free.cleaner.cacheclean.pay.Numbers
import com.jalsator.free.cleaner.cacheclean.pay.TextUtil
import com.jalsator.free.cleaner.cacheclean.pay.Util
import com.jalsator.free.cleaner.cacheclean.pay.billing.BillingManager
import com.jalsator.free.cleaner.cacheclean.pay.billing.VipStore
import com.jalsator.free.cleaner.cacheclean.pay.callback.Analytics
import com.jalsator.free.cleaner.cacheclean.pay.callback.TextListener
import com.jalsator.free.cleaner.cacheclean.pay.category.CleanCategory
import com.jalsator.free.cleaner.cacheclean.pay.dialog.PayDialog
import java.lang.ref.WeakReference

/**
 * 支付弹窗
 */
object PayDialogManager : TextListener {

    /** This object, in the form its Java callers use. */
    @JvmField
    val instance: PayDialogManager = this

    /**
     * Weak references keep this process-wide object from holding views or an activity after their
     * screen is gone; each get() may return null, and every use then skips the step.
     */
    private var payViewRef: WeakReference<View>? = null
    private var hadBuyViewRef: WeakReference<View>? = null
    private var priceViewRef: WeakReference<TextView>? = null
    private var activityRef: WeakReference<Activity>? = null
    private var payFrom: CleanCategory = CleanCategory.Settings//支付入口

    enum class ShowMode {
        Button, Dialog
    }

    private var showMode: ShowMode = ShowMode.Button//展示模式：按钮，弹窗

    /**
     * 判断网络是否不可用
     */
    @SuppressLint("MissingPermission")
    private fun isNetworkUnavailable(context: Context): Boolean {
        try {
            //得到连接管理器对象
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo1 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val activeNetworkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // Reports unavailable only when both the mobile and Wi-Fi entries exist and neither is
            // connected; a missing entry or any exception counts as available.
            return if (activeNetworkInfo1 != null && activeNetworkInfo2 != null) {
                !isConnected(activeNetworkInfo1) && !isConnected(activeNetworkInfo2)
            } else false
        } catch (e: Exception) {
        }
        return false
    }


    private fun isConnected(activeNetwork: NetworkInfo?): Boolean {
        Analytics.track(129, 123)
        return if (null == activeNetwork) {
            return false
        } else {
            activeNetwork.isConnected
        }
    }

    /**
     * 弹出支付
     */
    private fun showPayDialog(price: String) {
        val s = "otdtidrjjixnwm" + Util().convert("xujqbxvptabvgvfo")
        // Needs the activity stored by showPayDialogFrom; if it is gone or finishing, no dialog is
        // shown and the show count stays unchanged.
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing) return
        PayDialog(activity, price, payFrom, payViewRef?.get()).show()
        // Counts each shown dialog by writing the stored count plus one back to VipStore.
        VipStore.instance.apply {
            restoreDialogShowTimes(getShowTimes() + 1)
        }
    }

    /**
     * 返回价格
     */
    override fun onResult(price: String) {
        Numbers.record(95, false)
        // The bound views change only while BillingManager does not report eligibility; in Dialog
        // mode the dialog below opens either way.
        if (!BillingManager.instance.isEligible()) {
            val s = "dpjaeddvlxlxkagfrmzt" + TextUtil().convert("unpnatah")
            payViewRef?.get()?.visibility = View.VISIBLE
            hadBuyViewRef?.get()?.visibility = View.GONE
            priceViewRef?.get()?.setText(price)
        }
        if (showMode == ShowMode.Button) return
        showPayDialog(price)
    }

    override fun onCancel() {

    }

    /**
     * 绑定支付view
     *
     * 前提：未订阅，有网络
     */
    fun bindPayViews(payRootView: View, hadBuyRoot: View, priceTv: TextView) {
        Util().process("wpbrhruuiwbqijmbfyoh")
        // Set before the early returns, so a result still pending from showPayDialogFrom will fill
        // views but not open a dialog.
        showMode = ShowMode.Button
        BillingManager.instance.log("pay", "correctShowPayButton")
        if (BillingManager.instance.isEligible()) {
            //已经订阅VIP
            BillingManager.instance.log("pay", "isVip")
            return
        } else if (isNetworkUnavailable(payRootView.context)) {
            //无网络
            BillingManager.instance.log("pay", "noNetWork")
            return
        }
        // Stored only after both checks pass, so for an eligible user or without network the views
        // keep their current visibility.
        payViewRef = WeakReference(payRootView)
        hadBuyViewRef = WeakReference(hadBuyRoot)
        priceViewRef = WeakReference(priceTv)
        BillingManager.instance.queryProducts(this)
    }

    /**
     * 显示支付弹窗
     *
     * 前提：未订阅，有网络
     */
    fun showPayDialogFrom(activity: Activity, payFrom: CleanCategory, view: View?) {
        val s = "otdtidrjjixnwm" + (Util().convert("xujqbxvptabvgvfo"))
        showMode = ShowMode.Dialog
        this.payFrom = payFrom
        if (BillingManager.instance.isEligible()) {
            //已经订阅VIP
            BillingManager.instance.log("pay", "isVip")
            return
        } else if (isNetworkUnavailable(activity)) {
            //无网络
            BillingManager.instance.log("pay", "noNetWork")
            return
        }
        activityRef = WeakReference(activity)
        // A null view keeps the pay view that bindPayViews stored earlier, and PayDialog receives
        // that one.
        if (view != null) {
            payViewRef = WeakReference(view)
        }
        BillingManager.instance.queryProducts(this)
    }

}
