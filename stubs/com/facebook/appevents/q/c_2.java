package com.facebook.appevents.q;

import java.util.Collections;
import java.util.Set;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its automatic-matching MetadataRule, under the name that com/facebook/appevents/q/a_2.java (a class of
 * an obfuscated copy of the SDK) calls: d = getRules, g = updateRules. With no server rules, there are none.
 */
public final class c_2 {

    private c_2() {
    }

    /** getRules(): the rules in force; none. */
    public static Set<c_2> d() {
        return Collections.emptySet();
    }

    /** updateRules(String): rules come from the server only; nothing is taken in. */
    public static void g(String rules) {
    }
}
