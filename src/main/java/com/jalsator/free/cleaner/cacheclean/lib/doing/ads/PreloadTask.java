package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.NavigationState;

/** A shower's answer: whether the ad was shown, and for which page (NavigationState). */
public class PreloadTask extends EventMessage {
    public enum PreloadType {INTERSTITIAL_RESULT, NATIVE_RESULT}

    private final PreloadType type;

    private PreloadTask(PreloadType type, NavigationState state) {
        super(state);
        this.type = type;
    }

    public PreloadType getType() {
        return type;
    }

    public static class PreloadTaskBuilder {
        private final PreloadType type;
        private NavigationState state;

        public PreloadTaskBuilder(PreloadType type) {
            this.type = type;
        }

        public PreloadTaskBuilder setState(NavigationState state) {
            this.state = state;
            return this;
        }

        public EventMessage build() {
            return new PreloadTask(type, state);
        }
    }
}
