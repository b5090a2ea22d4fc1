package com.jalsator.free.cleaner.cacheclean.lib2.base;

/**
 * What the app does when the keep-alive library wakes it.
 */
public interface Callback {
    void onClean();
}
