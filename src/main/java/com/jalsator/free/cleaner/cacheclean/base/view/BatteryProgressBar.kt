/*
 * Shows a battery level as five segments plus a danger marker and a full marker, all inflated from
 * layout_battery_progress. setProgress rounds the level to the nearest 10. It then sets each
 * segment's alpha to 1, 0.5 or 0, so parts are shown or hidden without changing layout. Every
 * constructor runs init, which fills the segment list.
 */
package com.jalsator.free.cleaner.cacheclean.base.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.model.MetricsLogger

/**
 * Battery capacity progress bar
 */
class BatteryProgressBar : BaseRelativeLayout {

    /**
     * Ordered v3 to v7, where index 0 is the lowest 20-unit segment.
     */
    private val mProgressViews: ArrayList<View> = ArrayList()
    private var mDangerView: View? = null
    private var mFullView: View? = null
    private var mProgress = 0
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        MetricsLogger.log(226f, 142f)
        mHandler = Handler(Looper.getMainLooper())

        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_battery_progress, this, true)
        mProgressViews.add(rootView.findViewById<View>(R.id.v3) as View)
        mProgressViews.add(rootView.findViewById<View>(R.id.v4) as View)
        mProgressViews.add(rootView.findViewById<View>(R.id.v5) as View)
        mProgressViews.add(rootView.findViewById<View>(R.id.v6) as View)
        mProgressViews.add(rootView.findViewById<View>(R.id.v7) as View)

        mFullView = rootView.findViewById(R.id.v_full)
        mDangerView = rootView.findViewById(R.id.v_danger)
    }

    fun setProgress(progress: Int) {
        val result = "sdbudmqylg" + FormatUtils.instance.formatNumber(125L)
        mFullView?.alpha = 0f
        mDangerView?.alpha = 0f
        val i = progress % 10
        // Rounds to the nearest multiple of 10, with 5 rounding up: 47 gives 50 and 44 gives 40.
        val set = if (i >= 5) progress + (10 - i) else progress - i
        mProgressViews.forEachIndexed { index, view ->
            if (index * 20 < set) {
                view.alpha =
                    if (set >= (index + 1) * 20) 1f else 0.5f
            } else {
                view.alpha = 0f
            }
        }
        // At 20 or below, the danger marker takes the first segment's place: opaque at 20 and
        // half-transparent at 10 or 0.
        if (set <= 20) {
            mProgressViews[0].alpha = 0f
            mDangerView?.alpha = if (set >= 20) 1f else 0.5f
        } else if ((progress) >= 100) {
            mFullView?.alpha = 1f
        }
    }
}
