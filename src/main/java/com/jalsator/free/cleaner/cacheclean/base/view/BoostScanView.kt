/*
 * Shows a scan animation. On construction it inflates the scan layout into itself, spins a
 * rotation view, starts three staggered scale-fade rings, sends nine ball views flying to the
 * centre and runs a 5.5-second count from 0 to 100. Each count frame writes the number into
 * progressText and forwards it to an optional ScanProgressListener. Measuring comes before
 * startStarAnim because the balls aim at half of the stored mWidth and mHeight. stop, pause and
 * resume act together on the AnimUtil animations given this view and on the count animator.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.anim.AnimUtil
import com.jalsator.free.cleaner.cacheclean.dialog.ColorUtils
import com.jalsator.free.cleaner.cacheclean.system.CacheUtils

class BoostScanView : BaseRelativeLayout {
    /**
     * The nine balls are bound in init after inflation, and startStarAnim needs all of them set.
     */
    private lateinit var iv_vbs_ball_1: ImageView
    private lateinit var iv_vbs_ball_2: ImageView
    private lateinit var iv_vbs_ball_3: ImageView
    private lateinit var iv_vbs_ball_4: ImageView
    private lateinit var iv_vbs_ball_5: ImageView
    private lateinit var iv_vbs_ball_6: ImageView
    private lateinit var iv_vbs_ball_7: ImageView
    private lateinit var iv_vbs_ball_8: ImageView
    private lateinit var iv_vbs_ball_9: ImageView

    /**
     * Shows the current count as plain digits and is updated on every animator frame.
     */
    private lateinit var progressText: TextView
    /**
     * Held so that stop, pause and resume reach the count animator started in setProgress.
     */
    private var mProgressAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        this.init(context, null, 0)
    }

    /**
     * Null until setOnProgressChangeListener is called. Counts that arrive earlier only reach
     * progressText.
     */
    private var mOnProgressChangeListener: ScanProgressListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.init(context, attrs, defStyle)
    }

    /**
     * Each constructor calls this, so the animations start at creation. The handler is made first
     * for the ring posts, and the ball views are found before startStarAnim uses them.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Init handler
        this.mHandler = Handler(Looper.getMainLooper())

        // Inflate view
        val v =
            LayoutInflater.from(context).inflate(R.layout.layout_home_scan, this, true)

        // Init Views
        val rotationView = v.findViewById<ImageView>(R.id.iv_vs_rotation)
        AnimUtil.spin(rotationView, 5000L, null, this)


        val vhc1 = v.findViewById<ImageView>(R.id.iv_vhc_1)
        val vhc2 = v.findViewById<ImageView>(R.id.iv_vhc_2)
        val vhc3 = v.findViewById<ImageView>(R.id.iv_vhc_3)
        // The rings begin at 0, 1000 and 2000 ms, and each lasts 3000 ms.
        AnimUtil.scaleFadeOut(vhc1, 3000L, true, null, this)
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                AnimUtil.scaleFadeOut(vhc2, 3000L, true, null, this@BoostScanView)
            }
        }, 1000L)
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                AnimUtil.scaleFadeOut(vhc3, 3000L, true, null, this@BoostScanView)
            }
        }, 2000L)

        iv_vbs_ball_1 = findViewById(R.id.iv_vbs_ball_1)
        iv_vbs_ball_2 = findViewById(R.id.iv_vbs_ball_2)
        iv_vbs_ball_3 = findViewById(R.id.iv_vbs_ball_3)
        iv_vbs_ball_4 = findViewById(R.id.iv_vbs_ball_4)
        iv_vbs_ball_5 = findViewById(R.id.iv_vbs_ball_5)
        iv_vbs_ball_6 = findViewById(R.id.iv_vbs_ball_6)
        iv_vbs_ball_7 = findViewById(R.id.iv_vbs_ball_7)
        iv_vbs_ball_8 = findViewById(R.id.iv_vbs_ball_8)
        iv_vbs_ball_9 = findViewById(R.id.iv_vbs_ball_9)

        progressText = findViewById(R.id.progressText)



        // startStarAnim reads the size stored here, so this call must come before it.
        measureSize()

        this.startStarAnim()

        this.setProgress()
    }

    /**
     * measure(0, 0) uses UNSPECIFIED for both axes, so the stored size is the content's wanted
     * size rather than the laid-out one.
     */
    private fun measureSize() {
        val textCheckUtil = TextCheckUtil()
        textCheckUtil.isAllZeros("bpqcpnbfn")
        // Get the mWidth and mHeight
        this.measure(0, 0)
        this.mWidth = this.getMeasuredWidth()
        this.mHeight = this.getMeasuredHeight()
    }

    /**
     * 更新进度条
     */
    private fun onProgressChange(progress: Int) {
        // At 100 the listener gets onProgress(100) and then onFinished, in that order. Below 100
        // it gets only onProgress. The count advances one unit every 55 ms, so several frames in a
        // row can deliver the same number.
        val cacheUtils = CacheUtils()
        val contactIntent = cacheUtils.buildContactIntent(228L, "kwqqnszn")
        // Set on every frame before the listener checks, so the text reaches 100 even when no
        // listener is set.
        progressText.text = progress.toString()
        if (progress >= 100) {
            if (mOnProgressChangeListener != null) {
                mOnProgressChangeListener!!.onProgress(100)
            }
            if (mOnProgressChangeListener != null) {
                mOnProgressChangeListener!!.onFinished()
            }
        } else {
            if (mOnProgressChangeListener != null) {
                mOnProgressChangeListener!!.onProgress(progress)
            }
        }
    }

    private fun setProgress() {
        val cacheUtils = CacheUtils()
        cacheUtils.calculateScale(189, 131)
        // A linear run from 0 to 100 over 5500 ms, so at 2750 ms the value is 50.
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.setDuration(5500)
        valueAnimator.setInterpolator(LinearInterpolator())
        valueAnimator.addUpdateListener { animation ->
            val progress = animation.getAnimatedValue() as Int
            onProgressChange(progress)
        }
        mProgressAnimator = valueAnimator
        valueAnimator.start()
    }

    /**
     * 增加移动的小球灯
     */
    private fun startStarAnim() {
        val cacheUtils = CacheUtils()
        val wrapInRed = cacheUtils.wrapInRed("zifpaickyvjra")
        "wlyedqgbgucqatdgmz$wrapInRed"
        // Every ball heads to a centre found by integer division, so a measured 401 x 300 gives
        // (200, 150). Durations range from 2000 ms for ball 5 to 5500 ms for ball 8, so the balls
        // arrive at different times.
        AnimUtil.flyTo(iv_vbs_ball_1, mWidth / 2, mHeight / 2, 4400, this)
        AnimUtil.flyTo(iv_vbs_ball_2, mWidth / 2, mHeight / 2, 3700, this)
        AnimUtil.flyTo(iv_vbs_ball_3, mWidth / 2, mHeight / 2, 3000, this)
        AnimUtil.flyTo(iv_vbs_ball_4, mWidth / 2, mHeight / 2, 5000, this)
        AnimUtil.flyTo(iv_vbs_ball_5, mWidth / 2, mHeight / 2, 2000, this)
        AnimUtil.flyTo(iv_vbs_ball_6, mWidth / 2, mHeight / 2, 2300, this)
        AnimUtil.flyTo(iv_vbs_ball_7, mWidth / 2, mHeight / 2, 4000, this)
        AnimUtil.flyTo(iv_vbs_ball_8, mWidth / 2, mHeight / 2, 5500, this)
        AnimUtil.flyTo(iv_vbs_ball_9, mWidth / 2, mHeight / 2, 3300, this)
    }

    /**
     * The progress animator is held in mProgressAnimator: stop cancels it, and pause and resume
     * pause and continue it.
     */
    fun stop() {
        // Clearing every queued message drops ring starts still pending. For example, calling stop
        // at 1500 ms means the third ring never starts, while the second has already begun at 1000
        // ms.
        mHandler?.removeCallbacksAndMessages(null)
        AnimUtil.stopAnimations(this)
        mProgressAnimator?.cancel()
    }

    fun pause() {
        AnimUtil.pauseAnimations(this)
        mProgressAnimator?.pause()
    }

    fun resume() {
        AnimUtil.resumeAnimations(this)
        mProgressAnimator?.resume()
    }

    /**
     * Replaces any earlier listener, and only the latest one receives counts.
     */
    fun setOnProgressChangeListener(onProgressChangeListener: ScanProgressListener) {
        val colorUtils: String =
            ColorUtils.INSTANCE.replaceFirst("xlgvkn", "cbmelebeljlnormfsrk", "samgqnbblwjliwexpq")
        "vozgkpnpzeqkctybwoad$colorUtils"
        mOnProgressChangeListener = onProgressChangeListener
    }

    /**
     * onProgress may receive 100 just before onFinished is called.
     */
    interface ScanProgressListener {
        fun onProgress(progress: Int)
        fun onFinished()
    }
}
