package com.jalsator.free.cleaner.cacheclean.lib.cache.clean;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

/** "Show the ad this page holds", with the way the slot shows it. */
public class AdShowEvent extends EventMessage {
    public enum ShowType {INTERSTITIAL, PENDING, AD_VIEW, PAGE, FULL_SCREEN, NATIVE}

    private final ShowType showType;

    public AdShowEvent(ShowType showType, PageState state) {
        super(state);
        this.showType = showType;
    }

    public ShowType getShowType() {
        return showType;
    }
}
