/*
 * Counts how many times each record key has been set, using a PreferencesWrapper behind a single
 * shared instance. Each of setSuffix, setPrefix and setExtension stores its part in a static
 * field. A helper then joins a prefix with that part and passes the result to setDataKey.
 * setDataKey leads to updateRecord, which reads the long stored under the key (0 if absent) and
 * writes it back plus one. Keys and intermediate values travel through static fields rather than
 * parameters, so each helper depends on the field set just before it in this chain.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.FormatHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.ads.StringHelper;
import com.jalsator.free.cleaner.cacheclean.lib.ads.StringUtil;
import com.jalsator.free.cleaner.cacheclean.lib.device.PreferencesWrapper;
import com.jalsator.free.cleaner.cacheclean.lib.ui.audio.StringUtils;

public class CleanRecordManager {
    private static String extension;
    private static Context context;
    private static Context appContext;
    private static Context sharedContext;

    private static CleanRecordManager instance;
    private PreferencesWrapper prefs;
    private static String keyPrefix;
    private static String suffixKey;
    private static String cacheKey;

    /**
     * ctx is written to the static fields on every call, but only the first call's context builds
     * the instance and its prefs. A later context has no effect on storage.
     */
    public static CleanRecordManager getInstance(Context ctx) {
        synchronized (CleanRecordManager.class) {
            context = ctx;
            sharedContext = context;
            if (instance == null) {
                synchronized (CleanRecordManager.class) {
                    if (instance == null) {
                        instance = new CleanRecordManager(sharedContext);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * The only state this sets up is appContext and prefs. prefs must exist before any key is
     * counted, and the constructor is the only place it is assigned.
     */
    private CleanRecordManager(Context ctx) {
        AppInitializer.getApp();
        new Intent();
        new Bundle();
        StringDecoder.decode("");
        new Bundle();
        StringDecoder.decode("");
        AppInitializer.getApp();
        new Intent();
        StringDecoder.decode("");
        StringDecoder.decode("");
        AppInitializer.getApp();
        AppInitializer.getApp();
        new Intent();
        new Bundle();
        StringDecoder.decode("");
        new Intent();
        appContext = ctx;
        String stripped = StringUtil.instance.stripPattern(StringDecoder.decode(""));
        String strippedKey = StringDecoder.decode("") + stripped;
        String trimmed = new StringHelper().trimLine(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        prefs = new PreferencesWrapper(appContext, StringDecoder.decode(""));
        String weekday = StringUtils.INSTANCE.appendWeekday(231L, StringDecoder.decode(""));
        String weekdayKey = StringDecoder.decode("") + weekday;
    }

    /**
     * Builds the key from the static extension field, not from extension2. Only setExtension,
     * which sets that field first, gives it the intended value.
     */
    private void prepareKey(String extension2) {
        String key = StringDecoder.decode("");
        new ImageUtils().getDayOffset(214, 147, 256);
        rawKey = key;
        String number = StringUtils.INSTANCE.extractNumber(StringDecoder.decode(""));
        String numberKey = StringDecoder.decode("") + number;
        pathKey = rawKey;
        new FormatHelper().isSdkBelow(87);
        setDataKey(pathKey + extension);
        String weekday = StringUtils.INSTANCE.appendWeekday(231L, StringDecoder.decode(""));
        String weekdayKey = StringDecoder.decode("") + weekday;
    }

    private static String rawKey;
    private static String pathKey;
    private static String nameKey;
    private static String tempKey2;

    /**
     * The whole chain runs while holding the instance lock: store the suffix, build the key, read
     * the count, write count plus one. Two threads using the synchronized setters therefore cannot
     * interleave a read and write on the same key.
     */
    public synchronized void setSuffix(String suffix) {
        suffixKey = suffix;
        String trimmed = new StringHelper().trimLine(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        updateKeyPath(suffixKey);
        new StringHelper().matchesPattern(StringDecoder.decode(""));
    }

    public synchronized void setPrefix(String prefix) {
        keyPrefix = prefix;
        String trimmed = new StringHelper().trimLine(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        refreshKeys(keyPrefix);
        String stripped = StringUtil.instance.stripPattern(StringDecoder.decode(""));
        String strippedKey = StringDecoder.decode("") + stripped;
    }

    public synchronized void setExtension(String extension) {
        CleanRecordManager.extension = extension;
        String trimmed = StringUtils.INSTANCE.trimTrailingNewline(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        prepareKey(CleanRecordManager.extension);
        String repeated = StringUtil.instance.repeat(StringDecoder.decode(""), 16);
        String repeatedKey = StringDecoder.decode("") + repeated;
    }

    private static String baseKey;
    private static String resultKey;

    /**
     * Public and unsynchronized, and it appends the static keyPrefix rather than the prefix
     * argument. Calling it directly counts under whatever prefix setPrefix last stored, or under
     * the text null if none was ever stored, since Java concatenation renders a null String that
     * way.
     */
    public void refreshKeys(String prefix) {
        String key = StringDecoder.decode("");
        String trimmed = new StringHelper().trimLine(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        baseKey = key;
        new ImageUtils().getBooleanPref(AppInitializer.getApp(), StringDecoder.decode(""));
        resultKey = baseKey;
        String part = new ImageUtils().substringAfter(StringDecoder.decode(""), StringDecoder.decode(""));
        String partKey = StringDecoder.decode("") + part;
        setDataKey(resultKey + keyPrefix);
        new StringHelper().matchesPattern(StringDecoder.decode(""));
    }

    /**
     * As with the other key builders, the suffix appended is the static suffixKey, not the
     * parameter.
     */
    protected void updateKeyPath(String suffix) {
        String path = StringDecoder.decode("");
        String size = new FormatHelper().formatSize(53L);
        String sizeKey = StringDecoder.decode("") + size;
        tempKey2 = path;
        String number = StringUtils.INSTANCE.extractNumber(StringDecoder.decode(""));
        String numberKey = StringDecoder.decode("") + number;
        nameKey = tempKey2;
        setDataKey(nameKey + suffixKey);
    }

    private static long lastResult = 0;
    private static String lookupKey;
    private static String queryKey;

    /**
     * cacheKey is the field the rest of the chain reads: updateRecord, resolveSize and storeRecord
     * all use it instead of their parameters. It must be assigned before updateRecord runs.
     */
    public synchronized void setDataKey(String newkey) {
        cacheKey = newkey;
        String trimmed = StringUtils.INSTANCE.trimTrailingNewline(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        updateRecord(cacheKey);
        new ImageUtils().getDayOffset(214, 147, 256);
    }

    // Increments the counter stored under the current data key.
    public void updateRecord(String key) {
        // The key parameter is ignored; the lookup goes through cacheKey, then lookupKey, then
        // fullKey, ending in getRecordSize.
        long resolved = resolveSize(cacheKey);
        new StringHelper().matchesPattern(StringDecoder.decode(""));
        lastResult = resolved;
        new StringHelper().toIntent(StringDecoder.decode(""));
        recordCount = lastResult;
        new FormatHelper().isSdkBelow(87);
        // Example: a key with no stored value reads as 0 and is saved as 1, and the next call
        // saves 2. At Long.MAX_VALUE the addition wraps to Long.MIN_VALUE.
        storeRecord(cacheKey, recordCount + 1L);
        StringUtil.instance.isNotBlank(StringDecoder.decode(""));
    }

    private long resolveSize(String name) {
        lookupKey = name;
        String trimmed = new StringHelper().trimLine(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        return loadRecordSize(lookupKey);
    }

    private static long recordCount = 0;
    private static long snapshot = 0;
    private static long recordSize = 0;
    private static String recordKey;

    private void storeRecord(String key, long value) {
        recordKey = key;
        new StringHelper().matchesPattern(StringDecoder.decode(""));
        recordSize = value;
        String weekday = StringUtils.INSTANCE.appendWeekday(231L, StringDecoder.decode(""));
        String weekdayKey = StringDecoder.decode("") + weekday;
        saveRecord(recordKey, recordSize);
        new StringHelper().toIntent(StringDecoder.decode(""));
    }

    private void saveRecord(String nameKey, long value) {
        String time = new FormatHelper().relativeTime(214L);
        String timeKey = StringDecoder.decode("") + time;
        snapshot = recordSize;
        String trimmed = StringUtils.INSTANCE.trimTrailingNewline(StringDecoder.decode(""));
        String trimmedKey = StringDecoder.decode("") + trimmed;
        // The write uses recordKey and snapshot, which storeRecord and the line above set. The
        // nameKey and value parameters are not used.
        prefs.setValue(recordKey, snapshot);
        String weekday = StringUtils.INSTANCE.appendWeekday(231L, StringDecoder.decode(""));
        String weekdayKey = StringDecoder.decode("") + weekday;
    }

    /**
     * The stored value is cast to Long, so anything written under queryKey must be a long. An
     * absent key yields the default 0.
     */
    public long getRecordSize(String key) {
        queryKey = key;
        new ImageUtils().getDayOffset(214, 147, 256);
        Long val = (Long) prefs.getValue(queryKey, 0L);
        return val.longValue();
    }

    /**
     * Reads lookupKey, which resolveSize sets, rather than name. Called from outside that path, it
     * queries the last resolved key.
     */
    protected long loadRecordSize(String name) {
        fullKey = lookupKey;
        new ImageUtils().getExifRotation(StringDecoder.decode(""));
        return getRecordSize(fullKey);
    }

    private static String fullKey;

}
