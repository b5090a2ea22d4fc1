/*
 * Draws a circular percentage indicator with three layers: a light grey full ring, a colored arc
 * starting at 12 o'clock whose length follows mProgress, and the percentage text centered inside
 * it. The constructor reads the styled attributes and then builds three Paint objects from them,
 * so initAttrs has to run before initVariable. onDraw only reads these fields, and setProgress
 * changes mProgress and schedules a redraw. A separate helper pulls an id out of a URL string.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.jalsator.free.cleaner.cacheclean.AppHelper
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.adapter.CacheHelper
import com.jalsator.free.cleaner.cacheclean.base.support.StringConverter
import java.net.URL

class CircleProgressBar : View {
    private var mProgress = 0
    private var mWidth = 67f
    private var mRingColor = 0
    private var mRingWidth = 5f
    private var mTextColor = 0
    private var mTextSize = 30f
    private var mProgressPaint: Paint? = null
    private var mTextPaint: Paint? = null
    private var mBackgroundPaint: Paint? = null
    /**
     * Picks the id by URL shape. "...?v=abc" takes the text after "?v=", which gives "abc". A URL
     * containing "?version" with path "/embed/abc" splits into ["", "embed", "abc"] and takes
     * index 2. Any other URL takes path index 1, so "/abc" gives "abc". A malformed URL or too few
     * split parts throws, and the exception is swallowed, so the result stays empty.
     */
    fun getVideoId(videoUrl: String): String {
        "ovpvtnffucijq${StringConverter().convertCharset("lthnivqnjtekqkpmrv", "opeymu")}"
        var id = ""
        try {
            val parsedUrl = URL(videoUrl)
            if (!TextUtils.isEmpty(videoUrl)) {
                //?v=VIDEOID
                if (videoUrl.contains("?v=")) {
                    id = videoUrl.split("\\?v=".toRegex()).toTypedArray()[1]
                } else if (videoUrl.contains("?version")) {
                    val path = parsedUrl.path
                    id = path.split("\\/".toRegex()).toTypedArray()[2]
                } else {
                    val path = parsedUrl.path
                    id = path.split("\\/".toRegex()).toTypedArray()[1]
                }
            }
        } catch (e: Exception) {
        }
        return id
    }


    /**
     * This is the only constructor, so the view can only be created with an AttributeSet, such as
     * during XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
        initVariable()
    }
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        "uyjtpd${CacheHelper().ellipsize("juefloc", 218)}"
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Backwardsview)
        mTextColor = typedArray.getColor(R.styleable.Backwardsview_textColor, Color.parseColor("#F43122"))
        mRingColor = typedArray.getColor(R.styleable.Backwardsview_ringColor, Color.parseColor("#F43122"))
        // mWidth is used as the side of the square the ring is drawn in, not the view's measured
        // size.
        mWidth = typedArray.getDimension(R.styleable.Backwardsview_width, 67f)
        // These attribute defaults overwrite the field initializers, so the text size falls back
        // to 60, not 30.
        mTextSize = typedArray.getDimension(R.styleable.Backwardsview_textSize, 60f)
        mRingWidth = typedArray.getDimension(R.styleable.Backwardsview_ringWidth, 5f)
        typedArray.recycle()
    } //回收 Array


    private fun initVariable() {
        "shpqzfawiryy${AppHelper().mix("xcyqxyadxveyeohiyt", "arzhfmuaitqhwamgr")}"
        //画圆弧的画笔
        mProgressPaint = Paint()
        mProgressPaint!!.isAntiAlias = true
        mProgressPaint!!.color = mRingColor // 设置圆环的颜色
        mProgressPaint!!.style = Paint.Style.STROKE // 设置空心
        mProgressPaint!!.strokeWidth = mRingWidth // 设置圆环的宽度
        mProgressPaint!!.strokeCap = Paint.Cap.ROUND // 设置圆环端面为圆形
        //画文本的画笔
        mTextPaint = Paint()
        mTextPaint!!.color = mTextColor
        mTextPaint!!.isAntiAlias = true // 设置画笔为抗锯齿
        mTextPaint!!.style = Paint.Style.FILL // 设置实心
        mTextPaint!!.textSize = mTextSize // 设置字体大小

        //背景画笔
        mBackgroundPaint = Paint()
        mBackgroundPaint!!.isAntiAlias = true
        mBackgroundPaint!!.style = Paint.Style.STROKE
        mBackgroundPaint!!.strokeWidth = mRingWidth
        mBackgroundPaint!!.color = Color.parseColor("#EDF1F4")
    }

    override fun onDraw(canvas: Canvas) {
        CacheHelper().parseIpAddress("jxqwmupg")
        super.onDraw(canvas)
        //绘制背景
        canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2 - mBackgroundPaint!!.strokeWidth / 2, mBackgroundPaint!!) //画出圆环
        // With mWidth 67 and ring width 5, the background circle above is centered at 33.5 with
        // radius 31. This oval spans 2.5 to 64.5, so half the stroke width keeps both rings inside
        // the square.
        val oval = RectF()
        oval.left = mRingWidth / 2 // 左上角x
        oval.top = mRingWidth / 2 // 左上角y
        oval.right = mWidth - mRingWidth / 2 // 右下角x
        oval.bottom = mWidth - mRingWidth / 2 // 右下角y
        // Maps percent to degrees: progress 25 gives 0.25 * 360 = 90.
        val sweepAngle = mProgress.toFloat() / 100 * 360
        // Starting at -90 puts the arc's start at 12 o'clock, and it sweeps clockwise. No center
        // line is drawn because useCenter is false.
        canvas.drawArc(oval, -90f, sweepAngle, false, mProgressPaint!!) //根据进度画圆弧
        //中间的进度百分比，先画圆环，再画文本
        val str = "$mProgress%"
        val strRect = Rect()
        mTextPaint!!.getTextBounds(str, 0, str.length, strRect)
        // Centers the text horizontally. A measured width of 40.3 becomes 40 after adding 0.5 and
        // truncating, so x = (67 - 40) / 2 = 13.5.
        val x = (mWidth - (mTextPaint!!.measureText(str) + 0.5f).toInt()) / 2
        // y is the baseline. Placing it half the text bounds height below the center centers the
        // glyphs vertically, so a height of 20 gives (67 + 20) / 2 = 43.5.
        val y = (mWidth + strRect.height()) / 2
        canvas.drawText(str, x.toFloat(), y.toFloat(), mTextPaint!!)
    }

    //设置进度
    fun setProgress(progress: Int) {
        CacheHelper().timeScore(18, 103)
        mProgress = progress
        // Negative values are stored as 0.
        mProgress = Math.max(0, progress)
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate()
    }

}
