/*
 * Registers two ad configs with CallbackBridge. initAll first builds a MAIN config around a new
 * enabled PageState, then a STARTUP config with no page state. reload repeats the same sequence.
 */
package com.jalsator.free.cleaner.cacheclean.lib.ui.scan;

import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.common.util.AdConfigProvider;
import com.jalsator.free.cleaner.cacheclean.lib.util.CallbackBridge;

public class AdSetup {


    private static PageState adConfig;

    public static void initAll() {
        loadWithConfig();
        loadDefault();
    }

    public static void loadDefault() {
        final AdConfigProvider.Builder builder = new AdConfigProvider.Builder(AdConfigProvider.AdConfig.STARTUP);
        CallbackBridge.setCallback(builder.build());
    }

    public static void loadWithConfig() {
            // Creates a fresh PageState on every call, so the static adConfig always refers to the
            // latest one built.
            adConfig = new PageState();
            adConfig.setEnabled(true);

            final AdConfigProvider.Builder builder = new AdConfigProvider.Builder(AdConfigProvider.AdConfig.MAIN);
            builder.setPageState(adConfig);
            CallbackBridge.setCallback(builder.build());

    }

    public static void reload() {
        initAll();
    }

}
