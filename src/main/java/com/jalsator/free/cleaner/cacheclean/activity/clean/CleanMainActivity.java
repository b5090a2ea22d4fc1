/*
 * Runs the junk scan screen. On creation it gets a scan task from CleanHelper on a background
 * thread, re-initialising the SDK between tries, and then starts the scan on the UI thread with a
 * JunkScanHandler. Each item the scan emits becomes a CleanInfo, is filtered, is added to the
 * running junkSize and is registered with CleanHelper. Each per-type success callback raises
 * checkCount. When every junk type has reported, or the SDK times out, or no task can be obtained,
 * finishScanDelayed waits and then opens the result list if any junk was found, or the finish
 * screen if none was.
 */
package com.jalsator.free.cleaner.cacheclean.activity.clean;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.cloud.cleanjunksdk.ad.AdvBean;
import com.cloud.cleanjunksdk.cache.CacheBean;
import com.cloud.cleanjunksdk.cache.PathBean;
import com.cloud.cleanjunksdk.filescan.ApkBean;
import com.cloud.cleanjunksdk.filescan.LogBean;
import com.cloud.cleanjunksdk.filescan.TmpBean;
import com.cloud.cleanjunksdk.residual.ResidualBean;
import com.cloud.cleanjunksdk.task.Clean;
import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.activity.finish.FinishActivity;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.CleanScanView;
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingText;
import com.jalsator.free.cleaner.cacheclean.base.view.LoadingView;
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper;
import com.jalsator.free.cleaner.cacheclean.helper.DeviceHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;
import com.jalsator.free.cleaner.cacheclean.model.CleanInfo;
import com.jalsator.free.cleaner.cacheclean.model.HomeFun;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CleanMainActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Set once by startScanTask, so a second call cannot start a second scan.
    */
   private boolean scanStarted;
   private final String logTag = CleanMainActivity.class.getSimpleName();
   /**
    * Running byte total of accepted items. It is changed only inside addJunkItem's UI-thread
    * runnables, and it decides which screen follows the scan.
    */
   private long junkSize;
   /**
    * Number of per-type success callbacks received so far, compared against CleanHelper's junk
    * type count.
    */
   private int checkCount;
   /**
    * Captured when the activity object is built; together with minShowTime it sets how long the
    * scan screen stays visible at least.
    */
   private final long startTime = System.currentTimeMillis();
   private final int minShowTime = 3000;
   /**
    * Written on the background thread while retrying and read again on the UI thread just before
    * startScan.
    */
   private Clean cleaner;
   /**
    * Map from view id to View, filled lazily by findCachedView.
    */
   private HashMap viewCache;

   /**
    * Ignored once the activity is finished. When the count reaches the helper's type count (for
    * example the sixth of six), the delayed finish is scheduled, and any callback past the total
    * schedules it again.
    */
   private final void onItemCounted() {
      if (this.isFinished()) {
         return;
      }

      this.checkCount++;
      DebugLog.AppLogger.logInfo(this.logTag, "checkComplete, count:" + this.checkCount + ", total:" + CleanHelper.INSTANCE.getJunkTypeCount());
      if (this.checkCount >= CleanHelper.INSTANCE.getJunkTypeCount()) {
         this.finishScanDelayed();
      }
   }

   /**
    * Fallback used when no scan task could be obtained: after 5 s, unless the activity has
    * finished, it takes the same delayed finish path as a completed scan.
    */
   private final void scheduleTimeoutJump() {
      ThreadUtils.runOnUiThreadDelayed(new Runnable() {
         @Override
         public final void run() {
            if (isFinished()) {
               return;
            }

            finishScanDelayed();
         }
      }, 5000L);
   }

   /**
    * Depth-first walk that appends every regular file under root to out and recurses into
    * subfolders. An exception stops the walk at that level, but files already appended stay in
    * out.
    */
   private final void collectFiles(File root, List<File> out) {
      try {
         File[] files = root.listFiles();
         for (File one : kotlin.collections.ArraysKt.filterNotNull(files)) {
            if (one.isFile()) {
               out.add(one);
            } else if (one.isDirectory()) {
               this.collectFiles(one, out);
            }
         }
      } catch (Exception ignored) {
         // unreadable folders are skipped
      }

   }

   /**
    * True for paths that should not be counted: missing files, directories, and names for which
    * StringsKt.startsWith(name, ".", false) holds.
    */
   private final boolean isSkippablePath(final String path) {
      File file = new File(path);
      if (!file.exists()) {
         return true;
      } else if (file.isDirectory()) {
         return true;
      } else {
         String name = file.getName();
         // A hidden name such as ".thumbs" is skipped even when the file exists.
         return StringsKt.startsWith(name, ".", false) ? true : false;
      }
   }

   private final void jumpToFinishDelayed() {
      // The screen stays visible for at least minShowTime. With 1200 ms elapsed the delay is 1800
      // ms; with 4000 ms elapsed it is clamped to 0.
      long delay = Math.max(0L, this.minShowTime - (System.currentTimeMillis() - this.startTime));
      ThreadUtils.runOnUiThreadDelayed(new Runnable() {
         @Override
         public final void run() {
            if (isFinished()) {
               return;
            }

            Intent intent = new Intent(CleanMainActivity.this, FinishActivity.class);
            intent.putExtra("fun", HomeFun.Clean);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing FinishActivity in the task and clears the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityUtils.startActivity(CleanMainActivity.this, intent);
            // Finishing here removes the scan screen, so pressing back does not return to it.
            finish();
         }
      }, delay);
   }

   private final void jumpToResultListDelayed() {
      DebugLog.AppLogger.logInfo(this.logTag, "jumpNext");
      // Uses the same minimum-visibility delay as jumpToFinishDelayed.
      long delay = Math.max(0L, this.minShowTime - (System.currentTimeMillis() - this.startTime));
      ThreadUtils.runOnUiThreadDelayed(new Runnable() {
         @Override
         public final void run() {
            if (isFinished()) {
               return;
            }

            Intent intent = new Intent(CleanMainActivity.this, CleanResultListActivity.class);
            // Passes the accumulated byte total to the list screen as the "size" extra.
            intent.putExtra("size", junkSize);
            ActivityUtils.startActivity(CleanMainActivity.this, intent);
            finish();
         }
      }, delay);
   }

   /**
    * Waits a fixed 3 s before choosing the next screen. By then at least 3000 ms have passed since
    * startTime, so the inner minShowTime delay normally works out to 0. The choice is based on
    * junkSize as it stands when the runnable runs.
    */
   private final void finishScanDelayed() {
      ThreadUtils.runOnUiThreadDelayed(new Runnable() {
         @Override
         public final void run() {
            if (junkSize <= 0L) {
               jumpToFinishDelayed();
               // The clean time is recorded only when nothing was found; the other branch leaves
               // it to the later screens.
               AppConfig.INSTANCE.setCleanTime(System.currentTimeMillis());
            } else {
               jumpToResultListDelayed();
            }

         }
      }, 3000L);
   }

   /**
    * A null path yields a blank CleanInfo. Otherwise the bean class is mapped to a junk type name,
    * which is stored both as title and as type; the type is the grouping key on the result list.
    * file.length() is 0 when the file does not exist.
    */
   private final <T> CleanInfo buildCleanInfo(String path, Class<T> type) {
      if (path == null) {
         return new CleanInfo();
      } else {
         final File file = new File(path);
         final CleanInfo cleanInfo = new CleanInfo();
         cleanInfo.setTitle(CleanHelper.INSTANCE.getJunkTypeName(type));
         String name = file.getName();
         cleanInfo.setDes(name);
         cleanInfo.setSize(file.length());
         cleanInfo.setType(CleanHelper.INSTANCE.getJunkTypeName(type));
         cleanInfo.setPath(path);
         cleanInfo.setFake(false);
         return cleanInfo;
      }
   }

   private final void registerJunkInfo(CleanInfo info) {
      CleanHelper.INSTANCE.addCleanInfo(info);
   }

   /**
    * Puts the helper's fake item back through addJunkItem, which lets fake items skip the path
    * check.
    */
   private final void restoreLastJunk() {
      if (CleanHelper.INSTANCE.getFakeInfo() != null) {
         CleanInfo fakeInfo = CleanHelper.INSTANCE.getFakeInfo();
         this.addJunkItem(fakeInfo);
      }

   }

   private final void startScanTask() {
      if (this.scanStarted) {
         return;
      }

      this.scanStarted = true;
      // The reset runs synchronously, so it finishes before anything added by restoreLastJunk's
      // delayed runnable is registered.
      CleanHelper.INSTANCE.reset();
      ThreadUtils.executeInBackground(new Runnable() {
         @Override
         public final void run() {
            try {
               cleaner = CleanHelper.INSTANCE.getCleanTask();

               // retry up to five times, re-initialising the SDK between attempts
               for (int attempt = 0; cleaner == null && attempt < 5; ++attempt) {
                  VApp.Companion.getInstance().resetRetryCount();
                  VApp.Companion.getInstance().initCleanSdk();
                  // Up to five attempts at 2 s each hold this background thread for about 10 s
                  // before the timeout fallback.
                  Thread.sleep(2000L);
                  cleaner = CleanHelper.INSTANCE.getCleanTask();
               }

               // All attempts failed, so the screen moves on through the 5 s timeout path instead
               // of scanning.
               if (cleaner == null) {
                  scheduleTimeoutJump();
                  return;
               }

               ThreadUtils.runOnUiThread(new Runnable() {
                  @Override
                  public final void run() {
                     // Reads the task again on the UI thread rather than relying on the value
                     // written by the background thread.
                     cleaner = CleanHelper.INSTANCE.getCleanTask();
                     Clean clean = cleaner;
                     if (clean != null) {
                        clean.startScan(new JunkScanHandler());
                     }

                  }
               });
            } catch (Throwable thrown) {
               // The generic rethrow lets the compiler accept throwing a checked exception, such
               // as the InterruptedException from sleep, inside run().
               throw rethrow(thrown);
            }

         }

         // rethrows checked exceptions unchanged
         private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      });
   }

   /**
    * Posted to the UI thread after 100 ms, so all changes to junkSize and every view update happen
    * on that thread in the order they were posted. Real items must pass isSkippablePath, and
    * directories are dropped for every item. For example, items of 400 B and then 600 B show 400
    * and then 1000 on the scan view.
    */
   private final void addJunkItem(final CleanInfo info) {
      ThreadUtils.runOnUiThreadDelayed(new Runnable() {
         @Override
         public final void run() {
            if (!info.isFake() && isSkippablePath(info.getPath())) {
               return;
            }

            if ((new File(info.getPath())).isDirectory()) {
               return;
            }

            junkSize += info.getSize();
            DebugLog.AppLogger.logInfo(logTag, "path:" + info.getPath());
            ((CleanScanView) findCachedView(R.id.scanView)).setJunk(junkSize);
            registerJunkInfo(info);
            // Reports the cumulative total, not the size of this one item.
            CleanHelper.INSTANCE.onSizeReported(junkSize);
            TextView junkText;
            // The label prefers the path and falls back to the package name; if both are empty,
            // the previous text stays.
            if (!TextUtils.isEmpty(info.getPath())) {
               junkText = (TextView) findCachedView(R.id.junkTv);
               junkText.setText(info.getPath());
            } else if (!TextUtils.isEmpty(info.getPkg())) {
               junkText = (TextView) findCachedView(R.id.junkTv);
               junkText.setText(info.getPkg());
            }

         }
      }, 100L);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   public void onClick(View v) {
      // Matches the click by comparing identity with the cached back button view.
      if (Intrinsics.areEqual(v, this.findCachedView(R.id.backBtn))) {
         this.onBackPressed();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Resets the scan state before anything can post updates.
      this.junkSize = 0L;
      this.checkCount = 0;
      this.scanStarted = false;
      // The layout must be set before the findCachedView lookups below and before the delayed
      // runnables started by the next two calls.
      this.setContentView(R.layout.activity_clean_main);
      this.startScanTask();
      this.restoreLastJunk();
      AppConfig.INSTANCE.recordFunUsage(NotificationHelper2.NotificationType.Clean);
      ((LoadingText) this.findCachedView(R.id.loadingText)).start("Scanning junks");
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // findViewById can return null, so every animated view is checked before it is stopped.
      CleanScanView scanView = (CleanScanView) this.findCachedView(R.id.scanView);
      if (scanView != null) {
         scanView.stop();
      }

      LoadingView loadingView = (LoadingView) this.findCachedView(R.id.loadingView);
      if (loadingView != null) {
         loadingView.stop();
      }

      LoadingText loadingText = (LoadingText) this.findCachedView(R.id.loadingText);
      if (loadingText != null) {
         loadingText.stop();
      }

   }

   @Override
   protected void onPause() {
      super.onPause();
      // Pauses the same three animations that onResume resumes.
      CleanScanView scanView = (CleanScanView) this.findCachedView(R.id.scanView);
      if (scanView != null) {
         scanView.pause();
      }

      LoadingView loadingView = (LoadingView) this.findCachedView(R.id.loadingView);
      if (loadingView != null) {
         loadingView.pause();
      }

      LoadingText loadingText = (LoadingText) this.findCachedView(R.id.loadingText);
      if (loadingText != null) {
         loadingText.pause();
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      CleanScanView scanView = (CleanScanView) this.findCachedView(R.id.scanView);
      if (scanView != null) {
         scanView.resume();
      }

      LoadingView loadingView = (LoadingView) this.findCachedView(R.id.loadingView);
      if (loadingView != null) {
         loadingView.resume();
      }

      LoadingText loadingText = (LoadingText) this.findCachedView(R.id.loadingText);
      if (loadingText != null) {
         loadingText.resume();
      }

   }

   @Override
   protected void onStart() {
      super.onStart();
   }

   /**
    * Looks up each id once and keeps the result. A lookup that returned null is stored as null, so
    * the next call looks it up again.
    */
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   /**
    * Each EmitOne callback turns the bean's path into a CleanInfo tagged with the bean class. Each
    * Succeed callback counts one finished junk type. error only logs and adds nothing to
    * checkCount.
    */
   public final class JunkScanHandler implements JunkScanCallback {
      @Override
      public void error(int code, Throwable e) {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "error");
      }

      @Override
      public void onAdJunkEmitOne(AdvBean one) {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onAdJunkEmitOne");
         CleanMainActivity.this.addJunkItem(CleanMainActivity.this.buildCleanInfo(one != null ? one.getPath() : null, AdvBean.class));
      }

      @Override
      public void onAdJunkSucceed() {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onAdJunkSucceed");
         CleanMainActivity.this.onItemCounted();
      }

      @Override
      public void onApkJunkEmitOne(ApkBean one) {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onApkJunkEmitOne, " + (one != null ? one.getPath() : null));
         CleanMainActivity.this.addJunkItem(CleanMainActivity.this.buildCleanInfo(one != null ? one.getPath() : null, ApkBean.class));
      }

      @Override
      public void onApkJunkScanSucceed() {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onApkJunkScanSucceed");
         CleanMainActivity.this.onItemCounted();
      }

      @Override
      public void onCacheJunkEmitOne(CacheBean e) {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onCacheJunkEmitOne");
         // A cache bean can list several paths. Folder paths are expanded into their files because
         // addJunkItem drops directories, so each file becomes its own entry with its own size.
         if (e != null) {
            ArrayList<PathBean> pathBeans = e.getPathBeen();
            if (pathBeans.size() > 0) {
               for (PathBean pathBean : pathBeans) {
                  String path = pathBean.getCleanPath();
                  File file = new File(path);
                  if (file.isDirectory()) {
                     List<File> files = new ArrayList<>();
                     CleanMainActivity.this.collectFiles(file, files);

                     for (File f : files) {
                        CleanMainActivity.this.addJunkItem(CleanMainActivity.this.buildCleanInfo(f.getAbsolutePath(), CacheBean.class));
                     }
                  } else {
                     CleanMainActivity.this.addJunkItem(CleanMainActivity.this.buildCleanInfo(file.getAbsolutePath(), CacheBean.class));
                  }
               }
            }
         }
      }

      @Override
      public void onCacheJunkSucceed() {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onCacheJunkSucceed");
         CleanMainActivity.this.onItemCounted();
      }

      @Override
      public void onLogJunkEmitOne(LogBean one) {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onLogJunkEmitOne");
         CleanMainActivity.this.addJunkItem(CleanMainActivity.this.buildCleanInfo(one != null ? one.getPath() : null, LogBean.class));
      }

      @Override
      public void onLogJunkScanSucceed() {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onLogJunkScanSucceed");
         CleanMainActivity.this.onItemCounted();
      }

      @Override
      public void onResidualEmitOne(ResidualBean one) {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onResidualEmitOne");
         CleanMainActivity.this.addJunkItem(CleanMainActivity.this.buildCleanInfo(one != null ? one.getPath() : null, ResidualBean.class));
      }

      @Override
      public void onResidualJunkSucceed() {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onResidualJunkSucceed");
         CleanMainActivity.this.onItemCounted();
      }

      @Override
      public void onTimeOut() {
         new DeviceHelper().getDensityScale(41.0F);
         // A timeout that arrives after the screen has finished is ignored; otherwise it ends the
         // scan early with whatever has been collected.
         if (CleanMainActivity.this.isFinished()) {
            return;
         }

         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onTimeOut");
         CleanMainActivity.this.finishScanDelayed();
      }

      @Override
      public void onTmpJunkEmitOne(TmpBean one) {
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onTmpJunkEmitOne");
         CleanMainActivity.this.addJunkItem(CleanMainActivity.this.buildCleanInfo(one != null ? one.getPath() : null, TmpBean.class));
      }

      @Override
      public void onTmpJunkScanSucceed() {
         new DeviceHelper().tintColor(180, 197);
         DebugLog.AppLogger.logInfo(CleanMainActivity.this.logTag, "onTmpJunkScanSucceed");
         CleanMainActivity.this.onItemCounted();
      }
   }
}
