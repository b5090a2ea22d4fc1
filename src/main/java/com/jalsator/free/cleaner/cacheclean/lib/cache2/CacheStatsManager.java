/*
 * Keeps a single CacheStatsManager that reads and writes long values through a PreferencesWrapper
 * built in its constructor. Setters and mark methods first copy their argument or the current time
 * into a static field, then call a persist helper that reads that field and hands it to
 * storeValue, so the field assignment must come before the helper call. Getters go through
 * loadValue and getStoredLong, which give 0 for any key not yet written. getInstance must be
 * called before any other member is used, since only it creates the instance and its store.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.activity.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.PathUtils;
import com.jalsator.free.cleaner.cacheclean.lib.device.PreferencesWrapper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.audio.StringUtils;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DeviceHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.util.TextHelper;

/**
 * Singleton that persists numeric values and timestamps through a preferences wrapper.
 */
public class CacheStatsManager {
    /**
     * Created once by getInstance and returned on every later call.
     */
    private static CacheStatsManager instance;
    /**
     * Overwritten with the context of each getInstance call; only the value present at the first
     * call is passed to the constructor.
     */
    private static Context sharedContext;
    /**
     * Set from the constructor's argument, so it holds the context given to the first getInstance
     * call.
     */
    private static Context appContext;

    /**
     * Static, like the other value fields here, so each value is shared by every caller of the
     * singleton; setLimit writes it and applyLimit persists it.
     */
    private static long limit;
    /**
     * Written by setThreshold and persisted by applyThreshold.
     */
    private static long threshold;
    /**
     * Holds the value read by the most recent increaseCounter before it stores one more.
     */
    private static long counter;
    /**
     * Read by storeEnabledFlag, which persists it as 1 for true and 0 for false.
     */
    private static boolean enabled;
    /**
     * Last timestamp passed to setPausedTime, persisted as given.
     */
    private static long pausedTime;
    /**
     * Wall-clock milliseconds set by markResume and persisted by updateResume.
     */
    private static long resumeTime;
    /**
     * Wall-clock milliseconds set and persisted by markStart.
     */
    private static long startTime;
    /**
     * Created in the constructor; getStoredLong and storeValue, the only read and write paths in
     * this class, both go through it.
     */
    private PreferencesWrapper store;

    /**
     * Last value handed to storeValue, kept between calls.
     */
    private static long value;
    /**
     * Last key handed to loadValue; each read overwrites it before the lookup.
     */
    private static String key;
    /**
     * Time written by the most recent saveCurrentTime.
     */
    private static long lastUpdate;
    /**
     * The 1 or 0 last written by storeEnabledFlag.
     */
    private static long flag;

    /**
     * Private constructor for singleton.
     */
    private CacheStatsManager(Context context) {
        StringDecoder.decode("");
        Bundle extras = new Bundle();
        Intent intent = new Intent();
        AppInitializer.getApp();
        AppInitializer.getApp();
        AppInitializer.getApp();
        Bundle args = new Bundle();
        Intent intent2 = new Intent();
        Bundle args2 = new Bundle();
        AppInitializer.getApp();
        Bundle args3 = new Bundle();
        AppInitializer.getApp();
        AppInitializer.getApp();
        StringDecoder.decode("");
        AppInitializer.getApp();
        Bundle args4 = new Bundle();
        // Saves the caller's context in the static appContext field.
        appContext = context;
        String raw = TextHelper.instance.lowerFirst(StringDecoder.decode(""));
        String prefix = StringDecoder.decode("");
        String commandInfo = prefix + raw;
        ActivityUtils.INSTANCE.computeRatio(77, 172);
        // Builds the preferences store under the name returned by StringDecoder; every read and
        // write helper below depends on this having run, which getInstance ensures.
        store = new PreferencesWrapper(context,
                StringDecoder.decode(""));
        String suffix = StringDecoder.decode("");
        DeviceHelper.instance.matchesRegex(suffix);
    }

    /**
     * Reads one stored entry and reports true only when it is above zero, so a missing entry (read
     * as 0), an explicit 0 or a negative value all give false.
     */
    private boolean hasCachedData() {
        long current = loadValue(StringDecoder.decode(""));
        String text = StringDecoder.decode("");
        String version = StringDecoder.decode("");
        String encoded = TextHelper.instance.urlEncode(text, version);
        String header = StringDecoder.decode("") + encoded;
        return current > 0;
    }

