package com.jalsator.free.cleaner.cacheclean.lib2.action;

/**
 * Package-name helper of the keep-alive library.
 */
public final class PackageUtils {
    public static final PackageUtils INSTANCE = new PackageUtils();

    private PackageUtils() {
    }

    /**
     * Returns the package name without a "package:" prefix, as PACKAGE_* broadcasts carry it.
     */
    public final String handle(String data) {
        if (data == null) {
            return "";
        }
        return data.startsWith("package:") ? data.substring("package:".length()) : data;
    }
}
