package com.facebook.appevents.aam;

import java.util.Collections;
import java.util.Set;

/**
 * Stands in for the Facebook core SDK (com.facebook.android:facebook-core), a remote service that can't be had: its automatic-matching MetadataRule.
 * With no server rules, there are none.
 */
public final class MetadataRule {

    private MetadataRule() {
    }

    /** The rules in force; none. */
    public static Set<MetadataRule> getRules() {
        return Collections.emptySet();
    }

    /** Rules come from the server only; nothing is taken in. */
    public static void updateRules(String rules) {
    }
}
