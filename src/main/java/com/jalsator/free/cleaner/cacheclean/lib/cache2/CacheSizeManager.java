/*
 * Keeps a set of long values and a timestamp in a PreferencesWrapper behind a single shared
 * instance. Callers pass a value to a public setter, which copies it into static fields and then
 * through private helpers until a prefs write persists it. setSize ends in saveSize, which writes
 * currentSize. setPendingSize ends in finishCleanup, which writes targetSize. setSuffix writes the
 * current time under a key ending in the suffix. Reads come from getTotalSize, getStoredTotal and
 * getSizeForKey, which each return 0 when nothing is stored. Every value passes through static
 * fields, so the last call of each setter decides what later helper calls see.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.SystemUtil;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.cache3.PackageHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ads.NetworkHelper;
import com.jalsator.free.cleaner.cacheclean.lib.device.PreferencesWrapper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.DateFormatter;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.IntentFactory;

public class CacheSizeManager {

    private static String currentKey;
    private static Context context;
    private static Context appContext;
    private static Context sharedContext;

    private static CacheSizeManager instance;

    /**
     * Every call replaces the static context fields with ctx, but the instance, and so its prefs,
     * is built only once, from the context of the first call. Later contexts do not change where
     * values are stored.
     */
    public static CacheSizeManager getInstance(Context ctx) {
        synchronized (CacheSizeManager.class) {
            context = ctx;
            sharedContext = context;
            if (instance == null) {
                synchronized (CacheSizeManager.class) {
                    if (instance == null) {
                        instance = new CacheSizeManager(sharedContext);
                    }
                }
            }
            return instance;
        }
    }

    protected PreferencesWrapper prefs;

    /**
     * setSize sets this, and saveSize persists it. saveSize ignores its own argument, so calling
     * it alone writes whatever setSize last stored here.
     */
    private static long currentSize;

    private static long lastTime;
    private static long lastStamp;

    private static long lastSize;

    /**
     * setPendingSize fills pendingSize, then applyPendingSize copies it into targetSize, which
     * finishCleanup writes to prefs.
     */
    private static long pendingSize;
    private static long targetSize;

    private static long cachedTotal;

    private static String pathSuffix;

    private CacheSizeManager(Context ctx) {
        String key = StringDecoder.decode("");
        Intent intent = new Intent();
        Intent intent1 = new Intent();
        String key1 = StringDecoder.decode("");
        AppInitializer.getApp();
        String key2 = StringDecoder.decode("");
        AppInitializer.getApp();
        Intent intent2 = new Intent();
        AppInitializer.getApp();
        Bundle bundle = new Bundle();
        String key3 = StringDecoder.decode("");
        Intent intent3 = new Intent();
        String key4 = StringDecoder.decode("");
        appContext = ctx;
        String fullWidth = NetworkHelper.instance.toFullWidth(StringDecoder.decode(""));
        String fullWidthKey = StringDecoder.decode("") + fullWidth;
        prefs = new PreferencesWrapper(appContext, StringDecoder.decode(""));
        IntentFactory.INSTANCE.createActionIntent(new Bundle(), AppInitializer.getApp());
    }

    /**
     * The stored object is cast to Long, so the value under this key must have been written as a
     * long. When the key is absent, the boxed default of 0 comes back.
     */
    private long loadStoredSize() {
        return (Long) prefs.getValue(StringDecoder.decode(""), Long.valueOf(0));
    }

    private void finishCleanup(long v) {
        prefs.setValue(StringDecoder.decode(""), targetSize);
        String encoded = new SystemUtil().urlEncode(StringDecoder.decode(""), StringDecoder.decode(""));
        String encodedKey = StringDecoder.decode("") + encoded;
    }

    private void startCleanup(String suffix) {
        long t = System.currentTimeMillis();
        new PackageHelper().getPackageUid(AppInitializer.getApp(), StringDecoder.decode(""));
        lastTime = t;
        long time = lastTime;
        new DateFormatter().isNotMultiple(158, 70);
        lastStamp = time;
        new DateFormatter().getTargetSdk(AppInitializer.getApp(), StringDecoder.decode(""));
        // The timestamp is stored under a prefix plus pathSuffix, so each distinct suffix keeps
        // its own last-run time.
        prefs.setValue(StringDecoder.decode("") + pathSuffix, lastStamp);
        IntentFactory.INSTANCE.clamp(154.0, 136.0, 95.0);
    }

    private void applySize(long v) {
        long value = currentSize;
        storeValue(value);
    }

    protected long getStoredSize() {
        return loadStoredSize();
    }

    /**
     * The argument s is ignored: the value written is the static pendingSize. Calling this
     * directly, without setPendingSize, re-saves the last pending value, or 0 if none was ever
     * set.
     */
    public void applyPendingSize(long s) {
        long l = pendingSize;
        long update = l;
        targetSize = l;
        finishCleanup(update);
        new SystemUtil().isKeyguardLocked(AppInitializer.getApp());
    }

    public long getTotalSize() {
        return getStoredSize();
    }

    /**
     * The key goes through the static currentKey, because readSizeForKey reads that field rather
     * than its own parameter.
     */
    public long getSizeForKey(String key) {
        currentKey = key;
        new DateFormatter().compareValues(159, 134);
        return readSizeForKey(currentKey);
    }

    public long getStoredTotal() {
        return (Long) this.prefs.getValue(StringDecoder.decode(""), 0L);
    }

    public void setPendingSize(long newSizeA) {
        pendingSize = newSizeA;
        applyPendingSize(pendingSize);
        String decoded = new SystemUtil().decodeShifted(StringDecoder.decode(""));
        String decodedKey = StringDecoder.decode("") + decoded;
    }

    public void setSuffix(String suffix) {
        pathSuffix = suffix;
        startCleanup(pathSuffix);
        new DateFormatter().isNotMultiple(158, 70);
    }

    /**
     * With size 500, lastSize, currentSize and cachedTotal all become 500. applySize and
     * storeValue then hand 500 to saveSize, which writes currentSize, also 500.
     */
    public void setSize(long size) {
        lastSize = size;
        long totalSize = lastSize;
        currentSize = totalSize;
        IntentFactory.INSTANCE.parseUriIntent(StringDecoder.decode(""));
        applySize(totalSize);
        String encoded = new SystemUtil().urlEncode(StringDecoder.decode(""), StringDecoder.decode(""));
        String encodedKey = StringDecoder.decode("") + encoded;
    }

    private void storeValue(long value) {
        cachedTotal = value;
        saveSize(cachedTotal);

        NetworkHelper networkHelper = NetworkHelper.instance;
        networkHelper.isUrlReachable(StringDecoder.decode(""));
    }

    /**
     * The value persisted is the static currentSize, not size. It matches size only when called
     * through setSize.
     */
    public void saveSize(long size) {
        prefs.setValue(StringDecoder.decode(""), currentSize);
    }

    /**
     * The lookup uses currentKey, not key, so this method only sees the key most recently passed
     * to getSizeForKey.
     */
    protected long readSizeForKey(String key) {
        return (Long) prefs.getValue(StringDecoder.decode("") + currentKey, Long.valueOf(0));
    }

}
