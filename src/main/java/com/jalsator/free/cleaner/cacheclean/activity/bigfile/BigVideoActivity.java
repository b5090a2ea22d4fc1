package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import android.view.View;

import com.jalsator.free.cleaner.cacheclean.helper.LargeFileScanner;

import java.util.HashMap;

/**
 * File list for the Video category.
 */
public final class BigVideoActivity extends BaseFileListActivity {

    private HashMap viewCache;

    @Override
    public LargeFileScanner.FileType getCategory() {
        return LargeFileScanner.FileType.Video;
    }

    /**
     * Own cache map, with the same lookup rules as the base class.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
