/*
 * A transparent activity that turns the PushFunction extra in its launching intent into one system
 * action. The action is toggling Bluetooth, Wi-Fi or the torch, opening the camera, calendar,
 * browser, alarms or data-roaming settings, or asking for screen-capture consent. onCreate exits
 * at once for a "live" launch. Otherwise handleIntent reads the extra, applyFunction collapses the
 * status bar and dispatches, and the activity closes itself after a delay. Screenshot works
 * differently: onActivityResult waits for the consent answer, finishes there, and passes a granted
 * result on to SystemCleaner.init 500 ms later.
 */
package com.jalsator.free.cleaner.cacheclean.main

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.provider.MediaStore
import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.MessageUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.helper.FlashlightController
import com.jalsator.free.cleaner.cacheclean.model.PushFunction
import com.jalsator.free.cleaner.cacheclean.system.SystemCleaner
import java.lang.reflect.Method

class ProxyActivity : Activity() {
    /**
     * Tags the screen-capture consent request, so onActivityResult acts only on the answer to that
     * request.
     */
    private val requestCode =  0x200
    private val logTag = this.javaClass.simpleName
    /**
     * handleIntent sets this before applyFunction runs; since it is lateinit, any read before that
     * throws.
     */
    private lateinit var currentFunction: PushFunction
    private lateinit var calendarIntent: Intent
    private lateinit var calendarUriBuilder: Uri.Builder
    private lateinit var cameraIntent: Intent
    private lateinit var webIntent: Intent
    private lateinit var webUri: Uri
    private lateinit var pendingData: Intent
    private lateinit var wifiManager: WifiManager
    private lateinit var dataRoamingIntent: Intent

