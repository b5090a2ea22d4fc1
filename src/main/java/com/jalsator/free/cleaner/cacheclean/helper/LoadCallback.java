/*
 * Receives a failure message from a package load.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

public interface LoadCallback {
    void onFailure(String str);
}