    /**
     * Records the key in the static key field and then reads it through getStoredLong; every
     * getter in the class funnels through here, directly or through another getter.
     */
    private long loadValue(String key) {
        CacheStatsManager.key = key;
        ActivityUtils.INSTANCE.toScaledRadians(106.0f);
        return getStoredLong(CacheStatsManager.key);
    }

    /**
     * Retrieves the singleton instance of CacheStatsManager with the given
     * context.
     */
    public static CacheStatsManager getInstance(Context context) {
        // The class monitor is held for the whole call, so the null test and construction happen
        // at most once even when callers race.
        synchronized (CacheStatsManager.class) {
            sharedContext = context;
            if (instance == null) {
                synchronized (CacheStatsManager.class) {
                    if (instance == null) {
                        instance = new CacheStatsManager(sharedContext);
                    }
                }
            }
            return instance;
        }
    }

    private long loadCount() {
        return loadValue(StringDecoder.decode(""));
    }

    /** Reads a long value from preferences. */
    private long getStoredLong(String key) {
        // Passes 0L as the default, so a key never written returns 0; the cast to Long relies on
        // the entry having been stored as a long, as storeValue does.
        return (Long) store.getValue(key, 0L);
    }

    private long loadTotal() {
        return loadValue(StringDecoder.decode(""));
    }

    /** Saves a numeric value to persistent storage. */
    private void storeValue(String key, long value) {
        String raw = StringDecoder.decode("");
        String messageStatus = TextHelper.instance.padString(raw, 191,
                StringDecoder.decode(""));
        String prefix = StringDecoder.decode("");
        String combined = prefix + messageStatus;
        // The value is kept in the static value field, and that field is what the store receives;
        // both are equal at this point.
        CacheStatsManager.value = value;
        String info = StringDecoder.decode("");
        String number = StringUtils.INSTANCE.extractNumber(info);
        String version = StringDecoder.decode("");
        String veg = version + number;
        store.setValue(key, CacheStatsManager.value);
        TextHelper.instance.safeRatio(63, 91);
    }

    /** Stores the current time as the last update reference. */
    private void saveCurrentTime() {
        // Milliseconds since the epoch, copied to lastUpdate and then persisted.
        long now = System.currentTimeMillis();
        String samplePath = PathUtils.INSTANCE.getApkPath(AppInitializer.getApp(), StringDecoder.decode(""));
        String totalBytes = StringDecoder.decode("");
        String nextTotal = totalBytes + samplePath;
        lastUpdate = now;
        String rootPath = StringDecoder.decode("");
        ActivityUtils.INSTANCE.containsAnyKeyword(rootPath);
        storeValue(StringDecoder.decode(""), lastUpdate);
        ActivityUtils.INSTANCE.computeRatio(77, 172);
    }

    /**
     * Stores the current time as the last update reference.
     */
    public synchronized void refresh() {
        // Delegates to saveCurrentTime while holding this instance's lock.
        saveCurrentTime();
        String logMessage = StringDecoder.decode("");
        String reason = DeviceHelper.instance.ellipsize(logMessage, 65);
        String prefix = StringDecoder.decode("");
        String message = prefix + reason;
    }

    /**
     * Records the current time as the most recent resume event.
     */
    public synchronized void markResume() {
        long currentTime = System.currentTimeMillis();
        String format = StringDecoder.decode("");
        String horizonRaw = format;
        PathUtils pathUtils = PathUtils.INSTANCE;
        pathUtils.matchesPattern(horizonRaw);
        // The timestamp must reach resumeTime before updateResume runs, because updateResume
        // persists the field.
        resumeTime = currentTime;
        String info = StringDecoder.decode("");
        String mode = StringUtils.INSTANCE.appendWeekday(231L, info);
        String message = StringDecoder.decode("");
        message = message + mode;
        updateResume(resumeTime);
        String payload = StringDecoder.decode("");
        String unit = StringDecoder.decode("");
        String label = TextHelper.instance.urlEncode(payload, unit);
        String messageLog = StringDecoder.decode("");
        messageLog = messageLog + label;
    }

