/*
 * Scans for background packages on a worker thread and plays a short animation that floats each
 * package's icon near a fixed point on screen. After a 3 s delay it opens BatteryListActivity, or
 * FinishActivity when there is nothing to show. loadBackgroundApps builds the package list and
 * hands it to runIconAnimation on the UI thread. Each frame goes through showAppIcon, which skips
 * a repeat of the last package and adds an ImageView to the window's decor view;
 * ViewRemovalRunnable removes that view 500 ms later. setupScanView must run before the scan,
 * because it sets rootView, orbitRadius and center, which addFloatingIcon reads.
 */
package com.jalsator.free.cleaner.cacheclean.activity.power

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.helper.ScreenMetrics
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.base.view.CommonScanView
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingText
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingView
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder
import com.jalsator.free.cleaner.cacheclean.helper.WhitelistFilter
import com.jalsator.free.cleaner.cacheclean.model.HomeFun

class BatteryOptMainActivity : BaseActivity(), View.OnClickListener {


    /**
     * The window's decor view, so floating icons are drawn on top of the whole layout.
     */
    private var rootView: ViewGroup? = null
    /**
     * Half the width of the square area where icons are placed: 50 dp in pixels.
     */
    private var orbitRadius = 0
    private var center = Point()

    /**
     * The wait before either next screen opens.
     */
    private val displayDelayMs = 3000L

    /**
     * The last package shown. The animator can emit the same integer on consecutive frames, which
     * would otherwise add the same icon several times.
     */
    private var currentPackage = ""

    override fun onClick(v: View) {
        if (v === findViewById<View>(R.id.backBtn)) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_opt_main)
        setupScanView()
        loadBackgroundApps()
        // The usage of this feature is recorded on every creation of the screen.
        AppConfig.recordFunUsage(NotificationHelper2.NotificationType.Battery)

