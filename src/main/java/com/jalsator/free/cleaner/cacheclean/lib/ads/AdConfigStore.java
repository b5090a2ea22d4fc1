/*
 * Holds pairs of unit id and placement id parsed from a JSON configuration and hands them out in
 * round-robin order. loadConfig rebuilds both maps, grouping entries under a combined key built
 * from each top-level JSON key and each item's type field. pickEntry reads that group and advances
 * a cursor kept per key. Both public methods are synchronized on the class, so a reload never
 * interleaves with a pick.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ads;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ConfigJsonReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigStore {
    /**
     * Holds the next list position for each combined key. It is absent until the first pick for
     * that key and is discarded on every successful reload.
     */
    private static HashMap<String, Integer> rotationIndex = new HashMap<String, Integer>();
    /**
     * Holds entry lists keyed by buildKey(config key, type key), in the order the items appear in
     * each JSON array.
     */
    private static HashMap<String, ArrayList<AdEntry>> entriesByKey = new HashMap<String, ArrayList<AdEntry>>();

    public static synchronized AdEntry pickEntry(String adConfigKey, String adTypeKey) {
        String key = buildKey(adConfigKey, adTypeKey);
        ArrayList<AdEntry> list = entriesByKey.get(key);

        if (list == null || list.size() <= 0) {
            Logger.logDebug(StringDecoder.decode("") + adConfigKey + StringDecoder.decode("") + adTypeKey);
            return null;
        }

        int length = list.size();
        // On the first pick for a key the start index is random. For example, with 3 entries and a
        // random 2, the picks return entries 2, 0, 1, 2 and so on.
        Integer nextIndex = rotationIndex.get(key);
        if (nextIndex == null) {
            nextIndex = new Integer(new Random().nextInt(length));
        }
        AdEntry entry = list.get(nextIndex);

        // Wraps the cursor so that with 3 entries index 2 becomes 0.
        nextIndex = (nextIndex + 1) % length;

        rotationIndex.put(key, new Integer(nextIndex));

        return entry;
    }

    private static String buildKey(String adConfigKey, String adTypeKey) {
        // Both loadConfig and pickEntry build keys here, so stored and looked-up keys match.
        return adConfigKey + StringDecoder.decode("") + adTypeKey;
    }

    public static synchronized void loadConfig() {
        JSONObject defaultObject = ConfigJsonReader.getDefaultObject();
        // With no config object the old maps are left untouched, so earlier entries stay pickable.
        if (defaultObject == null) {
            Logger.logDebug(StringDecoder.decode(""));
            return;
        }
        // Fresh maps drop stale entries and cursors before parsing starts.
        rotationIndex = new HashMap<String, Integer>();
        entriesByKey = new HashMap<String, ArrayList<AdEntry>>();

        try {
            Iterator<String> iter = defaultObject.keys();
            while (iter.hasNext()) {
                String adConfigKey = iter.next();
                JSONArray array = defaultObject.getJSONArray(adConfigKey);
                System.out.println(StringDecoder.decode("") + adConfigKey + StringDecoder.decode("") + array.length());
                for (int index = 0; index < array.length(); index++) {
                    JSONObject obj = array.getJSONObject(index);
                    String adTypeKey = obj.getString(StringDecoder.decode(""));
                    String unitIdKey = obj.getString(StringDecoder.decode(""));
                    String placementId = obj.getString(StringDecoder.decode(""));

                    String key = buildKey(adConfigKey, adTypeKey);
                    ArrayList<AdEntry> list = entriesByKey.get(key);
                    // Items in one array with the same type key append to one list, which gives
                    // the rotation several units to cycle through.
                    if (list == null) {
                        list = new ArrayList<AdEntry>();
                    }
                    list.add(new AdEntry(unitIdKey, placementId));

                    entriesByKey.put(key, list);
                }

            }
        } catch (JSONException e) {
            // A malformed item stops parsing there; entries parsed before it stay in the new maps
            // and later ones are lost.
            e.printStackTrace();
        }
    }

    /**
     * Pairs a unit id with a placement id; the shown code sets them only in the constructor.
     */
    public static class AdEntry {
        String unitId;
        String placementId;

        public AdEntry(String unitId, String placementId) {
            this.unitId = unitId;
            this.placementId = placementId;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getPlacementId() {
            return placementId;
        }
    }
}
