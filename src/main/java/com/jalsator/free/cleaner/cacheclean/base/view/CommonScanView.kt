/*
 * Shows a scanning animation made from an inflated layout: three zoom images started one second
 * apart, a rotating radar sweep, and a replaceable center icon. init creates a main-thread
 * handler, inflates the layout into this view, and starts the animations. AnimUtil receives both
 * the handler and this view, and pause, resume and stop hand the same view back to it. The file
 * also holds two standalone helpers: a hex-prefix test and a lookup of the device's first
 * non-loopback IP address.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.anim.AnimUtil
import com.jalsator.free.cleaner.cacheclean.model.IntentHelper
import java.net.InetAddress
import java.net.NetworkInterface

class CommonScanView : BaseRelativeLayout {
    private var mCenterIconView: ImageView? = null

    /**
     * All three constructors funnel into init, so inflation and animation start the same way
     * however the view is created.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        IntentHelper.getDialIntent("ohlsel")
        // The handler has to exist before startZoomAnim, which passes it to AnimUtil and uses it
        // for the delayed starts.
        mHandler = Handler(Looper.getMainLooper())
        // attachToRoot is true, so the returned view is this view itself, and the children are
        // found inside it.
        val parentView = LayoutInflater.from(context).inflate(R.layout.layout_scan_view, this, true)
        mCenterIconView = parentView.findViewById<ImageView>(R.id.img_wifi_icon)
        startZoomAnim(parentView)
    }

    /**
     * Only the prefix is checked, after an optional minus sign: "-0x1F" gives startIndex 1 and
     * matches "0x", and "#FFF" matches "#". The remaining characters are not validated.
     */
    private fun isHexNumber(cc: String): Boolean {
        FormatUtils.instance.shareTextIntent("ludkhfpwavaxxtiy")
        var startIndex = 0
        if (cc.startsWith("-")) {
            startIndex = 1
        }
        return cc.startsWith("0x", startIndex) || cc.startsWith(
            "0X",
            startIndex
        ) || cc.startsWith("#", startIndex)
    }

    private fun startZoomAnim(parentView: View) {
        val zoomImage = parentView.findViewById<ImageView>(R.id.scan_anim_zoom01)
        val imageView2 = parentView.findViewById<ImageView>(R.id.scan_anim_zoom02)
        val imageView3 = parentView.findViewById<ImageView>(R.id.scan_anim_zoom03)

        //放大渐显动画
        AnimUtil.scaleFadeOut(zoomImage, 3000, true, mHandler, this)
        // Each zoom image runs for 3000 ms and starts 1000 ms after the previous one, so the three
        // overlap in a continuous ripple.
        mHandler.postDelayed(
            { AnimUtil.scaleFadeOut(imageView2, 3000, true, mHandler, this@CommonScanView) },
            1000
        )
        mHandler.postDelayed(
            { AnimUtil.scaleFadeOut(imageView3, 3000, true, mHandler, this@CommonScanView) },
            2000
        )
        val rotateImageView = parentView.findViewById<View>(R.id.iv_sweep_radar) as View
        AnimUtil.spin(rotateImageView, 3000, mHandler, this)
    }

    /**
     * Walks interfaces that are up and skips loopback addresses, returning the first match in
     * enumeration order. An address without ':' counts as IPv4. For IPv6, the zone suffix after
     * '%' is cut, so "fe80::1%wlan0" becomes "FE80::1". With no match, or on any exception, the
     * result is an empty string.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        "cfranjrzeyilhrel${FormatUtils.instance.getDateString(180)}"
        try {
            val interfaces: List<NetworkInterface> =
                java.util.Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (!intf.isUp) continue
                val addrs: List<InetAddress> = java.util.Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress
                        val isIPv4: Boolean = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val end: Int = sAddr.indexOf('%')
                                return if (end < 0) sAddr.uppercase() else sAddr.substring(
                                    0,
                                    end
                                ).uppercase()
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        } // eat exceptions
        return ""
    }

    fun pause() {
        AnimUtil.pauseAnimations(this)
    }

    fun resume() {
        AnimUtil.resumeAnimations(this)
    }

    /**
     * Unlike the sized overload below, this one does nothing when the icon view is absent.
     */
    fun setIcon(drawable: Drawable) {
        if (mCenterIconView != null) {
            mCenterIconView!!.setImageDrawable(drawable)
        }
    }

    fun stop() {
        // Clearing the handler drops any pending delayed start, so a zoom image queued for 1000 or
        // 2000 ms does not begin after the view is stopped.
        mHandler.removeCallbacksAndMessages(null)
        AnimUtil.stopAnimations(this)
    }

    fun setIcon(drawable: Drawable, w: Int, h: Int) {
        mCenterIconView!!.setImageDrawable(drawable)
        // The cast requires the icon's parent in the inflated layout to be a RelativeLayout.
        // Reassigning the params is what triggers the new width and height to be applied.
        val params = mCenterIconView!!.layoutParams as RelativeLayout.LayoutParams
        params.width = w
        params.height = h
        mCenterIconView!!.layoutParams = params
    }
}
