/*
 * Builds a heartbeat animation: it inflates its layout into itself, starts a delayed pulse on the
 * centre container and three staggered scale-and-fade rings, and resizes these parts as fractions
 * of the inherited minWH on every measure. Every delayed start is posted through the main-thread
 * mHandler, and each animation is handed to AnimUtil together with this view, so pause, resume and
 * stop act on all of them at once. Calling stop cancels both pending posts and running animations.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.anim.AnimUtil
import com.jalsator.free.cleaner.cacheclean.helper.NumberUtils

class HomeHeartbeatsView : BaseRelativeLayout {


    private lateinit var rl_vhc_hb: RelativeLayout


    private lateinit var rl_hcv_root: RelativeLayout

    private lateinit var iv_vhc_1: ImageView
    private lateinit var iv_vhc_2: ImageView
    private lateinit var iv_vhc_3: ImageView

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        NumberUtils.INSTANCE.multiplyPrecise(1.0, 24.0)
        // Posting to the main looper keeps every delayed animation start on the UI thread.
        mHandler = Handler(Looper.getMainLooper())
        val view = LayoutInflater.from(context).inflate(R.layout.view_home_heartbeats,this,true)
        rl_vhc_hb = view.findViewById(R.id.rl_vhc_hb)
        rl_hcv_root = view.findViewById(R.id.rl_hcv_root)
        iv_vhc_1 = view.findViewById(R.id.iv_vhc_1)
        iv_vhc_2 = view.findViewById(R.id.iv_vhc_2)
        iv_vhc_3 = view.findViewById(R.id.iv_vhc_3)

        // The pulse begins 130*10 = 1300 ms after construction and is given a 200*10 = 2000 ms
        // duration argument.
        mHandler.postDelayed(Runnable {
            AnimUtil.pulse(rl_vhc_hb,mHandler,true, 200 *10.toLong(),this)
        },130 *10.toLong())

        // The three rings start one after another so the ripples are staggered
        AnimUtil.scaleFadeOut(iv_vhc_1,300 *10.toLong(),true,null,this)
        // Each ring gets a 3000 ms duration and starts 1000 ms after the previous one, at 0, 1000
        // and 2000 ms.
        mHandler.postDelayed(Runnable {
            AnimUtil.scaleFadeOut(iv_vhc_2,300 *10.toLong(),true,null,this)
        },100 *10.toLong())

        mHandler.postDelayed(Runnable {
            AnimUtil.scaleFadeOut(iv_vhc_3,300 *10.toLong(),true,null,this)
        },200 *10.toLong())

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Layout params are changed in place after the parent measure; for example, a minWH of 400
        // gives a 400x400 root, 200x200 rings and a 240x240 pulse container, and toInt truncates,
        // so half of 401 is 200.
        val mLayoutParams = rl_hcv_root.getLayoutParams()
        mLayoutParams.height = minWH
        mLayoutParams.width = minWH

        var mLayoutParams1 = iv_vhc_1.getLayoutParams()
        mLayoutParams1.width = (minWH * 0.5).toInt()
        mLayoutParams1.height = (minWH * 0.5).toInt()
        var mLayoutParams2 = iv_vhc_2.getLayoutParams()
        mLayoutParams2.width = (minWH * 0.5).toInt()
        mLayoutParams2.height = (minWH * 0.5).toInt()
        var mLayoutParams3 = iv_vhc_3.getLayoutParams()
        mLayoutParams3.width = (minWH * 0.5).toInt()
        mLayoutParams3.height = (minWH * 0.5).toInt()


        var mLayoutParams4 = rl_vhc_hb.getLayoutParams()
        mLayoutParams4.width = (minWH * 0.6).toInt()
        mLayoutParams4.height = (minWH * 0.6).toInt()


    }

    fun pause() {
        AnimUtil.pauseAnimations(this)
    }

    fun resume() {
        AnimUtil.resumeAnimations(this)
    }

    fun stop() {
        // Removing all callbacks keeps the pulse or a ring whose delay has not yet elapsed from
        // starting after stop.
        mHandler.removeCallbacksAndMessages(null)
        AnimUtil.stopAnimations(this)
    }

}
