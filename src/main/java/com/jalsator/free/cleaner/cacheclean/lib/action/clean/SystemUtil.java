package com.jalsator.free.cleaner.cacheclean.lib.action.clean;

import android.app.KeyguardManager;
import android.content.Context;

/** System-side helpers: url encoding, the keyguard state, a shifted text. */
public class SystemUtil {
    /** {@code text} url-encoded in {@code charset}; {@code text} for an unknown charset. */
    public String urlEncode(String text, String charset) {
        return com.jalsator.free.cleaner.cacheclean.lib.util.TextHelper.instance.urlEncode(text, charset);
    }

    public boolean isKeyguardLocked(Context context) {
        if (context == null) {
            return false;
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public String decodeShifted(String text) {
        return new ShiftDecoder().decodeShifted(text);
    }
}
