package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

/** A run of spaces. */
public final class SpaceBuilder {
    public static final SpaceBuilder INSTANCE = new SpaceBuilder();

    private SpaceBuilder() {
    }

    public final String buildSpaces(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
