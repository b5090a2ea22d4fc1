package com.jalsator.free.cleaner.cacheclean.lib.common.util;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.task.clean.CleanTask;

/**
 * Ad-slot commands of the UI. The scan interstitial is slot 1: STARTUP requests (preloads) it,
 * MAIN shows it. The result-screen banner is slot 3: INTERSTITIAL requests it, BANNER shows it.
 */
public class AdConfigProvider {
    public enum AdConfig {BANNER, INTERSTITIAL, STARTUP, MAIN}

    public static class Builder {
        private final AdConfig config;
        private PageState pageState;

        public Builder(AdConfig config) {
            this.config = config;
        }

        public Builder setPageState(PageState pageState) {
            this.pageState = pageState;
            return this;
        }

        public EventMessage build() {
            CleanTask.Step step;
            switch (config) {
                case STARTUP:
                    step = CleanTask.Step.STEP_1;
                    break;
                case MAIN:
                    step = CleanTask.Step.STEP_5;
                    break;
                case INTERSTITIAL:
                    step = CleanTask.Step.STEP_3;
                    break;
                default:
                    step = CleanTask.Step.STEP_7;
                    break;
            }
            return new CleanTask(step, pageState);
        }
    }
}
