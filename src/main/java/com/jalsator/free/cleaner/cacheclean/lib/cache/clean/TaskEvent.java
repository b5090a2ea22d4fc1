package com.jalsator.free.cleaner.cacheclean.lib.cache.clean;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.SessionState;

/**
 * What the slot state machine tells the loaders and showers, per slot 1-6: PRE (an ad is already
 * cached), START (load), STEP (a page waits in the slot for the ad being loaded), ACTION (a page
 * wanted the ad now and none is ready: load for the next time), FINAL (show the ad the page holds).
 */
public class TaskEvent extends EventMessage {
    public enum Kind {
        PRE_1, PRE_2, PRE_3, PRE_4, PRE_5, PRE_6,
        START_1, START_2, START_3, START_4, START_5, START_6,
        STEP_1, STEP_2, STEP_3, STEP_4, STEP_5, STEP_6,
        ACTION_1, ACTION_2, ACTION_3, ACTION_4, ACTION_5, ACTION_6,
        FINAL_1, FINAL_2, FINAL_3, FINAL_4, FINAL_5, FINAL_6
    }

    private final Kind kind;

    private TaskEvent(Kind kind, Object data) {
        super(data);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    /** The slot 1-6 this event is about. */
    public int getSlot() {
        return kind.ordinal() % 6 + 1;
    }

    public static class Builder {
        private final Kind kind;
        private Object data;

        public Builder(Kind kind) {
            this.kind = kind;
        }

        public Builder setState(PageState state) {
            this.data = state;
            return this;
        }

        public Builder setState(SessionState state) {
            this.data = state;
            return this;
        }

        public EventMessage build() {
            return new TaskEvent(kind, data);
        }
    }
}