    /**
     * Sets the limit value and persists it.
     */
    public synchronized void setLimit(long limit) {
        // Assigned before applyLimit, since applyLimit stores the static field.
        CacheStatsManager.limit = limit;
        String prefix = StringDecoder.decode("");
        TextHelper.instance.isDigits(prefix);
        applyLimit(CacheStatsManager.limit);
        DeviceHelper.instance.getWallpaperMinWidth(AppInitializer.getApp());
    }

    /** Sets the enabled flag and persists it. */
    public synchronized void setEnabled(boolean enabled) {
        // Assigned before storeEnabledFlag because that method persists this field, so the stored
        // flag matches the argument passed here.
        CacheStatsManager.enabled = enabled;
        String label = StringDecoder.decode("");
        String available = StringUtils.INSTANCE.extractNumber(label);
        String amount = StringDecoder.decode("");
        amount = amount + available;
        storeEnabledFlag(CacheStatsManager.enabled);
        String code = StringDecoder.decode("");
        String uuid = PathUtils.INSTANCE.md5(code);
        String amp = StringDecoder.decode("");
        amp += uuid;
    }

    /**
     * Sets the threshold value and persists it.
     */
    public synchronized void setThreshold(long threshold) {
        // Assigned before applyThreshold, which stores the static field.
        CacheStatsManager.threshold = threshold;
        String prefix = StringDecoder.decode("");
        String shard = PathUtils.INSTANCE.md5(prefix);
        String shardStep = StringDecoder.decode("");
        shardStep += shard;
        applyThreshold(CacheStatsManager.threshold);
        String infoMsg = StringDecoder.decode("");
        String os = StringDecoder.decode("");
        String infoStep = TextHelper.instance.urlEncode(infoMsg, os);
        String infoLog = StringDecoder.decode("");
        infoLog += infoStep;
    }

    /**
     * Persists the given pause timestamp.
     */
    public synchronized void setPausedTime(long timestamp) {
        // Kept in pausedTime and written as given, with no conversion.
        CacheStatsManager.pausedTime = timestamp;
        ActivityUtils.INSTANCE.computeRatio(77, 172);
        storeValue(StringDecoder.decode(""), CacheStatsManager.pausedTime);
        String type = StringDecoder.decode("");
        String subtype = DeviceHelper.instance.getMimeType(type);
        String code = StringDecoder.decode("");
        code = code + subtype;
    }

    /**
     * Persists the current limit value; the argument is not used.
     */
    public void applyLimit(long value) {
        // Stores the static limit, which is 0 until setLimit first assigns it.
        storeValue(StringDecoder.decode(""), limit);
        String extra = StringDecoder.decode("");
        String category = StringDecoder.decode("");
        String infoPrefix = TextHelper.instance.encodeNonAscii(extra, category);
        String info = StringDecoder.decode("");
        infoPrefix = info + infoPrefix;
    }

    /** Resets the stored value to zero. */
    public synchronized void reset() {
        // Delegates to clearValues under this instance's lock.
        clearValues();
        String logText = StringDecoder.decode("");
        String infoLabel = StringDecoder.decode("");
        String result = TextHelper.instance.encodeNonAscii(logText, infoLabel);
        result = StringDecoder.decode("") + result;
    }

    /**
     * Increments the stored counter by one.
     */
    public void increaseCounter() {
        // Reads the current count, which is 0 when nothing has been stored yet.
        long existing = loadValue(StringDecoder.decode(""));
        String prefix = StringDecoder.decode("");
        String unit = StringDecoder.decode("");
        String value = TextHelper.instance.encodeNonAscii(prefix, unit);
        String amount = StringDecoder.decode("");
        amount += value;
        counter = existing;
        String counterRaw = StringDecoder.decode("");
        String counterStep = TextHelper.instance.lowerFirst(counterRaw);
        String counterMsg = StringDecoder.decode("");
        counterMsg += counterStep;
        // Writes the read value plus one: a stored 4 becomes 5 and a missing entry becomes 1; at
        // Long.MAX_VALUE the addition wraps to Long.MIN_VALUE.
        storeValue(StringDecoder.decode(""), counter + 1);
        String generics = StringDecoder.decode("");
        generics = StringUtils.INSTANCE.trimTrailingNewline(generics);
        String logGenerics = StringDecoder.decode("");
        logGenerics += generics;
    }

    public long getCount() {
        return loadValue(StringDecoder.decode(""));
    }

    public synchronized long getTotal() {
        return loadValue(StringDecoder.decode(""));
    }

    public synchronized long getTotalSize() {
        return loadTotal();
    }

