/*
 * Lists the package names held by CacheRegistry with their sizes and uninstalls the ones the user
 * selects, through one system uninstall prompt at a time. A background thread builds the
 * InstallAppInfo list and the main thread binds it to AppListAdapter, whose selection callback
 * refreshes selectedApps and the button label. Confirming the dialog opens the first prompt.
 * UninstallReceiver then records each removed package, and every later onResume applies those
 * removals before opening the next queued prompt. When the queue is empty and something was
 * removed, the activity hands off to FinishActivity. removedPackages is written by the receiver
 * and cleared only in onResume, while selectedApps is drained both by uninstallNextApp and by
 * onResume.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalsator.free.cleaner.cacheclean.R
import com.jalsator.free.cleaner.cacheclean.adapter.AppListAdapter
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity
import com.jalsator.free.cleaner.cacheclean.app.MainReceiver
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils
import com.jalsator.free.cleaner.cacheclean.base.view.EmptyView
import com.jalsator.free.cleaner.cacheclean.dialog.TipDialog
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper
import com.jalsator.free.cleaner.cacheclean.helper.CacheRegistry
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils
import com.jalsator.free.cleaner.cacheclean.model.InstallAppInfo
import com.jalsator.free.cleaner.cacheclean.service.StopAppsHelperService

class InstalledAppListActivity : BaseActivity(), AppListAdapter.OnAppSelectListener {

    /**
     * Running total of confirmed removals: onResume adds to it, and finishAfterUninstall reads it
     * and sets it back to zero.
     */
    private var uninstalledCount: Int = 0
    private var adapter: AppListAdapter? = null
    private lateinit var intentFilter: IntentFilter
    private lateinit var appInfos: MutableList<InstallAppInfo>
    private var uninstallReceiver: UninstallReceiver? = null
    private var intentUri: String = ""
    private var hashIndex: Int = 0
    private var currentPackage: String = ""

    // Remove package from the list
    private val removedPackages = ArrayList<String>()
    /**
     * Works as a queue: element 0 is the next package to uninstall, and entries leave as their
     * prompt opens. onSelectionChanged replaces the whole list.
     */
    private var selectedApps: MutableList<InstallAppInfo> = ArrayList()
    private lateinit var packageNames: List<String>

    /**
     * Inner class so that it can write the activity's fields. It is registered for package-removed
     * broadcasts in initUninstallReceiver.
     */
    inner class UninstallReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            try {
                // The package name sits between ':' and '#' of the intent URI
                intentUri = intent.toUri(0)
                val index = intentUri.indexOf(":")
                hashIndex = intentUri.indexOf("#")
                // Intent.toUri(0) gives the data URI followed by "#Intent;...;end", so for data
                // "package:com.a.b" the text between the first ':' and the first '#' is "com.a.b".
                // If there is no '#', substring throws and the catch below drops the event.
                currentPackage = intentUri.substring(index + 1, hashIndex)

                DebugLog.instance.logInfo("UninstallReceiver", "0" + currentPackage + "0")
                // Several removals can pile up here before the next onResume consumes them.
                removedPackages.add(currentPackage)
            } catch (e: Exception) {
            }
        }
    }

    private fun showEmptyState() {
        val container = findViewById<FrameLayout>(R.id.bottomRoot)
        container.visibility = View.GONE
        val emptyLayout = findViewById<EmptyView>(R.id.emptyView)
        emptyLayout.show()
    }

    private fun finishAfterUninstall() {
        // The count is the number of removals reported back; cancelled prompts leave it unchanged.
        if (uninstalledCount <= 0) return
        // After a 1000 ms delay it opens the summary screen, so 3 removals give "3 apps have been
        // uninstalled", then shows the scan ad and finishes.
        ThreadUtils.runOnMainThreadDelayed(object : Runnable {
            override fun run() {
                val text = uninstalledCount.toString() + " apps have been uninstalled"
                FinishActivity.launcher.launch(this@InstalledAppListActivity, text)
                AdHelper.INSTANCE.showScanAd()
                // Zeroed so that any later call returns at the guard above.
                uninstalledCount = 0
                this@InstalledAppListActivity.finish()
            }
        }, 1000)
    }

    private fun createUninstallReceiver() {
        uninstallReceiver = UninstallReceiver()
        intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED")
        // An IntentFilter without a data scheme matches only intents that carry no data, and
        // package broadcasts carry a "package:" URI, so this line is needed for them to arrive.
        intentFilter.addDataScheme("package")
    }

    private fun initUninstallReceiver() {
        createUninstallReceiver()
        // Registered in onCreate and unregistered in onDestroy.
        registerReceiver(uninstallReceiver, intentFilter)
        onReceiverReady()
    }

    /**
     * After removals the old selection no longer applies, so the label drops its size and the
     * button is disabled.
     */
    private fun resetUninstallButton() {
        val button = findViewById<TextView>(R.id.uninstallBtn)
        button.text = "UNINSTALL"
        disableUninstallButton()
    }

    private fun setClickListeners() {
        // Back press
        val backBtn = findViewById<View>(R.id.backBtn)
        backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@InstalledAppListActivity.onBackPressed()
            }
        })

        // Uninstall button
        val uninstallBtn = findViewById<TextView>(R.id.uninstallBtn)
        uninstallBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the dialog's action starts the uninstall chain; closing the dialog any
                // other way starts nothing.
                val tipDialog = TipDialog(this@InstalledAppListActivity, object :
                    TipDialog.TipListener {
                    override fun onAction() {
                        // Start uninstall apps
                        uninstallNextApp()
                    }
                })
                // Two selected apps give "Delete 2 Apps?", with the number wrapped in a red font
                // tag.
                val count = selectedApps.size
                tipDialog.setContent(
                    "Delete <font color=\"#FF0019\">" + count + "</font> Apps?",
                    "Once delete these apps, you can’t\nrecover them again.",
                    "UNINSTALL"
                )
                tipDialog.show()
            }
        })
    }

    private fun initAppList() {
        loadInstalledApps()
    }

    private fun hideListView() {
        val listView = findViewById<RecyclerView>(R.id.listview)
        listView.visibility = View.GONE
        showEmptyState()
    }

    private fun showTipsView() {
        val tipsRoot = findViewById<FrameLayout>(R.id.tipsRoot)
        tipsRoot.visibility = View.VISIBLE
        hideTipsLater()
    }

    /**
     * Starts the chain: it sends the "action.uninstall" flag as true, enables
     * StopAppsHelperService in mode 1, opens the first prompt and dequeues it. onResume opens the
     * rest.
     */
    private fun uninstallNextApp() {
        if (selectedApps.isEmpty()) return
        MainReceiver.companion.send(this, "action.uninstall", true)
        StopAppsHelperService.companion.enableWithMode(1)
        openUninstallIntent(selectedApps[0].pkg)
        selectedApps.removeAt(0)
    }

    /**
     * ACTION_DELETE with a "package:" URI opens the system uninstall confirmation, where the user
     * accepts or cancels.
     */
    private fun openUninstallIntent(packageName: String) {
        val intent = Intent("android.intent.action.DELETE")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    fun loadInstalledApps() {
        val view = findViewById<EmptyView>(R.id.emptyView)
        view.init(R.mipmap.empty_apps, "No installed apps")

        // Size lookups run off the main thread, and only the view work is posted back to it.
        ThreadUtils.executeInBackground(object : Runnable {
            override fun run() {
                val packages = CacheRegistry.INSTANCE.getCachedPackages()
                // Both fields are written on the background thread and read by the main-thread
                // runnable, which is posted after they are set.
                packageNames = packages
                appInfos = ArrayList()
                for (name in packageNames) {
                    appInfos.add(InstallAppInfo(name, PackageUtils.getAppSize(name)))
                }
                ThreadUtils.runOnMainThread(object : Runnable {
                    override fun run() {
                        // With no packages, the list is hidden and the EmptyView set up above is
                        // shown.
                        if (packageNames.isEmpty()) {
                            hideListView()
                            return
                        }
                        val listView = findViewById<RecyclerView>(R.id.listview)
                        listView.setLayoutManager(LinearLayoutManager(this@InstalledAppListActivity))
                        adapter = AppListAdapter(appInfos)
                        adapter?.setCallback(this@InstalledAppListActivity)
                        val recycler = findViewById<RecyclerView>(R.id.listview)
                        recycler.setAdapter(adapter)
                    }

                })
            }
        })
    }

    override fun finish() {
        super.finish()
        // This is the false counterpart of the flag sent in uninstallNextApp. It is sent on every
        // finish, including a back press.
        MainReceiver.companion.send(this, "action.uninstall", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_installed_app_list)
        setClickListeners()
        initAppList()
        initUninstallReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and that is swallowed here.
            unregisterReceiver(uninstallReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Returning from each system prompt also lands here, so this method drives the uninstall chain
     * forward.
     */
    override fun onResume() {
        super.onResume()
        DebugLog.instance.logInfo("InstallApp", "onResume")
        // Recorded removals are applied to the banner, the button, the adapter and the registry,
        // then counted and cleared, so none is counted twice.
        if (removedPackages.size > 0) {
            showTipsView()
            resetUninstallButton()
            adapter?.removeUninstalled(removedPackages)
            if (adapter!!.itemCount <= 0) {
                hideListView()
            }
            CacheRegistry.INSTANCE.removePackages(removedPackages)
            uninstalledCount += removedPackages.size
            removedPackages.clear()
        }
        // On the first resume after onCreate, the queue is empty and the count is zero, so only
        // disable runs and the activity stays open.
        if (selectedApps.isEmpty()) {
            StopAppsHelperService.companion.disable()
            finishAfterUninstall()
        } else {
            // Selecting A, B and C: confirming opens A; the next resume opens B, the one after
            // opens C, and the last one finishes. A cancelled prompt still advances the queue,
            // because its entry was removed when it opened.
            openUninstallIntent(selectedApps[0].pkg)
            selectedApps.removeAt(0)
        }
    }

    fun hideTipsLater() {
        // Hides the tip banner that showTipsView made visible, 3000 ms later.
        ThreadUtils.runOnMainThreadDelayed(object : Runnable {
            override fun run() {
                val tipsRoot = findViewById<FrameLayout>(R.id.tipsRoot)
                tipsRoot.visibility = View.GONE
            }
        }, 3000)
    }

    fun disableUninstallButton() {
        val button = findViewById<TextView>(R.id.uninstallBtn)
        button.setEnabled(false)
    }

    override fun onSelectionChanged(infos: List<InstallAppInfo>) {
        // The adapter passes every row, so the selection is rebuilt from the isSelect flags.
        selectedApps = infos.filter { it.isSelect }.toMutableList()

        if (selectedApps.isEmpty()) {
            val button = findViewById<TextView>(R.id.uninstallBtn)
            button.text = "UNINSTALL"
            val uninstallBtn = findViewById<TextView>(R.id.uninstallBtn)
            uninstallBtn.isEnabled = false
        } else {
            // Two apps of sizes 10 and 20 put FileSizeUtils.formatSize(30) in the label.
            val totalSize = selectedApps.map { it.size }.sum()
            val sizeText = FileSizeUtils.formatSize(totalSize)
            val uninstallBtn = findViewById<TextView>(R.id.uninstallBtn)
            uninstallBtn.text = "UNINSTALL ($sizeText)"
            val btn = findViewById<TextView>(R.id.uninstallBtn)
            btn.isEnabled = true
        }
    }

    private fun onReceiverReady() {

    }
}
