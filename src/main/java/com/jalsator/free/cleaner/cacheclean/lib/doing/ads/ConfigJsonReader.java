package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import android.content.Context;
import android.text.TextUtils;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.AssetReader;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad config JSON that ships with the app as an asset: config values, the ad-unit object
 * for AdConfigStore, the weighted network lists of the placements for AdSelector and the fallback
 * switches. Without the asset every value is empty and the readers take their own fallbacks.
 */
public class ConfigJsonReader {
    private static JSONObject config;

    /** Reads the config asset; keeps an empty config when it is missing or unreadable. */
    public static synchronized void load(Context context) {
        config = new JSONObject();
        String fileName = StringDecoder.decode("");
        if (context == null || TextUtils.isEmpty(fileName)) {
            Logger.logDebug(StringDecoder.decode(""));
            return;
        }
        parse(AssetReader.readAsset(context, fileName));
    }

    /** Takes {@code json} as the config; an empty or broken text leaves the config empty. */
    public static synchronized void parse(String json) {
        config = new JSONObject();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            config = new JSONObject(json);
        } catch (JSONException e) {
            Logger.logDebug(StringDecoder.decode("") + e.getMessage());
        }
    }

    private static synchronized JSONObject getConfig() {
        if (config == null) {
            load(AppInitializer.getApp());
        }
        return config;
    }

    public static String getConfigValue(String key) {
        return getConfig().optString(key);
    }

    public static JSONObject getDefaultObject() {
        return getConfig().optJSONObject(StringDecoder.decode(""));
    }

    public static JSONArray getPrimaryList() {
        return getConfig().optJSONArray(StringDecoder.decode(""));
    }

    public static JSONArray getSecondaryList() {
        return getConfig().optJSONArray(StringDecoder.decode(""));
    }

    public static JSONArray getDefaultList() {
        return getConfig().optJSONArray(StringDecoder.decode(""));
    }

    public static JSONArray getTopList() {
        return getConfig().optJSONArray(StringDecoder.decode(""));
    }

    public static JSONArray getBottomList() {
        return getConfig().optJSONArray(StringDecoder.decode(""));
    }

    public static JSONArray getItemList() {
        return getConfig().optJSONArray(StringDecoder.decode(""));
    }

    /** The network order the fallback chains follow. */
    public static JSONArray getCachedList() {
        return getConfig().optJSONArray(StringDecoder.decode(""));
    }

    public static boolean isFeatureOn() {
        return getConfig().optBoolean(StringDecoder.decode(""), false);
    }

    public static boolean isPolicyAccepted() {
        return getConfig().optBoolean(StringDecoder.decode(""), false);
    }

    public static boolean isEnabled() {
        return getConfig().optBoolean(StringDecoder.decode(""), false);
    }

    /** A number of the config; {@code def} when absent. */
    public static long getLong(String key, long def) {
        return getConfig().optLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return getConfig().optBoolean(key, def);
    }
}
