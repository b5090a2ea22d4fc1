package com.jalsator.free.cleaner.cacheclean.lib.activity;

/** Ratios, angles, keyword checks and padding. */
public final class ActivityUtils {
    public static final ActivityUtils INSTANCE = new ActivityUtils();

    private ActivityUtils() {
    }

    public final double computeRatio(int part, int total) {
        return total == 0 ? 0 : (double) part / total;
    }

    /** {@code degrees} in radians. */
    public final double toScaledRadians(float degrees) {
        return Math.toRadians(degrees);
    }

    /** Whether {@code path} names a cache, temp or log folder. */
    public final boolean containsAnyKeyword(String path) {
        String lower = path.toLowerCase();
        return lower.contains("cache") || lower.contains("temp") || lower.contains("log");
    }

    /** {@code text} padded on the left with {@code pad} to {@code length}. */
    public final String padLeft(String text, int length, String pad) {
        if (pad.isEmpty()) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        while (sb.length() + text.length() < length) {
            sb.append(pad);
        }
        return sb + text;
    }
}
