package com.jalsator.free.cleaner.cacheclean.lib2.one;

import android.content.Context;
import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.lib2.base.CleanManager;

/**
 * Wakes the app from the keep-alive library.
 */
public class Navigator {

    /**
     * An intent for the given action, the form in which the library asks the app for something.
     */
    public Intent navigate(String action) {
        return new Intent(action == null ? "" : action);
    }

    /**
     * Hands the wake-up to the app through CleanManager's callback; a null context (the library
     * not yet initialised) does nothing.
     */
    public void open(Context context) {
        if (context == null) {
            return;
        }
        CleanManager.onClean();
    }
}
