/*
 * Runs a timed CPU-scan screen. On creation it gathers cleanable apps from InstalledAppFinder,
 * leaving out the process white list, and steps through their names with an animator while the
 * scan and loading views play. When the animation ends, or at once if no app was found, a delayed
 * task opens CoolListActivity or FinishActivity after three seconds. Each delayed task checks
 * isFinished first, so a closed screen starts nothing. The three animated views are resumed,
 * paused and stopped in step with the activity lifecycle.
 */
package com.jalsator.free.cleaner.cacheclean.activity.cool

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.helper.ExcludedPackageFilter
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2
import com.jalsator.free.cleaner.cacheclean.model.HomeFun

// The views of activity_cpu, looked up by id (they were kotlinx synthetic properties).
private val CoolMainActivity.backBtn: View get() = findViewById(R.id.backBtn)
/**
 * Each read calls findViewById again, so these getters hold no cached view.
 */
private val CoolMainActivity.scanView: com.jalsator.free.cleaner.cacheclean.base.view.CommonScanView get() = findViewById(R.id.scanView)
private val CoolMainActivity.loadingView: com.jalsator.free.cleaner.cacheclean.base.view.LoadingView get() = findViewById(R.id.loadingView)
private val CoolMainActivity.loadingText: com.jalsator.free.cleaner.cacheclean.base.view.LoadingText get() = findViewById(R.id.loadingText)

class CoolMainActivity : BaseActivity(), View.OnClickListener {

    // Last app name shown by the scan animation; it starts empty.
    private var currentApp: String = ""

    // Wait in milliseconds before either the finish screen or the cool list opens.
    private val delayMillis: Long = 3000

    override fun onClick(v: View) {
        when (v) {
            backBtn -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cpu)
        // The scan starts before the usage record and the loading text, so when no apps are found
        // the delayed finish screen is already scheduled.
        startScan()
        AppConfig.recordFunUsage(NotificationHelper2.NotificationType.Cpu)
        loadingText.start("Scanning CPU")
    }

    override fun onResume() {
        super.onResume()
        scanView?.resume()
        loadingView?.resume()
        loadingText?.resume()
    }

    override fun onPause() {
        super.onPause()
        scanView?.pause()
        loadingView?.pause()
        loadingText?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.stop()
        loadingView?.stop()
        loadingText?.stop()
    }

    // Schedules FinishActivity, tagged with HomeFun.Cpu under the "fun" extra, to open after
    // delayMillis through ThreadUtils.runDelayed.
    private fun openFinishScreen() {
        ThreadUtils.runDelayed(Runnable {
            // Do nothing once this screen is finished
            if (isFinished) {
                return@Runnable
            }

            ActivityUtils.startActivity(
                this,
                Intent(this, FinishActivity::class.java).apply {
                    putExtra("fun", HomeFun.Cpu)
                }
            )
        }, delayMillis)
    }

    // Called when the animation ends. With processes present it waits delayMillis, then opens the
    // cool list and stores the current time as the last cool time.
    private fun onProcessesScanned(processes: List<String>) {
        if (processes.size <= 0) {
            openFinishScreen()
            return
        }

        ThreadUtils.runDelayed(Runnable {
            // Do nothing once this screen is finished
            if (isFinished) {
                return@Runnable
            }

            openCoolList()
            // Update last CPU scan time
            if (processes.size > 0) {
                AppConfig.setCoolTime(System.currentTimeMillis())
            }
        }, delayMillis)
    }

    // Animates an index across the list at 100 ms per entry, so 5 processes give values 0 to 4
    // over 500 ms, and each frame shows processes[index]. startScan only calls this with at least
    // one entry, so the range never runs from 0 to -1.
    private fun animateAppScan(processes: List<String>) {
        val animator = ValueAnimator.ofInt(0, processes.size - 1).apply {
            duration = processes.size * 100L // Duration based on number of processes
            interpolator = LinearInterpolator()
            addUpdateListener { updatedAnimator ->
                val index = updatedAnimator.animatedValue as Int
                // Many frames share one index, and setCurrentApp drops those repeats.
                setCurrentApp(processes[index])
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onProcessesScanned(processes)
                }
            })
        }
        animator.start()
    }

    private fun startScan() {
        // The white list from AppConfig is passed in so those packages are left out of the found
        // apps.
        val allProcesses = InstalledAppFinder.findCleanableApps(AppConfig.getProcessWhiteList())
        if (allProcesses.isEmpty()) {
            openFinishScreen()
            return
        }
        ExcludedPackageFilter.instance.filterExcluded(allProcesses.toMutableList())

        animateAppScan(allProcesses.toList())
    }

    private fun openCoolList() {
        ActivityUtils.startActivity(this, Intent(this, CoolListActivity::class.java))
    }

    // Keeps currentApp in step with the animator and returns early when the name has not changed.
    private fun setCurrentApp(v: String) {
        if (v == currentApp) {
            return
        }

        currentApp = v
    }
}
