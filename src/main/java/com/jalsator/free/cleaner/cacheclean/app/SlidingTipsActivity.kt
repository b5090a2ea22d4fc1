/*
 * Shows a tips panel pinned to the bottom of the screen, full width and 184 dp tall, over a
 * transparent window background, with a sliding switch animation driven by a hand view. onCreate
 * rescales the display metrics before inflating, then sizes the panel and starts the animation.
 * The OK button, or any touch the views leave unhandled, closes the screen and stops the
 * animation.
 */
package com.jalsator.free.cleaner.cacheclean.app

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.view.SlidingSwtichView

class SlidingTipsActivity : Activity(), View.OnClickListener {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(Bundle())
        // Must run before setContentView so the layout inflates with the rescaled density.
        scaleDisplayMetrics()
        setContentView(R.layout.activity_sliding)

        setupRootLayout()
        setupViews()
    }

    private fun scaleDisplayMetrics() {
        val metrics = resources.displayMetrics
        // Treats the screen as 360 dp wide. For example, 1080 px gives density 3.0 and densityDpi
        // 480.
        val scaleFactor = metrics.widthPixels / 360.0f
        metrics.densityDpi = (160.0f * scaleFactor).toInt()
        metrics.density = scaleFactor
    }

    private fun setupRootLayout() {
        val rootView = findViewById<View>(R.id.content_layout).apply {
            val params = layoutParams as FrameLayout.LayoutParams
            val screenSize = getScreenSize()

            params.width = screenSize.x
            val height = DensityUtil.dpToPx(184f)
            params.height = height
            // A top margin of screen height minus panel height puts the panel flush with the
            // bottom. If dpToPx returns 552 on a 2340 px tall screen, the margin is 1788.
            params.topMargin = screenSize.y - height

            layoutParams = params
        }

        window.decorView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupViews() {
        findViewById<TextView>(R.id.okBtn).setOnClickListener(this)

        val switchView = findViewById<SlidingSwtichView>(R.id.switchView)
        val handView = findViewById<View>(R.id.handView)
        switchView.startAnim(this, handView)
    }

    fun getScreenSize(): Point {
        val display = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
        return Point().apply { display.getSize(this) }
    }

    override fun finish() {
        super.finish()
        findViewById<SlidingSwtichView>(R.id.switchView).stopAnim()
    }

    override fun onClick(v: View?) {
        if (v == findViewById<View>(R.id.okBtn)) {
            finish()
        }
    }

    /**
     * Reached only for touches no view consumed, such as taps outside the panel. The task is
     * removed and the window is made invisible at once.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        findViewById<SlidingSwtichView>(R.id.switchView).stopAnim()
        finishAndRemoveTask()
        window.decorView.alpha = 0f
        return super.onTouchEvent(event)
    }
}
