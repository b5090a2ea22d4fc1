package com.jalsator.free.cleaner.cacheclean;

/** 配置拼接 */
public final class AdConfigProvider {

    /** The two parts joined with a dot, e.g. "ab" and "cd" give "ab.cd". */
    public final String combine(String first, String second) {
        return first + "." + second;
    }

    /** The second part with the first in front, e.g. "ab" and "cd" give "abcd". */
    public final String resolve(String first, String second) {
        return first + second;
    }
}
