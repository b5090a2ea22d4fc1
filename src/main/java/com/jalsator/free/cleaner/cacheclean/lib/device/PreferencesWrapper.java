package com.jalsator.free.cleaner.cacheclean.lib.device;

import android.content.Context;
import android.content.SharedPreferences;

/** A SharedPreferences file whose values are read and written with the type of the value given. */
public class PreferencesWrapper {
    private final SharedPreferences prefs;

    public PreferencesWrapper(Context context, String file) {
        prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Reads {@code key} as the type of {@code def}; {@code def} when absent. */
    public Object getValue(String key, Object def) {
        if (def instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return prefs.getLong(key, (Long) def);
        } else if (def instanceof Integer) {
            return prefs.getInt(key, (Integer) def);
        } else if (def instanceof Float) {
            return prefs.getFloat(key, (Float) def);
        }
        return prefs.getString(key, def == null ? null : String.valueOf(def));
    }

    /** Writes {@code value} under {@code key} with its own type. */
    public void setValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public Long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void setEditValue(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
