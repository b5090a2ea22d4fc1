package com.jalsator.free.cleaner.cacheclean.lib.doing.show;

import com.jalsator.free.cleaner.cacheclean.lib.ads.NetworkHelper;

/** ASCII characters turned into their full-width forms. */
public class FullWidthConverter {
    public String toFullWidth(String text) {
        return NetworkHelper.INSTANCE.toFullWidth(text);
    }
}
