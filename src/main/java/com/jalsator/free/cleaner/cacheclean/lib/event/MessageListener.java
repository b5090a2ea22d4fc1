/*
 * Callback that EventDispatcher invokes for each event whose exact class the listener registered
 * for.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event;

public interface MessageListener {
    void onEvent(EventMessage eventMessage);
}
