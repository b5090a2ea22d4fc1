package com.jalsator.free.cleaner.cacheclean.lib.action.clean;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

/** Command for ad slots 5 and 6: RESULT_2/RESULT_4 request a slot, RESULT_1/RESULT_3 show it. */
public class CleanAction extends EventMessage {
    public enum Result {RESULT_1, RESULT_2, RESULT_3, RESULT_4}

    private final Result result;

    public CleanAction(Result result, PageState state) {
        super(state);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
}
