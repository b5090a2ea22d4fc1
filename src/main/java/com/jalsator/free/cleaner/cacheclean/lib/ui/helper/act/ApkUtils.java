package com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act;

/** Frame counting and a size label. */
public class ApkUtils {
    private int frames;

    /** Counts a frame; true every {@code every} frames. */
    public boolean dispatchFrameTick(int frame, int every) {
        frames += frame;
        return every > 0 && frames % every == 0;
    }

    /** "{@code label} {@code size} B". */
    public String describe(long size, String label) {
        return label + " " + size + " B";
    }
}