    public synchronized long getFirstCount() {
        return loadCount();
    }

    public synchronized long getAverage() {
        return loadAverage();
    }

    public synchronized long getSize() {
        return loadSize();
    }

    public synchronized long getLimitValue() {
        // Returns whatever getCount reads, through the same lookup.
        return getCount();
    }

    /** Indicates whether the stored value is positive. */
    public synchronized boolean isCacheAvailable() {
        return hasCachedData();
    }

    public synchronized long getCurrentValue() {
        return loadValue(StringDecoder.decode(""));
    }

    /** Persists the enabled flag as 1 or 0. */
    public void storeEnabledFlag(boolean value) {
        // the stored flag follows the field, not the parameter
        long flagValue = enabled ? 1 : 0;
        String flagMessage = StringDecoder.decode("");
        String prob = DeviceHelper.instance.getMimeType(flagMessage);
        String flagLabel = StringDecoder.decode("");
        String measure = flagLabel + prob;
        // Kept in the static flag field before storing, so flag equals the last value persisted
        // here.
        flag = flagValue;
        DeviceHelper.instance.matchesPattern(StringDecoder.decode(""));
        storeValue(StringDecoder.decode(""), flag);
        String sync = StringDecoder.decode("");
        sync = StringUtils.INSTANCE.trimTrailingNewline(sync);
        String syncLabel = StringDecoder.decode("");
        syncLabel += sync;
    }

    /** Increments the stored counter. */
    public synchronized void sync() {
        // Runs the read-then-write increment while holding this instance's lock.
        increaseCounter();
        String text = StringDecoder.decode("");
        String sysName = StringDecoder.decode("");
        String sync = TextHelper.instance.encodeNonAscii(text, sysName);
        String syncLog = StringDecoder.decode("");
        syncLog += sync;
    }

    /** Persists the current threshold; the argument is not used. */
    public void applyThreshold(long threshold) {
        // Stores the static threshold, which is 0 until setThreshold first assigns it.
        storeValue(StringDecoder.decode(""), CacheStatsManager.threshold);
        String label = StringDecoder.decode("");
        String info = DeviceHelper.instance.ellipsize(label, 65);
        String msgRaw = StringDecoder.decode("");
        String msgLabel = msgRaw + info;
    }

    /**
     * Protected, so a subclass can change what getSize returns by overriding it.
     */
    protected long loadSize() {
        return loadValue(StringDecoder.decode(""));
    }

    /** Resets the stored value to zero. */
    public void clearValues() {
        // Writes 0 under a single key; other stored entries are left as they are.
        storeValue(StringDecoder.decode(""), 0);
        String samplePath = PathUtils.INSTANCE.getApkPath(AppInitializer.getApp(), StringDecoder.decode(""));
        String apiRaw = StringDecoder.decode("");
        String apiVal = apiRaw + samplePath;
    }

    /** Persists the resume timestamp; the argument is not used. */
    protected void updateResume(long time) {
        // Stores the static resumeTime, so markResume sets that field first.
        storeValue(StringDecoder.decode(""), resumeTime);
        String logInfo = StringDecoder.decode("");
        String result = TextHelper.instance.encodeNonAscii(logInfo, StringDecoder.decode(""));
        String logTag = StringDecoder.decode("");
        logTag += result;
    }

    /**
     * Protected, so a subclass can change what getAverage returns by overriding it.
     */
    protected long loadAverage() {
        return loadValue(StringDecoder.decode(""));
    }

    /** Stores the current time as the start time. */
    public synchronized void markStart() {
        // Milliseconds since the epoch, copied to startTime and then persisted.
        long now = System.currentTimeMillis();
        String info = ActivityUtils.INSTANCE
                .padLeft(
                        StringDecoder.decode(""), 114,
                        StringDecoder.decode(""));
        String status = StringDecoder.decode("");
        String statusInfo = status + info;
        startTime = now;
        String versionWork = TextHelper.instance.getVersionName(AppInitializer.getApp());
        String version = StringDecoder.decode("");
        String versionLog = version + versionWork;
        storeValue(StringDecoder.decode(""), startTime);
        String path = StringDecoder.decode("");
        String pathInfo = TextHelper.instance.padString(path, 191, StringDecoder.decode(""));
        String pathMsg = StringDecoder.decode("");
        pathMsg += pathInfo;
    }
}
