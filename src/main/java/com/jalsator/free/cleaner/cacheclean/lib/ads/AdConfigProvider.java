package com.jalsator.free.cleaner.cacheclean.lib.ads;

import com.jalsator.free.cleaner.cacheclean.lib.device.Logger;

/** The ad unit a chain loader asks a network for, picked from AdConfigStore. */
public class AdConfigProvider {
    /** The next entry of {@code configKey} for the network {@code typeKey}; null when none is configured. */
    public static AdConfig getConfig(String configKey, String typeKey) {
        AdConfigStore.AdEntry entry = AdConfigStore.pickEntry(configKey, typeKey);
        return entry == null ? null : new AdConfig(configKey, typeKey, entry);
    }

    public static class AdConfig {
        private final String configKey;
        private final String typeKey;
        private final AdConfigStore.AdEntry entry;

        AdConfig(String configKey, String typeKey, AdConfigStore.AdEntry entry) {
            this.configKey = configKey;
            this.typeKey = typeKey;
            this.entry = entry;
        }

        /** The network's id of the ad unit (the placement it is shown in). */
        public String getPlacementId() {
            return entry.getUnitId();
        }

        /** Logs the unit about to be requested. */
        public void prepare() {
            Logger.logDebug(configKey + typeKey + entry.getUnitId());
        }
    }
}
