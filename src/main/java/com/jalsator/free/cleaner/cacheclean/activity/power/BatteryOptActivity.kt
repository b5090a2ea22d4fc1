/*
 * Works through a queue of package names from InstalledAppFinder.getWhitelist(), opening each
 * package's app settings page in turn while the accessibility helper service is enabled. At the
 * end it shows the finish screen. onCreate starts a progress animation over a separate copy of the
 * list, then after 500 ms takes the first package off the queue. Each later return to this screen
 * through onResume takes the next package, until the queue is empty and the service is disabled. A
 * background check relaunches this instance if the queue size has not changed after 2 s. Every
 * finishing path goes through openFinishScreen, which returns early once isFinished is set.
 */
package com.jalsator.free.cleaner.cacheclean.activity.power

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.base.view.BatteryOptView
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingView
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder
import com.jalsator.free.cleaner.cacheclean.model.HomeFun
import com.jalsator.free.cleaner.cacheclean.service.StopAppsHelperService
import java.util.ArrayList

class BatteryOptActivity : BaseActivity(), View.OnClickListener {

    /**
     * The first onResume comes right after onCreate, not back from a settings page, so it must not
     * take a package; this flag swallows exactly that one call.
     */
    private var skipNextResume = true
    /**
     * Live queue shared by closeNextProcess, onResume and the stall check; every pop removes index
     * 0, so packages are visited in list order.
     */
    private var processesToClose: MutableList<String> = ArrayList()
    override fun onClick(view: View) {
        if (view === findViewById<View>(R.id.backBtn)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_opt)
        // animateProcessList fetches its own copy of the whitelist, so removing packages from this
        // queue does not change what the animation shows.
        processesToClose = InstalledAppFinder.getWhitelist()
        // If setting up the animation throws, the finish screen is scheduled, but closeNextProcess
        // below still runs.
        try {
            animateProcessList()
        } catch (e: Exception) {
            openFinishScreen()
            DebugLog.log("aaa", "anim crash")
        }
        // Draining starts only if the accessibility service is enabled; the check is inside
        // closeNextProcess.
        closeNextProcess()
    }

    /**
     * If the queue has not shrunk after 2 s, the details page has not come back here; unless this
     * screen has finished, the flags return to this existing instance so its onResume opens the
     * next package.
     */
    private fun scheduleStallCheck() {
        ThreadUtils.execute(object : Runnable {
            override fun run() {
                // The size is read before and after a 2 s sleep on a worker thread; equal sizes
                // mean onResume has not taken another package in that window.
                val oldSize = processesToClose.size
                Thread.sleep(2000)
                if (oldSize == processesToClose.size && !isFinished) {
                    //relaunch this activity because it has stalled
                    startActivity(
                            Intent(
                                    this@BatteryOptActivity,
                                    BatteryOptActivity::class.java
                            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                }
            }
        })
    }

    /**
     * Copies element by element, so the returned list is independent of the source list.
     */
    private fun copyList(oldList: List<String>): List<String> {
        val newList: MutableList<String> = ArrayList()
        for (tmp in oldList) {
            newList.add(tmp)
        }
        return newList
    }


    private fun openFinishScreen() {
        // The 1000 ms delay lets the screen stay visible briefly; finish() then removes it so Back
        // does not return here.
        ThreadUtils.runOnUiThreadDelayed(object : Runnable {
            override fun run() {
                if (isFinished) {
                    return
                }
                val intent = Intent(this@BatteryOptActivity, FinishActivity::class.java)
                intent.putExtra("fun", HomeFun.Battery)
                ActivityUtils.startActivity(this@BatteryOptActivity, intent)
                finish()
            }
        }, 1000)
    }

    private fun closeNextProcess() {
        ThreadUtils.runOnUiThreadDelayed(object : Runnable {
            override fun run() {
                // With an empty queue or a disabled service nothing is opened, and the finish
                // screen then depends on the animation's end handler.
                if (processesToClose.size > 0 && StopAppsHelperService.companion.isAccessibilityEnabled()) {
                    StopAppsHelperService.companion.enableWithMode(2)
                    val nextPackage = processesToClose[0]
                    processesToClose.removeAt(0)
                    PackageUtils.openAppSettings(
                            this@BatteryOptActivity,
                            nextPackage
                    )
                    // Only this first pop arms the stall check; the pops in onResume do not call
                    // scheduleStallCheck.
                    scheduleStallCheck()
                }
            }
        }, 500)
    }

    private fun animateProcessList() {
        val oldProcessesToClose = InstalledAppFinder.getWhitelist()

        // A null or empty whitelist skips the animation and goes straight to the finish screen.
        if (oldProcessesToClose == null || oldProcessesToClose.isEmpty()) {
            openFinishScreen()
            return
        }

        val processesToClose = copyList(oldProcessesToClose)

        if (processesToClose.isEmpty()) {
            // there are no processes to close, just open the success screen
            openFinishScreen()
            return
        }

        // Steps from index 0 to size - 1 over 2 s, after a 500 ms delay. With 5 packages, the
        // values 0..4 show as 1 of 5 through 5 of 5 through position + 1. A single package gives
        // ofInt(0, 0), which stays at 0.
        val anim =
                ValueAnimator.ofInt(0, processesToClose.size - 1).setDuration(2000)
        anim.startDelay = 500
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation ->
            val position = animation.animatedValue as Int
            // The view is looked up on every frame instead of being cached.
            val optView = findViewById<View>(R.id.optView) as BatteryOptView
            optView.setPkg(processesToClose[position], position + 1, processesToClose.size)
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // While the helper service runs, the queue is drained and onResume opens the
                // finish screen once it is empty.
                if (!StopAppsHelperService.companion.isAccessibilityEnabled()) {
                    openFinishScreen()
                }
            }
        })
        anim.start()
    }

    /**
     * The two animated views are stopped here, and paused and resumed with the activity, through
     * safe calls in case a lookup yields null.
     */
    override fun onDestroy() {
        super.onDestroy()

        var optView = findViewById<BatteryOptView>(R.id.optView)
        optView?.stop()

        var loadingView = findViewById<LoadingView>(R.id.loadingView)
        loadingView?.stop()
    }

    override fun onPause() {
        super.onPause()

        var optView = findViewById<BatteryOptView>(R.id.optView)
        optView?.pause()

        var loadingView = findViewById<LoadingView>(R.id.loadingView)
        loadingView?.pause()
    }

    override fun onResume() {
        super.onResume()

        // The views are resumed before the queue is handled, so they run again even on the skipped
        // first resume.
        var optView = findViewById<BatteryOptView>(R.id.optView)
        optView?.resume()

        var loadingView = findViewById<LoadingView>(R.id.loadingView)
        loadingView?.resume()

        if (skipNextResume) {
            skipNextResume = false
            return
        }

        // An empty queue on return means every package has been visited, so the service is turned
        // off before the finish screen.
        if (processesToClose.isEmpty()) {
            StopAppsHelperService.companion.disable()
            openFinishScreen()
        } else {
            // Takes the next package and opens its settings; control comes back to this onResume
            // when that page is left.
            val nextPackage = processesToClose[0]
            processesToClose.removeAt(0)

            PackageUtils.openAppSettings(
                    this,
                    nextPackage
            )
        }
    }
}