        var loadingText = findViewById<LoadingText>(R.id.loadingText)
        loadingText.start("Analyzing battery usage")
    }


    override fun onDestroy() {
        super.onDestroy()

        var scanView = findViewById<CommonScanView>(R.id.scanView)
        scanView?.stop()

        var loadingView = findViewById<LoadingView>(R.id.loadingView)
        loadingView?.stop()

        var loadingText = findViewById<LoadingText>(R.id.loadingText)
        loadingText?.stop()
    }

    override fun onPause() {
        super.onPause()

        // The three animated views are paused, resumed and stopped together with the activity.
        var scanView = findViewById<CommonScanView>(R.id.scanView)
        scanView?.pause()

        var loadingView = findViewById<LoadingView>(R.id.loadingView)
        loadingView?.pause()

        var loadingText = findViewById<LoadingText>(R.id.loadingText)
        loadingText?.pause()
    }

    override fun onResume() {
        super.onResume()

        var scanView = findViewById<CommonScanView>(R.id.scanView)
        scanView?.resume()

        var loadingView = findViewById<LoadingView>(R.id.loadingView)
        loadingView?.resume()

        var loadingText = findViewById<LoadingText>(R.id.loadingText)
        loadingText?.resume()
    }
    private fun scheduleIconRemoval(rootView: ViewGroup?, icon: View) {
        ThreadUtils.runOnUiThreadDelayed(ViewRemovalRunnable(rootView, icon), 500)
    }

    /**
     * Unlike BatteryOptActivity, this does not call finish(), so this screen stays on the back
     * stack under FinishActivity.
     */
    private fun openFinishScreen() {
        ThreadUtils.runOnUiThreadDelayed(object : Runnable {
            override fun run() {
                if (isFinished) {
                    return
                }
                val intent = Intent(this@BatteryOptMainActivity, FinishActivity::class.java)
                intent.putExtra("fun", HomeFun.Battery)
                ActivityUtils.startActivity(this@BatteryOptMainActivity, intent)
            }
        }, displayDelayMs)
    }



    private fun showBatteryListDelayed(whitelistedApps: List<String>) {
        // An empty list goes straight to the finish screen without starting a delayed list launch.
        if (whitelistedApps.size <= 0) {
            openFinishScreen()
            return
        }

        ThreadUtils.runOnUiThreadDelayed(object : Runnable {
            override fun run() {
                if (isFinished) {
                    return
                }

                if (whitelistedApps.size > 0) {
                    // The optimisation time is stored only when there are packages to show.
                    AppConfig.setBatteryOptTime(System.currentTimeMillis())
                }

                val intent = Intent(this@BatteryOptMainActivity, BatteryListActivity::class.java)
                ActivityUtils.startActivity(this@BatteryOptMainActivity, intent)
            }
        }, displayDelayMs)
    }

    private fun computeCenter(): Point {
        // x is half the activity width. y is centred in the height left after subtracting 169 dp,
        // then moved down 30 dp. For a 1920 px height where 169 dp is 507 px and 30 dp is 90 px:
        // (1920 - 507) / 2 = 706, plus 90 = 796.
        var centerX = ScreenMetrics.getActivityWidth(this@BatteryOptMainActivity) / 2
        var   centerY = (ScreenMetrics.getActivityHeight(this@BatteryOptMainActivity) -
                DensityUtil.dpToPxWithContext(
                        this@BatteryOptMainActivity,
                        169f
                )) /
                2 +
                DensityUtil.dpToPxWithContext(
                        this@BatteryOptMainActivity,
                        30f
                )
        return Point(centerX, centerY)
    }

    private fun runIconAnimation(whitelistedApps: List<String>) {
        // Lasts 100 ms per package. For example, 8 packages give values 0..7 over 800 ms; one
        // package gives ofInt(0, 0).
        val anim =ValueAnimator.ofInt(0, whitelistedApps.size - 1)
                .setDuration(whitelistedApps.size * 100L)
        anim.interpolator= LinearInterpolator()
        anim.addUpdateListener { animation ->
            showAppIcon(
                    whitelistedApps[animation.animatedValue as Int])
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // The list or finish screen is scheduled only after the last icon has been
                // emitted.
                showBatteryListDelayed(whitelistedApps)
            }
        })
        anim.start()
    }

    private fun setupScanView() {
        // rootView, orbitRadius and center must be set here before any icon is placed.
        rootView = window.decorView as ViewGroup
        orbitRadius = DensityUtil.dpToPxWithContext(this@BatteryOptMainActivity, 50f)
        center = computeCenter()

        val battery_orbit_icon =
                resources.getDrawable(R.mipmap.battery_icon)
        val scanView =
                findViewById<View>(R.id.scanView) as CommonScanView
        scanView.setIcon(battery_orbit_icon)
    }

    /**
     * Adds a new floating icon inside of the circle.
     *
     * @param icon Drawable for the icon to add
     */
    private fun addFloatingIcon(icon: Drawable) {
        val icv = ImageView(this@BatteryOptMainActivity)
        icv.setImageDrawable(icon)

        val size = DensityUtil.dpToPxWithContext(this@BatteryOptMainActivity, 20f)
        val params = FrameLayout.LayoutParams(size, size)
        // Each coordinate is random in [center - margin, center + margin) and capped so the icon's
        // far edge stays within center + margin. For example, with center.x 540, margin 150 and
        // size 60, left falls in [390, 690) and is capped at 630.
        val margin = orbitRadius.toDouble()

        val left: Double = Math.min(
                center.x - margin + Math.random() * 2 * margin,
                center.x + margin - size)
        val top: Double = Math.min(
                center.y - margin + Math.random() * 2 * margin,
                center.y + margin - size)
        params.leftMargin = left.toInt()
        params.topMargin = top.toInt()

        icv.layoutParams = params
        // With a null rootView the icon is never added, and the scheduled removal does nothing.
        rootView?.addView(icv)

        // Removes the icon after a set amount of time.
        scheduleIconRemoval(rootView, icv)
    }

    private fun loadBackgroundApps() {
        ThreadUtils.execute(object : Runnable {
            override fun run() {
                // Get all background packages
                val packages: Set<String> =
                        InstalledAppFinder.findCleanableApps(AppConfig.getProcessWhiteList())

                val whitelistedApps = AppConfig.getProcessWhiteList()
                val batteryDrainers: MutableList<String> = ArrayList()
                for (pkg in packages) {
                    if (!whitelistedApps.contains(pkg)) {
                        batteryDrainers.add(pkg)
                    }
                }

                // Make sure that there isn't any duplicate packages.
                val finalList= batteryDrainers.toSet()

                // If there isn't any battery draining packages, show finish screen
                if (finalList.isEmpty()) {
                    // here we don't need to close any apps because there aren't any
                    openFinishScreen()
                    return
                }

                WhitelistFilter.INSTANCE.removeNonWhitelisted(finalList.toList())

                // The animation touches views, so it must start on the UI thread.
                ThreadUtils.runOnUiThread(object : Runnable {
                    override fun run() {
                        runIconAnimation(finalList.toList())
                    }
                })
            }
        })
    }

    /**
     * Adds an icon and schedules its removal.
     *
     * @param packageName String for the package name
     */
    private fun showAppIcon(packageName: String) {
        // Only consecutive repeats are skipped; a package that comes up again after a different
        // one gets a second icon.
        if (packageName == currentPackage) {
            return
        } else {
            currentPackage = packageName
        }

        val icon = PackageUtils.getAppIcon(packageName)
        addFloatingIcon(icon)
    }
}
