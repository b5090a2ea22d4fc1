/*
 * Fixed set of cleaning categories, each carrying a display label that here matches its constant
 * name.
 */
package com.jalsator.free.cleaner.cacheclean.pay.category;

public enum CleanCategory {
    Home("Home"),
    Settings("Settings"),
    Apps("Apps"),
    Images("Images"),
    Larges("Larges");

    private final String label;

    CleanCategory(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
