/*
 * A single shared instance that passes the count to PatternUtils.buildSpaces and returns its
 * result.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

/** A run of spaces. */
public final class SpaceBuilder {
    public static final SpaceBuilder INSTANCE = new SpaceBuilder();

    private SpaceBuilder() {
    }

    public final String buildSpaces(int count) {
        return PatternUtils.INSTANCE.buildSpaces(count);
    }
}
