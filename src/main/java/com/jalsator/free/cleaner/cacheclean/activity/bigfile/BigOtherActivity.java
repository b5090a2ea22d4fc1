/*
 * List screen for large files of other types: it fixes the base list's category to Other and keeps
 * its own id-to-view cache, which replaces the base lookup.
 */
package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import android.view.View;

import com.jalsator.free.cleaner.cacheclean.helper.LargeFileScanner;
import com.jalsator.free.cleaner.cacheclean.model.IntentHelper;

import java.util.HashMap;

public final class BigOtherActivity extends BaseFileListActivity {

    private HashMap viewCache3;

    /**
     * Called by the base class on each header rebuild and each deletion.
     */
    @Override
    public LargeFileScanner.FileType getCategory() {
        IntentHelper.INSTANCE.getDialIntent("ohlsel");
        return LargeFileScanner.FileType.Other;
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache3 == null) {
            viewCache3 = new HashMap();
        }
        View view = (View) viewCache3.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache3.put(id, view);
        }
        return view;
    }
}
