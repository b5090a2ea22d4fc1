package com.jalsator.free.cleaner.cacheclean.app;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.jalsator.free.cleaner.cacheclean.base.anim.MemoryInfoUtil;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2;
import com.jalsator.free.cleaner.cacheclean.helper.NotificationHelper2.NotificationType;
import com.jalsator.free.cleaner.cacheclean.lib2.util.ForegroundStarter;
import com.jalsator.free.cleaner.cacheclean.model.PhoneInfo;
import com.jalsator.free.cleaner.cacheclean.receiver.ScreenStatusReceiver;

import java.util.Set;

public final class MainService extends Service {
    private final long checkIntervalMs;
    private final long restartDelayMs;
    private final long taskIntervalMs;
    private final HandlerThread workThread;
    private final Handler workHandler;

    public static final Handler getWorkHandler(MainService $receiver) {
        return $receiver.workHandler;
    }

    public static final HandlerThread getWorkThread(MainService $receiver) {
        return $receiver.workThread;
    }

    public static final void postTask(MainService $receiver, NotificationType notificationType, String title) {
        $receiver.displayTask(notificationType, title);
    }

    public static final void runTask(MainService $receiver, NotificationType notificationType) {
        $receiver.executeTask(notificationType);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public MainService() {
        this.checkIntervalMs = 1800000L;
        this.restartDelayMs = 10000L;
        this.taskIntervalMs = 60000L;
        this.workThread = new HandlerThread("job");
        this.workThread.start();
        this.workHandler = new WorkHandler(this.checkIntervalMs);
    }

    private final void initTracking() {
        ForegroundStarter.INSTANCE.startForegroundCompat(this);
    }

    @SuppressLint({"HandlerLeak"})
    public final class WorkHandler extends Handler {
        private final long intervalMs;

        public WorkHandler(long intervalMs) {
            super(MainService.getWorkThread(MainService.this).getLooper());
            this.intervalMs = intervalMs;
        }

        public final long getIntervalMs() {
            return this.intervalMs;
        }

        @Override
        public void handleMessage(Message msg) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (NotificationHelper2.INSTANCE.getLocked()) {
                            MainService.getWorkHandler(MainService.this).removeMessages(0);
                            return;
                        }
                        checkTasks();
                        sendEmptyMessageDelayed(0, getIntervalMs());
                    } catch (Exception e) {
                        sendEmptyMessageDelayed(0, getIntervalMs());
                    }
                }
            });
        }

        private final void checkTasks() {
            if (VApp.Companion.getInstance().hasActivities()) {
                DebugLog.instance.logInfo("startWork", "can't show , is forground");
                return;
            }
            String temperature = PhoneInfo.Companion.getCpuTem(MainService.this);

            int cpuCount = AppConfig.INSTANCE.getFunCount(NotificationType.Cpu);
            if (Float.parseFloat(temperature) > 40.0f && cpuCount < 2) {
                MainService.postTask(MainService.this, NotificationType.Cpu, temperature + "℃");
                MainService.runTask(MainService.this, NotificationType.Cpu);
            } else if (System.currentTimeMillis() - AppConfig.INSTANCE.getFunTime(NotificationType.Clean) >= 86400000L) {
                MainService.postTask(MainService.this, NotificationType.Clean, String.valueOf(kotlin.random.Random.Default.nextInt(100, 500)) + "MB");
                MainService.runTask(MainService.this, NotificationType.Clean);
            } else {
                int batteryCount = AppConfig.INSTANCE.getFunCount(NotificationType.Battery);
                Set cleanableApps = InstalledAppFinder.findCleanableApps(AppConfig.INSTANCE.getProcessWhiteList());
                if (batteryCount < 2 && cleanableApps.size() > 0) {
                    MainService.postTask(MainService.this, NotificationType.Battery, cleanableApps.size() + " apps");
                    MainService.runTask(MainService.this, NotificationType.Battery);
                } else if (AppConfig.INSTANCE.getFunCount(NotificationType.Boost) < 3) {
                    MainService.postTask(MainService.this, NotificationType.Boost, String.valueOf(MemoryInfoUtil.INSTANCE.getUsedPercent(MainService.this)) + "%");
                    MainService.runTask(MainService.this, NotificationType.Boost);
                }
            }
        }
    }

    private final void displayTask(final NotificationType notificationType, final String title) {
        ThreadUtils.runOnWorkThread(new Runnable() {
            @Override
            public final void run() {
                NotificationHelper2.INSTANCE.showNotification(MainService.this, title,
                        notificationType, null);
            }
        });
    }

    private final void executeTask(final NotificationType notificationType) {
        ThreadUtils.runOnWorkThread(new Runnable() {
            @Override
            public final void run() {
                switch (notificationType) {
                    case Clean:
                        NotificationHelper.INSTANCE.refreshNotification(MainService.this, NotificationHelper.Feature.Clean);
                        break;
                    case Boost:
                        NotificationHelper.INSTANCE.refreshNotification(MainService.this, NotificationHelper.Feature.Boost);
                        break;
                    case Cpu:
                        NotificationHelper.INSTANCE.refreshNotification(MainService.this, NotificationHelper.Feature.Cpu);
                        break;
                    case Battery:
                        NotificationHelper.INSTANCE.refreshNotification(MainService.this, NotificationHelper.Feature.Battery);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.INSTANCE.init(this);
        UnInstallReceiver.companion.register(this);
        ScreenStatusReceiver.companion.register(this);
        ChargeReceiver.companion.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        UnInstallReceiver.companion.unregister(this);
        ScreenStatusReceiver.companion.unregister(this);
        ChargeReceiver.companion.unregister(this);
        this.workHandler.removeCallbacksAndMessages(null);
        this.workThread.quitSafely();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            boolean boolExtra = intent != null ? intent.getBooleanExtra("lock", false) : false;
            this.workHandler.removeMessages(0);
            if (!boolExtra) {
                DebugLog.instance.logInfo("MainService", "Restart wordk");
                this.workHandler.sendEmptyMessageDelayed(0, kotlin.random.Random.Default.nextLong(this.restartDelayMs, this.taskIntervalMs));
            } else {
                DebugLog.instance.logInfo("MainService", "Stop work");
            }
            initTracking();
        } catch (Exception e) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
