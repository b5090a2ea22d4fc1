/*
 * Callback contract that reports a boolean on/off state and, separately, a confirmation.
 */
package com.jalsator.free.cleaner.cacheclean.pay.callback;

public interface ToggleListener {
    void onToggled(boolean enabled);

    void onConfirm();
}
