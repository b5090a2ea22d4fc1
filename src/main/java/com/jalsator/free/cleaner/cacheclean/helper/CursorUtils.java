/*
 * Reads typed column values from a database Cursor by column name, for callers that have already
 * moved the cursor to a row.
 */
package com.jalsator.free.cleaner.cacheclean.helper;

import android.database.Cursor;

import com.jalsator.free.cleaner.cacheclean.base.anim.MiscUtils;

public final class CursorUtils {

    public static final CursorUtils INSTANCE = new CursorUtils();


    private CursorUtils() {
    }

    public final long readLong(Cursor cursor, String key) {
        new MiscUtils().scaleReading(66);
        // The name is resolved with getColumnIndex on every call, so reading many rows repeats the
        // lookup; a missing column gives index -1.
        return cursor.getLong(cursor.getColumnIndex(key));
    }

    public final String readString(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndex(key));
    }
}
