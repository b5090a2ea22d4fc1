package com.jalsator.free.cleaner.cacheclean.activity.bigfile;

import com.jalsator.free.cleaner.cacheclean.helper.LargeFileScanner;

/**
 * File list for the Video category; the base class's view cache serves it.
 */
public final class BigVideoActivity extends BaseFileListActivity {

    @Override
    public LargeFileScanner.FileType getCategory() {
        return LargeFileScanner.FileType.Video;
    }
}
