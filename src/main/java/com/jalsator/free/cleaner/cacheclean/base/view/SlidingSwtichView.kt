/*
 * Draws an animated slide-to-switch: a rounded background whose colour shifts between two shades
 * and a round thumb that travels from the left edge to the right, with an external hand view
 * translated to follow the thumb. startAnim drives mProgress from 0 to 100 with a ValueAnimator,
 * each new value triggers a redraw, and onDraw reads mProgress to place and tint both shapes.
 * After each run the progress resets and a new run starts, and once three runs have finished the
 * given activity is finished.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil

@Keep
class SlidingSwtichView constructor(context: Context, attrs: AttributeSet): View(context,attrs) {

    private val START_COLOR = "#996C6F75"
    private val END_COLOR = "#996266C5"

    private val P_START_COLOR = "#FF6C6F75"
    private val P_END_COLOR = "#FF6266C5"
    private var mProgress = 0
    private var mLastProgress = 0

    private var mBgPaint: Paint? = null
    private var mProgressPaint: Paint? = null

    private var mHandView: View? = null
    private var mValueAnim: ValueAnimator? = null

    private var mActivity:Activity? = null

    private var mCount = 0

    init {
        initVariable()
    }

    private fun initVariable() {
        mBgPaint = Paint()
        mBgPaint?.isAntiAlias = true
        mBgPaint?.style = Paint.Style.FILL
        mBgPaint?.color = Color.parseColor(START_COLOR)

        mProgressPaint = Paint()
        mProgressPaint?.isAntiAlias = true
        mProgressPaint?.style = Paint.Style.FILL
        mProgressPaint?.color = Color.parseColor("#6C6F75")
    }

    override fun onDraw(canvas: Canvas) {
        drawBg(canvas)
        drawSwitch(canvas)
    }

    private fun drawBg(canvas: Canvas) {
        val r = DensityUtil.dpToPx(10f)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        mBgPaint?.color = caculateColor(mProgress/100f)
        canvas.drawRoundRect(rect,r.toFloat(), r.toFloat(), mBgPaint!!)
    }

    private fun drawSwitch(canvas: Canvas) {
        val padding = DensityUtil.dpToPx(0f)
        val r = DensityUtil.dpToPx(8f)
        // Despite its name this is the thumb's left edge: with zero padding it is (width - 2r) *
        // progress / 100, so for a width of 300 px, r of 16 px and progress 50 the thumb spans 134
        // to 166 px, and at 100 it touches the right edge.
        val centerX = padding + (width - padding - r * 2 - padding) * mProgress / 100f
        relayoutHandView(centerX - padding)
        val rect = RectF(
            centerX, padding.toFloat(),
            centerX + r * 2f, height - padding.toFloat()
        )
        mProgressPaint?.color = caculateBgColor(mProgress / 100f)
        canvas.drawOval(rect, mProgressPaint!!)
    }

    private fun caculateColor(rate: Float): Int {
        return Color.parseColor(caculateColor(START_COLOR, END_COLOR, rate))
    }

    private fun caculateBgColor(rate: Float): Int {
        return Color.parseColor(caculateColor(P_START_COLOR, P_END_COLOR, rate))
    }

    /**
     * Splits each colour after the '#' into four two-digit hex pairs, interpolates each pair
     * linearly and joins them in the same order, so the #AARRGGBB layout read by Color.parseColor
     * is kept whatever the variable names say. For rate 0.5 from #996C6F75 to #996266C5 the pairs
     * become 99, 108-5=103 (67), 111-4.5 truncated to 106 (6a) and 117+40=157 (9d), giving
     * #99676a9d.
     */
    private fun caculateColor(startColor: String, endColor: String, rate: Float): String {
        val startR = Integer.parseInt(startColor.substring(1, 3), 16)
        val startG = Integer.parseInt(startColor.substring(3, 5), 16)
        val startB = Integer.parseInt(startColor.substring(5, 7), 16)
        val startA = Integer.parseInt(startColor.substring(7), 16)
        val endR = Integer.parseInt(endColor.substring(1, 3), 16)
        val endG = Integer.parseInt(endColor.substring(3, 5), 16)
        val endB = Integer.parseInt(endColor.substring(5, 7), 16)
        val endA = Integer.parseInt(endColor.substring(7), 16)
        return "#" + getHexString((startR + (endR - startR) * rate).toInt()) + getHexString(
            (startG + (endG - startG) * rate).toInt()
        ) + getHexString((startB + (endB - startB) * rate).toInt()) + getHexString(
            (startA + (endA - startA) * rate).toInt()
        )
    }

    private fun getHexString(decimal: Int): String {
        val hexString = Integer.toHexString(decimal)
        // Pads to two digits, so 10 becomes 0a; rates between 0 and 1 keep every pair within 0 to
        // 255.
        return if (hexString.length == 1) "0$hexString" else hexString
    }

    private fun relayoutHandView(centerX: Float) {
        mHandView?.translationX = centerX
    }

    fun startAnim(activity: Activity,view:View) {
        mActivity = activity
        mHandView = view
        mValueAnim = ValueAnimator.ofInt(0, 100)
        mValueAnim?.duration = 1000
        mValueAnim?.startDelay = 1000
        mValueAnim?.interpolator = LinearInterpolator()
        mValueAnim?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val newValue = animation!!.animatedValue.toString().toInt()
                // Skipping a repeated value avoids a redraw when the animator reports the same
                // integer on consecutive frames.
                if (newValue == mLastProgress) return
                mProgress = newValue
                mLastProgress = mProgress
                postInvalidate()
            }
        })
        mValueAnim?.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                // The thumb is sent back to the start before the next run; each run waits 1000 ms
                // and then takes 1000 ms.
                mProgress = 0
                postInvalidate()
                stopAnim()
                // mCount counts finished runs, so runs one and two restart with a fresh animator
                // while the third finishes the activity; the restart relies on mActivity and
                // mHandView set by the first call.
                mCount++
                if (mCount>=3){
                    mActivity?.finish()
                }else{
                    startAnim(mActivity!!,mHandView!!)
                }
            }
        })
        mValueAnim?.start()
    }

    fun stopAnim() {
        mValueAnim?.removeAllUpdateListeners()
        mValueAnim?.pause()
    }
}
