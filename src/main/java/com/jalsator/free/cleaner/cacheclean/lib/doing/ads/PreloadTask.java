/*
 * Wraps a NavigationState as the message data, built through PreloadTaskBuilder;
 * CleanTaskDispatcher reads that state to decide whether to run the page's task.
 */
package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.NavigationState;

/** A shower's answer: whether the ad was shown, and for which page (NavigationState). */
public class PreloadTask extends EventMessage {
    public enum PreloadType {INTERSTITIAL_RESULT, NATIVE_RESULT}

    private PreloadTask(NavigationState state) {
        super(state);
    }

    public static class PreloadTaskBuilder {
        private NavigationState state;

        public PreloadTaskBuilder(PreloadType type) {
        }

        /**
         * Leaving the state unset builds a message with null data, which CleanTaskDispatcher
         * ignores.
         */
        public PreloadTaskBuilder setState(NavigationState state) {
            this.state = state;
            return this;
        }

        public EventMessage build() {
            return new PreloadTask(state);
        }
    }
}
