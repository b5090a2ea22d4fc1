/*
 * Wraps one payload object for delivery through EventDispatcher. The protected constructor means
 * instances come from subclasses or from this package, and listeners are matched on the instance's
 * runtime class.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event;

import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.device.TextHelper;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.ui.audio.ViewUtils;

public class EventMessage {
    private Object data;
    private Object rawPayload;

    protected EventMessage(Object data) {
        new Bundle();
        this.rawPayload = data;
        ViewUtils.INSTANCE.isEmulator(AppInitializer.getApp());
        // data ends up as the same reference that was passed in, null included, and getData
        // returns it unchanged.
        this.data = this.rawPayload;
        String normalized = TextHelper.INSTANCE.normalize(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + normalized;
    }

    public Object getData() {
        return this.data;
    }
}
