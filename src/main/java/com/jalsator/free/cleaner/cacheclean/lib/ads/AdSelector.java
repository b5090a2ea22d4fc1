/*
 * Decides which ad types to try, and in what order, for a named placement. loadPool picks a JSON
 * list by placement and makes a weighted random choice among its supported entries. It returns
 * either that single type or the fallback chain stored for it in typeCache. refresh rebuilds
 * typeCache through buildOrder from a remote ordering and per-type on/off switches. All working
 * values sit in static fields that every call overwrites.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ads;

import android.util.ArrayMap;
import android.util.Pair;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.AdType;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ConfigJsonReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSelector {
    private static List<AdType> resultList = null;
    private static List<AdType> typeList = null;
    private static List<AdType> cachedList = null;
    private static Map<AdType, List<AdType>> typeCache = new ArrayMap<AdType, List<AdType>>();
    private static ArrayList<AdType> orderedTypes = null;
    private static boolean enabledFlag = false;
    private static JSONArray remoteArray = null;
    private static String remoteItem = null;
    private static ArrayList<Pair<String, Integer>> weightedList = null;
    private static int totalWeight = 0;
    private static AdType chosenType = null;
    private static JSONArray configArray = null;
    private static String currentPlacement = null;
    private static Boolean rewardFlag = null;
    private static String currentId = null;
    private static int currentWeight = 0;
    private static JSONObject currentJson = null;
    private static int randomPick = 0;
    private static int cumulativeWeight = 0;
    private static String currentKey = null;

    /**
     * The argument is ignored: the key comes from currentKey, which loadByKey sets just before,
     * and the reward flag is always false.
     */
    private static List<AdType> loadConfigKey(String unused) {
        return loadPool(currentKey, false);
    }

    public static List<AdType> loadByKey(String key) {
        currentKey = key;
        return loadConfigKey(key);
    }

    /**
     * Returns null for an unrecognised placement but an empty list when nothing could be chosen.
     * isRewarded is unboxed in the second branch, so it must not be null there.
     */
    public static List<AdType> loadPool(String placement, Boolean isRewarded) {
        currentPlacement = placement;
        rewardFlag = isRewarded;
        chosenType = AdType.e;
        configArray = null;

        if (currentPlacement.equals(StringDecoder.decode(""))) {
            configArray = ConfigJsonReader.getPrimaryList();
        } else if (currentPlacement.equals(StringDecoder.decode(""))) {
            if (rewardFlag) {
                configArray = ConfigJsonReader.getSecondaryList();
            } else {
                configArray = ConfigJsonReader.getDefaultList();
            }
        } else if (currentPlacement.equals(StringDecoder.decode(""))) {
            configArray = ConfigJsonReader.getTopList();
        } else if (currentPlacement.equals(StringDecoder.decode(""))) {
            configArray = ConfigJsonReader.getBottomList();
        } else if (currentPlacement.equals(StringDecoder.decode(""))) {
            configArray = ConfigJsonReader.getItemList();
        } else {
            Logger.logDebug(StringDecoder.decode(""));
            return null;
        }

        weightedList = new ArrayList<>();
        totalWeight = 0;

        // An entry lacking either field, or a null configArray, throws and ends the loop. Weights
        // gathered before that point still count.
        try {
            for (int i = 0; i < configArray.length(); i++) {
                currentJson = configArray.getJSONObject(i);
                currentId = currentJson.getString(StringDecoder.decode(""));
                currentWeight = currentJson.getInt(StringDecoder.decode(""));

                if (AdType.isSupported(currentId)) {
                    totalWeight += currentWeight;
                    weightedList.add(new Pair<>(currentId, currentWeight));
                }
            }
        } catch (Exception e) {
            // Ignore JSON parsing errors
        }

        // Guards nextInt, which rejects zero. With no usable weight, chosenType stays at its
        // starting value e and the result is empty.
        if (totalWeight > 0) {
            randomPick = new Random().nextInt(totalWeight);
            cumulativeWeight = 0;

            // Example: weights X=3 and Y=1 give total 4 and picks 0 to 3. Picks 0, 1 and 2 fall
            // under cumulative 3 and choose X; pick 3 only passes at cumulative 4 and chooses Y,
            // so the odds are 3 in 4 and 1 in 4.
            for (Pair<String, Integer> entry : weightedList) {
                cumulativeWeight += entry.second;
                if (cumulativeWeight > randomPick) {
                    chosenType = AdType.valueOf(entry.first);
                    break;
                }
            }
        }

        resultList = new ArrayList<>();

        if (chosenType != AdType.e) {
            cachedList = null;
            if (typeCache != null) {
                cachedList = typeCache.get(chosenType);
            }
            // Before any refresh, typeCache is empty, so the result is just the chosen type with
            // no fallbacks.
            if (cachedList == null) {
                resultList.add(chosenType);
            } else {
                resultList.addAll(cachedList);
            }
        }

        return resultList;
    }

    /**
     * Appends to the orderedTypes field, not to its argument, so refresh must create that list
     * first. Unsupported remote names are skipped and duplicates are kept.
     */
    public static void buildOrder(ArrayList<AdType> types) {
        remoteArray = ConfigJsonReader.getCachedList();

        if (remoteArray != null && remoteArray.length() > 0) {
            for (int i = 0; i < remoteArray.length(); i++) {
                remoteItem = remoteArray.optString(i);
                if (remoteItem != null && AdType.isSupported(remoteItem)) {
                    orderedTypes.add(AdType.valueOf(remoteItem));
                }
            }
        }

        for (AdType type : AdType.values()) {
            enabledFlag = false;

            if (type == AdType.b) {
                enabledFlag = ConfigJsonReader.isFeatureOn();
            } else if (type == AdType.c) {
                enabledFlag = ConfigJsonReader.isPolicyAccepted();
            } else if (type == AdType.d) {
                enabledFlag = ConfigJsonReader.isEnabled();
            }

            // Each chain starts with its own type. Example: ordering [c, b, d] with b's switch on
            // gives b the chain [b, c, d]; with it off, the chain is [b]. Types without a switch
            // always get only themselves.
            typeList = new ArrayList<>();
            typeList.add(type);

            if (enabledFlag) {
                for (AdType otherType : orderedTypes) {
                    if (otherType != type) {
                        typeList.add(otherType);
                    }
                }
            }

            typeCache.put(type, typeList);
        }
    }

    public static synchronized void refresh() {
        orderedTypes = new ArrayList<>();
        buildOrder(orderedTypes);
    }
}
