package com.jalsator.free.cleaner.cacheclean.lib.clean;

/** The length of the common start of two texts. */
public class StringPrefixComparer {
    public int commonPrefixLength(String a, String b) {
        int n = Math.min(a.length(), b.length());
        int i = 0;
        while (i < n && a.charAt(i) == b.charAt(i)) {
            i++;
        }
        return i;
    }
}
