package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

/**
 * The ad networks and formats a loader can be asked for; the config's JSON names them by these
 * constant names. {@code e} stands for "none".
 */
public enum AdType {
    ADMOB, FACEBOOK, FACEBOOK_NATIVE, OTHER, APP_OPEN, INTERSTITIAL, REWARDED, UNIFIED, NATIVE, EXCLUDED,
    b, c, d, e;

    /** The key of this type in the ad config. */
    public String getKey() {
        return name();
    }

    public String getValue() {
        return getKey();
    }

    public String getTypeKey() {
        return getKey();
    }

    /** Whether {@code id} names a type a loader can load. */
    public static boolean isSupported(String id) {
        if (id == null) {
            return false;
        }
        for (AdType type : values()) {
            if (type != e && type.name().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
