package com.jalsator.free.cleaner.cacheclean.misc;

import android.os.BatteryManager;

public interface BatteryExtras {

    Keys keys = Keys.INSTANCE;

    /**
     * The extras of the sticky ACTION_BATTERY_CHANGED intent that the battery screen reads. It has
     * one shared instance, reached through keys.
     */
    public static final class Keys {

        static final Keys INSTANCE = new Keys();

        private Keys() {
        }

        public final String statusKey() {
            return BatteryManager.EXTRA_STATUS;
        }

        public final String healthKey() {
            return BatteryManager.EXTRA_HEALTH;
        }

        public final String levelKey() {
            return BatteryManager.EXTRA_LEVEL;
        }

        public final String voltageKey() {
            return BatteryManager.EXTRA_VOLTAGE;
        }

        public final String temperatureKey() {
            return BatteryManager.EXTRA_TEMPERATURE;
        }

        public final String technologyKey() {
            return BatteryManager.EXTRA_TECHNOLOGY;
        }
    }
}
