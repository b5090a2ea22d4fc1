/*
 * Runs the clean step and shows it as an animation. After a short delay the activity plays a sound
 * and, on a background thread, loads the pending items from CleanHelper, deletes their files and
 * app caches, and adds their total size to AppConfig. At the same time it posts up to ten of those
 * items to the UI thread as icons scattered around the rubbish view. The icons then fly into the
 * rubbish view while it wobbles, and a tip appears when the animation ends. One second after
 * cleaning, the activity opens FinishActivity and closes itself.
 */
package com.jalsator.free.cleaner.cacheclean.activity.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Point
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.TextDecoder.EventLogger
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper
import com.jalsator.free.cleaner.cacheclean.model.CleanInfo
import com.jalsator.free.cleaner.cacheclean.model.HomeFun
import kotlin.math.pow
import kotlin.math.sqrt

class CleanResultActivity : BaseActivity() {
    private lateinit var viewList: ArrayList<View>
    private lateinit var targetPoint: Point
    private lateinit var centerPoint: Point

    /**
     * The pool holds at most one stream at a time, and onDestroy releases it.
     */
    private val soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 10)

    private lateinit var cleanInfos: List<CleanInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        EventLogger.debug("odbignbpoktphr")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean_result)
        // The 500 ms delay runs on the UI thread, after the layout has been set.
        ThreadUtils.runOnUiThreadDelayed({ onCleanAnimationDone() }, 500L)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception thrown while releasing is caught and ignored, so teardown always
            // continues.
            soundPool.release()
        } catch (ex: Exception) {
        }
    }

    private fun onCleanAnimationDone() {
        EventLogger.debug("odbignbpoktphr")
        playSound(R.raw.ding)
        persistCleanResults()
    }

    private fun playSound(res: Int) {
        playSoundEffect(res)
    }

    fun playSoundEffect(resId: Int) {
        // load returns a sample id, and that id is played only once loading reports completion.
        // Each call replaces the earlier completion listener.
        val streamId = soundPool.load(VApp.getInstance(), resId, 1)
        soundPool.setOnLoadCompleteListener { _, _, _ ->
            soundPool.play(streamId, 1f, 1f, 0, 0, 1f)
        }
    }

    private lateinit var toCleanInfos: ArrayList<CleanInfo>
    private lateinit var displayInfos: List<CleanInfo>

    /**
     * Runs entirely on a background thread. Only the icon display and the delayed opening of
     * FinishActivity are posted back to the UI thread.
     */
    fun persistCleanResults() {
        ThreadUtils.runInBackground {
            try {
                toCleanInfos = CleanHelper.getPendingInfos()
                var iconCount = 10
                // The count is the smaller of ten and the number of pending items. With 4 pending,
                // 4 icons are shown; with 25, 10 are picked at random.
                if (toCleanInfos.size < 10) {
                    iconCount = toCleanInfos.size
                }

                val result = toCleanInfos.shuffled().take(iconCount)
                postCleanInfos(result.toMutableList())

                // The icon list was already taken, so deleting here does not affect which icons
                // are shown.
                CleanHelper.deleteFiles(toCleanInfos)
                CleanHelper.cleanAppCaches(this, toCleanInfos)

                val addTotalJunk = toCleanInfos.map { it.size }.sum()
                AppConfig.addCleanJunk(addTotalJunk)
                finishCleaning()
                // An empty pending list still adds a total of 0, but it leaves the clean time
                // unchanged.
                if (toCleanInfos.size > 0) {
                    AppConfig.setCleanTime(System.currentTimeMillis())
                }

            } catch (ex: Exception) {
                // A failure at any step still schedules the finish screen and resets CleanHelper.
                finishCleaning()
            }
        }
    }

    private fun finishCleaning() {
        // Only schedules the screen change for later, so reset runs at once and on the calling
        // thread, which may be the background thread.
        openFinishDelayed()
        CleanHelper.reset()
    }

    private fun postCleanInfos(result: List<CleanInfo>) {
        ThreadUtils.runOnUiThread {
            displayInfos = result
            showCleanInfos(displayInfos)
        }
    }

    /**
     * Sets cleanInfos and centerPoint before addRandomIcons runs, because addRandomIcons reads
     * those fields rather than its own parameters.
     */
    private fun showCleanInfos(infos: List<CleanInfo>) {
        val point: Point = rubishCenter()
        val iconSize = DensityUtil.dpToPxWithContext(this, 40f)

        cleanInfos = infos
        centerPoint = point
        addRandomIcons(infos, point, iconSize)
    }

    fun addRandomIcons(
        randomInfos: List<CleanInfo>,
        centerPoint: Point,
        iconSize: Int
    ) {
        val iconVariance = DensityUtil.dpToPxWithContext(this, 100f)
        val viewList: ArrayList<View> = ArrayList()

        val rootView = window.decorView as ViewGroup
        // Loops over the cleanInfos field, which showCleanInfos has just set to the same list.
        for (index in 0 until cleanInfos.size) {
            val view = View(this)
            // scatter each icon randomly within iconVariance around the center
            val params = FrameLayout.LayoutParams(iconSize, iconSize).also {
                // This centers the icon on the point and shifts it by a random amount within plus
                // or minus iconVariance. For example, with a center x of 540, a 120 px icon and a
                // 300 px variance, leftMargin falls between 180 and 780.
                it.leftMargin = this.centerPoint.x - iconSize / 2 + iconVariance - (2 * Math.random() * iconVariance).toInt()
                it.topMargin = this.centerPoint.y - iconSize / 2 + iconVariance - (2 * Math.random() * iconVariance).toInt()
            }
            view.layoutParams = params

            val cleanInfo = cleanInfos[index]
            view.background = cleanInfo.icon

            viewList.add(view)
            rootView.addView(view)
        }

        // This is the top-left position that places an icon centered on the rubbish view
        // horizontally and raised by half the rubbish view's height.
        val endPoint = Point(
            this.centerPoint.x - iconSize / 2,
            this.centerPoint.y - iconSize / 2 - findViewById<View>(R.id.rubish).height / 2
        )
        setupIconAnimation(viewList, endPoint)
    }

    private fun setupIconAnimation(viewList: ArrayList<View>, centerPoint: Point) {
        // animateIcons reads these fields, so they must be set before it is called.
        this.viewList = viewList
        this.targetPoint = centerPoint
        animateIcons(viewList, centerPoint)
    }

    private fun rubishCenter(): Point {
        val location = IntArray(2)
        return locateRubishCenter(location)
    }

    fun onClick(view: View) {
        when (view) {
            findViewById<View>(R.id.backBtn) -> {
                onBackPressed()
            }
        }
    }

    fun animateIcons(viewList: ArrayList<View>, centerPoint: Point) {
        val group: AnimatorSet = AnimatorSet()

        for (view in this.viewList) {
            var currentX = view.layoutParams.let { (it as FrameLayout.LayoutParams).leftMargin }
            var currentY = view.layoutParams.let { (it as FrameLayout.LayoutParams).topMargin }
            // Each animation runs from the view's margin position to targetPoint, which makes the
            // translation the difference between the two.
            val animatorX:ObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, targetPoint.x.toFloat() - currentX)
            val animatorY:ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, targetPoint.y.toFloat() - currentY)
            val animatorScaleX:ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
            val animatorScaleY:ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
            group.setInterpolator(LinearInterpolator())
            var distance = sqrt((currentX - targetPoint.x.toDouble()).pow(2) + (currentY - targetPoint.y.toDouble()).pow(2))
            // The set's duration is overwritten on every pass, so the last icon's distance decides
            // it. For example, an offset of (300, 400) gives a distance of 500 and a duration of
            // 1000 ms. The set applies that duration to every child animation, including the
            // rubbish wobble.
            group.setDuration(distance.toLong() * 2)
            group.playTogether(animatorX, animatorY, animatorScaleX, animatorScaleY)
        }
        // The wobble plays even when there are no icons.
        val animatorRubish = ObjectAnimator.ofFloat(findViewById<View>(R.id.rubish), "rotation", -20f, 20f, -20f, 20f, 0f)
        group.playTogether(animatorRubish)

        addShowTipsListener(group)

        group.start()
    }

    private fun addShowTipsListener(set: AnimatorSet) {
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                var tipsTx = findViewById<TextView>(R.id.finishTips)
                tipsTx.visibility = View.VISIBLE
            }
        })
    }

    fun locateRubishCenter(location: IntArray): Point {
        // Gives the screen position of the view's top-left corner, so adding half the width and
        // half the height gives its center.
        findViewById<FrameLayout>(R.id.rubishRoot).getLocationOnScreen(location)
        return Point(
            location[0] + findViewById<FrameLayout>(R.id.rubishRoot).width / 2,
            location[1] + findViewById<FrameLayout>(R.id.rubishRoot).height / 2
        )
    }

    fun openFinishDelayed() {
        ThreadUtils.runOnUiThreadDelayed({
            // If isFinished() returns true, no new activity is started.
            if (isFinished()) return@runOnUiThreadDelayed
            var intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("fun", HomeFun.Clean)
            // CLEAR_TOP brings an existing FinishActivity to the front and removes activities
            // above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ActivityUtils.startActivity(this, intent)
            finish()
        }, 1000L)
    }
}