    private lateinit var bluetoothAdapter: BluetoothAdapter
    private lateinit var projectionManager: MediaProjectionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A clear window background means nothing of this activity shows over the screen beneath
        // it.
        window.decorView.setBackgroundResource(android.R.color.transparent)
        val where = intent.getStringExtra("where")
        // A "live" launch closes at once, before any logging or dispatch.
        if(where == "live"){
            finish()
            return
        }
        DebugLog.instance.logInfo(logTag,"onCreate")
        dispatchIntent()
    }

    private fun dispatchIntent() {
        handleIntent();

    }

    /**
     * Handle the intent of this Activity.
     * According to intent data, dispatch intent to specific operations.
     */
    fun handleIntent(){
        // If the extra is missing there is nothing to do, so the activity finishes without delay.
        // A present extra must be a PushFunction, or the cast below fails.
        val function = intent.getSerializableExtra("function")
        if(function == null){
            finish();
            return;
        }else{
            currentFunction = function as PushFunction
        }
        applyFunction(currentFunction)
        // Finishing waits 500 ms instead of happening at once. Screenshot finishes once the
        // consent result has arrived.
        if (currentFunction != PushFunction.Screenshot) finishSelf()
    }


    private fun applyFunction(pushFunction: PushFunction) {
        DebugLog.instance.logInfo(logTag,"applyFunction, $pushFunction")
        // The expanded notification panel is closed before the chosen action starts.
        collapseStatusBar(this)
        when (pushFunction) {
            PushFunction.Bluetooth -> {
                toggleBluetooth()
            }
            PushFunction.Screenshot -> {
                requestScreenshot()
            }
            PushFunction.Flashlight -> {
                FlashlightController.getInstance(this).toggleTorch()
            }
            PushFunction.Data -> {
                openDataRoaming()
            }
            PushFunction.WIFI -> {
                toggleWifi()
            }
            PushFunction.Camera -> {
                startCamera()
            }
            PushFunction.Calendar -> {
                openCalendar()
            }
            PushFunction.Browser -> {
                openBrowser()
            }
            PushFunction.AlarmClock -> {
                startAlarmClock()
            }
            // The features and More open their screens straight from the toolbar.
            else -> {}
        }
    }

    private fun collapseStatusBar(context: Context) {
        try {
            // The hidden status-bar service is reached by reflection: JELLY_BEAN and earlier
            // expose collapse, later releases expose collapsePanels. Any failure, such as a null
            // service (via !!), a missing method or a refused call, lands in the empty catch, so
            // collapsing is best effort.
            val statusBarService = context.getSystemService("statusbar")!!
            val collapseMethod: Method
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapseMethod = statusBarService.javaClass.getMethod("collapse")
            } else {
                collapseMethod = statusBarService.javaClass.getMethod("collapsePanels")
            }
            collapseMethod.isAccessible = true
            collapseMethod.invoke(statusBarService)
        } catch (e: Exception) {

        }
    }

    private fun finishSelf() {
        finishDelayed()
    }

    private fun finishDelayed() {
        ThreadUtils.runDelayed({ finish() }, 500)
    }

    private fun prepareWebIntent() {
        // Open Google Page
        webUri = Uri.parse("https://www.google.com/")
        // FLAG_ACTIVITY_NEW_TASK puts the handling browser in its own task, apart from this
        // short-lived activity.
        webIntent = Intent(Intent.ACTION_VIEW, webUri)
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun startAlarmClock() {
        openAlarmClock()
    }

    private fun openBrowser() {
        // Open Google Page
        prepareWebIntent();
        startActivity(webIntent)
        noOp()
    }

    private fun openCalendar() {
        // Call Calendar app
        calendarUriBuilder = CalendarContract.CONTENT_URI.buildUpon()
        calendarUriBuilder.appendPath("time");
        // appendId adds the current epoch milliseconds as the last path segment. With a clock
        // reading of 1000, the URI ends in time/1000, and viewing it opens the calendar at that
        // moment.
        ContentUris.appendId(calendarUriBuilder, System.currentTimeMillis())
        calendarIntent = Intent(Intent.ACTION_VIEW)
            .setData(calendarUriBuilder.build())
        calendarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(calendarIntent)
    }

    private fun startCamera() {
        launchStillCamera()
    }

    private fun requestScreenshot() {
        // MediaProjection does not exist before Lollipop, so the user sees a message and the
        // activity finishes here. This finish is needed because handleIntent skips its delayed
        // finish for Screenshot.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MessageUtils.show(getString(R.string.lollipop_need));
            finish();
            return;
        }
        projectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager;
        val intent = projectionManager.createScreenCaptureIntent()
        // The system shows its own consent dialog, and the answer returns to onActivityResult
        // under requestCode.
        startActivityForResult(intent, requestCode)
    }

    private fun onScreenshotResult(intent:Intent) {
        pendingData = intent
        sendScreenshotData(pendingData)
    }

    private fun launchStillCamera() {
        cameraIntent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
        cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(cameraIntent)
    }

    private fun toggleBluetooth() {
        // Get Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // The current state is read once and the opposite is requested. enable and disable only
        // start the change, so isEnabled may not show the new state right away.
        if (!bluetoothAdapter.isEnabled) {
            bluetoothAdapter.enable()
        } else {
            bluetoothAdapter.disable()
        }
    }

    private fun openDataRoaming() {
        openDataRoamingSettings()
    }

    private fun toggleWifi() {
        // The Wi-Fi service comes from the application context rather than from this short-lived
        // activity.
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false)
        } else {
            wifiManager.setWifiEnabled(true)
        }
    }

    fun openAlarmClock() {
        // KitKat and later open the list of alarms; older releases fall back to the set-alarm
        // screen.
        val alarmIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                Intent(AlarmClock.ACTION_SHOW_ALARMS)
            else
                Intent(AlarmClock.ACTION_SET_ALARM)
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(alarmIntent)
    }

    fun openDataRoamingSettings() {
        // The system data-roaming settings screen is opened by its action string, in a new task.
        dataRoamingIntent = Intent("android.settings.DATA_ROAMING_SETTINGS");
        dataRoamingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(dataRoamingIntent);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only granted consent with data continues; denial or cancel just closes this screen.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null){
            DebugLog.instance.logInfo("ABCCC","start screenShortCut")

            // The activity finishes before the result is forwarded; the forwarded work still runs
            // 500 ms later through sendScreenshotData. Results carrying any other request code are
            // ignored here.
            finish()
            onScreenshotResult(data);
        } else if (requestCode == this.requestCode) {
            finish()
        }
    }

    fun sendScreenshotData(data: Intent) {
        // After 500 ms, this activity and the granted capture data go to SystemCleaner.init; by
        // then the activity has already been told to finish.
        ThreadUtils.runDelayed({
            SystemCleaner.init(this, data)
        }, 500)

    }

    private fun noOp() {}
}
