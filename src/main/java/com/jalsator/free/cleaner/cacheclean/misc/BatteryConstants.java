/*
 * Holds three fixed strings, a class name, a method name and a property key, which are reachable
 * through the shared KEYS instance.
 */
package com.jalsator.free.cleaner.cacheclean.misc;

public interface BatteryConstants {

    Keys KEYS = Keys.INSTANCE;

    public static final class Keys {

        /**
         * Concatenating the two literals yields "com.android.internal.os.PowerProfile".
         */
        private static final String powerProfileClass = "com.android.internal." + "os.PowerProfile";
        private static final String averagePowerMethod = "getAveragePower";
        private static final String batteryCapacityKey = "battery.capacity";
        static final Keys INSTANCE = new Keys();

        private Keys() {
        }

        public final String getPowerProfileClass() {
            return powerProfileClass;
        }

        public final String getBatteryCapacityKey() {
            return batteryCapacityKey;
        }

        public final String getAveragePowerMethod() {
            return averagePowerMethod;
        }
    }
}
