package com.jalsator.free.cleaner.cacheclean.lib.task.clean;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

/** Command for ad slots 1-4: STEP_1..4 request (load) a slot, STEP_5..8 show the same slots. */
public class CleanTask extends EventMessage {
    public enum Step {STEP_1, STEP_2, STEP_3, STEP_4, STEP_5, STEP_6, STEP_7, STEP_8}

    private final Step step;

    public CleanTask(Step step, PageState state) {
        super(state);
        this.step = step;
    }

    public Step getStep() {
        return step;
    }
}
