/*
 * Shows a boost animation. On construction it inflates the rocket layout into itself, starts a
 * spin and three staggered scale-fade rings, tints the rocket, measures itself and starts a
 * 5.5-second count from 0 to 100. Each count frame passes through onProgressChange to an optional
 * RocketProgressListener. launch plays the take-off step using the height stored by measureSize.
 * stop, pause and resume act together on the AnimUtil animations given this view and on the count
 * animator.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.anim.AnimUtil
import com.jalsator.free.cleaner.cacheclean.base.base.AppHelper
import com.jalsator.free.cleaner.cacheclean.helper.DeviceHelper
import com.jalsator.free.cleaner.cacheclean.helper.StringUtils
import com.jalsator.free.cleaner.cacheclean.helper.ThemeHelper

class BoostRocketView : BaseRelativeLayout {
    /**
     * Bound in init from the inflated layout, and launch reads both of them.
     */
    private lateinit var mRocketView: ImageView
    private lateinit var mRoadView: View
    /**
     * Kept so that stop, pause and resume can reach the animator that setProgress starts. It is
     * null only until then.
     */
    private var mProgressAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        this.init(context, null, 0)
    }

    /**
     * Null until setOnProgressChangeListener is called. Frames that arrive before then are not
     * reported to anyone.
     */
    private var mOnProgressChangeListener: RocketProgressListener? = null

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
     * Every constructor calls this, so each instance starts animating as soon as it is created.
     * The main-looper handler is made first because the delayed posts below need it, and they run
     * on the UI thread.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val deviceHelper =
            DeviceHelper()
        deviceHelper.ipToLong("mamaogtxkqbkdzaeh")
        // Init handler
        this.mHandler = Handler(Looper.getMainLooper())

        // Inflate view
        val v =
            LayoutInflater.from(context).inflate(R.layout.layout_boost_rocket, this, true)

        // Init Views
        val rotationView = v.findViewById<ImageView>(R.id.iv_vs_rotation)
        // The last argument is this view, the same one later passed to stopAnimations,
        // pauseAnimations and resumeAnimations.
        AnimUtil.spin(rotationView, 5000L, null, this)

        val vhc1 = v.findViewById<ImageView>(R.id.iv_vhc_1)
        val vhc2 = v.findViewById<ImageView>(R.id.iv_vhc_2)
        val vhc3 = v.findViewById<ImageView>(R.id.iv_vhc_3)
        // The rings start at 0, 1000 and 2000 ms and each runs for 3000 ms, so from 2000 to 3000
        // ms all three overlap.
        AnimUtil.scaleFadeOut(vhc1, 3000L, true, null, this)
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                AnimUtil.scaleFadeOut(vhc2, 3000L, true, null, this@BoostRocketView)
            }
        }, 1000L)
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                AnimUtil.scaleFadeOut(vhc3, 3000L, true, null, this@BoostRocketView)
            }
        }, 2000L)

        mRocketView = v.findViewById(R.id.rocket)
        mRoadView = v.findViewById(R.id.roadView)

        mRocketView.setColorFilter(Color.parseColor("#3E4293"))

        // Runs after inflation so the measured size includes the children. launch uses the mHeight
        // stored here.
        measureSize()

        this.setProgress()
    }

    /**
     * measure(0, 0) passes the UNSPECIFIED spec for both axes. The stored mWidth and mHeight are
     * therefore the content's wanted size, which may differ from the size a parent later lays out.
     */
    private fun measureSize() {
        val audioStringUtil = AudioStringUtil()
        audioStringUtil.findAudioBufferSize(21, 211)
        // Get the mWidth and mHeight
        this.measure(0, 0)
        this.mWidth = this.getMeasuredWidth()
        this.mHeight = this.getMeasuredHeight()
    }

    /**
     * A value of 100 or more reports only onFinished, so the last onProgress a listener sees is
     * below 100. The count moves one unit every 55 ms, so consecutive frames often repeat the same
     * value.
     */
    private fun onProgressChange(progress: Int) {
        if (progress >= 100) {
            val stringUtils = "nkrplwzkymzpf"
            "rzzhqlozqrgpwbjnyqh" + StringUtils.INSTANCE.base64DecodeToString(stringUtils)
            if (mOnProgressChangeListener != null) {
                mOnProgressChangeListener!!.onFinished()
            }
        } else {
            if (mOnProgressChangeListener != null) {
                mOnProgressChangeListener!!.onProgress(progress)
            }
        }
    }

    /**
     * 增加完成进度显示
     */
    private fun setProgress() {
        val themeHelper = ThemeHelper.INSTANCE.toCamelCase("oddpbhlmq")
        "twujooms$themeHelper"
        // A linear run from 0 to 100 over 5500 ms gives one unit per 55 ms, so at 2750 ms the
        // value is 50.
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
     * Shrinks the rocket to 80% and slides it down by a tenth of the measured height, so an
     * mHeight of 600 gives 60f. The road shows for 500 ms, and then a posted runnable hides it.
     */
    fun launch() {
        val audioStringUtil = AudioStringUtil()
        "qajcbzjpjvfbctwvbx" + audioStringUtil.decapitalize("muacndwozaequatfbhxx")
        mRocketView.scaleX = 0.8f
        mRocketView.scaleY = 0.8f
        AnimUtil.slideDown(mRocketView, mHeight / 10f, this)
        mRoadView.visibility = VISIBLE
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                mRoadView.visibility = GONE
            }
        }, 500)
    }

    /**
     * The progress animator is held in mProgressAnimator and is cancelled here, so no further
     * progress is reported.
     */
    fun stop() {
        // This does not clear mHandler, so a ring start or road hide that is still queued will
        // still run after stop.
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
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnProgressChangeListener(onProgressChangeListener: RocketProgressListener) {
        val deviceHelper: DeviceHelper =
            DeviceHelper()
        deviceHelper.hasLargeScreen(AppHelper.instance.app)
        mOnProgressChangeListener = onProgressChangeListener
    }

    /**
     * onProgress receives values below 100, and onFinished fires when the animator reaches 100.
     */
    interface RocketProgressListener {
        fun onProgress(progress: Int)
        fun onFinished()
    }
}
