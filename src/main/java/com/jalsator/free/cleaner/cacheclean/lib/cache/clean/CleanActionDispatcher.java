/*
 * Turns a cache phase and a page or session state into a task event and posts it through
 * CleanTaskManager.setListener. The entry points are dispatchStart, dispatchSkip and runState.
 * They check CacheStore and choose one of five event families: START, PRE, ACTION, STEP or FINAL.
 * Each private start helper copies its arguments into static fields, and the matching run method
 * reads those fields, so the copy must come before the call. Only STATE_1 to STATE_6 produce an
 * event. All values live in static fields shared by every call.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache.clean;

import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.SessionState;

public class CleanActionDispatcher {
    private static Object storedValue;
    private static CacheStore.Phase startPhase;
    private static TaskEvent.Builder activeAction;
    private static TaskEvent.Builder postBuilder;
    private static CacheStore.Phase runPhase;
    private static TaskEvent.Kind actionKind;
    private static CacheStore.Phase activeState;
    private static TaskEvent.Kind finalKind;
    private static PageState finalState;
    private static SessionState session;
    private static PageState actionState;
    private static TaskEvent.Kind runKind;
    private static CacheStore.Phase actionPhase;
    private static PageState runStateCopy;
    private static TaskEvent.Builder finalBuilder;
    private static PageState finalStateCopy;
    private static CacheStore.Phase currentPhase;
    private static PageState pageState;
    private static CacheStore.Phase stepPhase;
    private static PageState stepState;
    private static PageState foundState;
    private static TaskEvent.Kind stepKind;
    private static PageState skipState;
    private static CacheStore.Phase finalPhase;
    private static CacheStore.Phase skipPhase;
    private static TaskEvent.Kind preKind;
    private static PageState startState;
    private static PageState runPageState;
    private static SessionState activeResult;
    private static PageState postState;
    /**
     * Gives a ready session's extra value to the page state cached for the phase. It does nothing
     * if the session is null, has no extra or is not ready. If CacheStore.find returns a state,
     * the extra becomes that state's holder and a FINAL event is posted. If not, the extra is put
     * into CacheStore under the phase.
     */
    public static void runState(CacheStore.Phase phase, SessionState res) {
        activeState = phase;
        activeResult = res;
        if (activeResult != null) {
            if (activeResult.peekExtra() != null) {
                if (!activeResult.checkReady()) {
                    // A session that is not ready leaves CacheStore and any cached state
                    // unchanged.
                    return;
                }
                foundState = CacheStore.find(activeState);
                if (foundState != null) {
                    foundState.setHolder(activeResult.peekExtra());
                    startFinalStep(activeState,foundState);
                } else {
                    CacheStore.put(activeState,activeResult.peekExtra());
                }
            }
        }
    }
    // Works on the phase and state stored by startActionRun, not on its arguments
    public static void runActionStep(CacheStore.Phase state, PageState step) {
        // Reset so that an unmapped phase such as STATE_7 posts nothing, rather than reusing the
        // kind from the previous call.
        runKind = null;
        runStateCopy = runPageState;
        // The mapping crosses two phases: STATE_3 gives ACTION_2 and STATE_2 gives ACTION_3. Every
        // switch in this class uses the same order.
        switch (runPhase) {
            case STATE_1:
                runKind = TaskEvent.Kind.ACTION_1;
                break;
            case STATE_3:
                runKind =TaskEvent.Kind.ACTION_2;
                break;
            case STATE_2:
                runKind = TaskEvent.Kind.ACTION_3;
                break;
            case STATE_4:
                runKind = TaskEvent.Kind.ACTION_4;
                break;
            case STATE_5:
                runKind = TaskEvent.Kind.ACTION_5;
                break;
            case STATE_6:
                runKind =TaskEvent.Kind.ACTION_6;
                break;
            default:
                break;
        }

        if (runKind != null) {
            activeAction = new TaskEvent.Builder(runKind);
            activeAction.setState(runStateCopy);
            CleanTaskManager.setListener(activeAction.build());
        }
    }
    // Works on the phase and state stored by startPreStep, not on its arguments
    public static void runPreStep(CacheStore.Phase state, PageState step) {
        // Reset so that an unmapped phase posts no PRE event.
        preKind = null;
        switch (startPhase) {
            case STATE_1:
                preKind = TaskEvent.Kind.PRE_1;
                break;
            case STATE_3:
                preKind =TaskEvent.Kind.PRE_2;
                break;
            case STATE_2:
                preKind = TaskEvent.Kind.PRE_3;
                break;
            case STATE_4:
                preKind = TaskEvent.Kind.PRE_4;
                break;
            case STATE_5:
                preKind = TaskEvent.Kind.PRE_5;
                break;
            case STATE_6:
                preKind =TaskEvent.Kind.PRE_6;
                break;
            default:
                break;
        }
        if (preKind != null) {
            // PRE events carry the page state wrapped in a new SessionState, while every other
            // family carries the PageState directly.
            session = new SessionState(true,null);
            session.attach(startState);
            TaskEvent.Builder startBuilder = new TaskEvent.Builder(preKind);
            startBuilder.setState(session);
            CleanTaskManager.setListener(startBuilder.build());
        }
    }
    /**
     * If CacheStore already holds the phase, a PRE event is posted; otherwise the phase is removed
     * and a START event is posted. For example, dispatchStart(STATE_3, s) with STATE_3 cached
     * posts PRE_2 wrapping s.
     */
    public static void dispatchStart(CacheStore.Phase pending, PageState current) {
        currentPhase = pending;
        pageState = current;
        if (CacheStore.contains(currentPhase)) {
            startPreStep(currentPhase,pageState);
        } else {
            CacheStore.remove(currentPhase);
            startActionStep(currentPhase,pageState);
        }
    }
    /**
     * runPreStep ignores its parameters, so these fields must be set first.
     */
    private static void startPreStep(CacheStore.Phase phase, PageState state) {
        startPhase = phase;
        startState = state;
        runPreStep(startPhase,startState);
    }
    /**
     * Posts a START event that carries the page state unchanged, including when it is null. It
     * maps STATE_1 to START_1 and STATE_3 to START_2.
     */
    private static void startActionStep(CacheStore.Phase phase, PageState state) {
        actionPhase = phase;
        actionState = state;
        actionKind = null;
        switch (actionPhase) {
            case STATE_1:
                actionKind = TaskEvent.Kind.START_1;
                break;
            case STATE_3:
                actionKind = TaskEvent.Kind.START_2;
                break;
            case STATE_2:
                actionKind = TaskEvent.Kind.START_3;
                break;
            case STATE_4:
                actionKind = TaskEvent.Kind.START_4;
                break;
            case STATE_5:
                actionKind = TaskEvent.Kind.START_5;
                break;
            case STATE_6:
                actionKind = TaskEvent.Kind.START_6;
                break;
            default:
                break;
        }

        if (actionKind != null) {
            TaskEvent.Builder actionBuilder = new TaskEvent.Builder(actionKind);
            actionBuilder.setState(actionState);
            CleanTaskManager.setListener(actionBuilder.build());
        }
    }
    /**
     * runFinalStep reads finalPhase and finalState, so they are assigned before the call.
     */
    private static void startFinalStep(CacheStore.Phase phase, PageState state) {
        finalPhase = phase;
        finalState = state;
        runFinalStep(finalPhase,finalState);
    }
    /**
     * runActionStep reads runPhase and runPageState rather than its arguments.
     */
    private static void startActionRun(CacheStore.Phase phase, PageState state) {
        runPhase = phase;
        runPageState = state;
        runActionStep(runPhase,runPageState);
    }
    /**
     * Posts a STEP event for the phase. An unmapped phase leaves stepKind null, so nothing is
     * posted.
     */
    private static void startPostStep(CacheStore.Phase phase, PageState state) {
        stepPhase = phase;
        stepState = state;
        stepKind = null;
        switch (stepPhase) {
            case STATE_1:
                stepKind = TaskEvent.Kind.STEP_1;
                break;
            case STATE_3:
                stepKind =TaskEvent.Kind.STEP_2;
                break;
            case STATE_2:
                stepKind = TaskEvent.Kind.STEP_3;
                break;
            case STATE_4:
                stepKind = TaskEvent.Kind.STEP_4;
                break;
            case STATE_5:
                stepKind = TaskEvent.Kind.STEP_5;
                break;
            case STATE_6:
                stepKind =TaskEvent.Kind.STEP_6;
                break;
            default:
                break;
        }

        postState = stepState;
        if (stepKind != null) {
            postBuilder = new TaskEvent.Builder(stepKind);
            postBuilder.setState(postState);
            CleanTaskManager.setListener(postBuilder.build());
        }
    }
    /**
     * Uses a value cached for the phase if there is one. With a value, the state gets it as holder
     * and a FINAL event follows. Without one, a non-null hidden state is stored and gets a STEP
     * event, while a visible or null state gets an ACTION event. For example,
     * dispatchSkip(STATE_1, hidden) with nothing loaded stores hidden under STATE_1 and posts
     * STEP_1.
     */
    public static void dispatchSkip(CacheStore.Phase phase, PageState state) {
        skipPhase = phase;
        skipState = state;
        storedValue = CacheStore.load(skipPhase);
        // A STATE_5 entry is kept after loading, so later skips for STATE_5 can load the same
        // value again.
        if (skipPhase != CacheStore.Phase.STATE_5) {
            CacheStore.remove(skipPhase);
        }
        if (storedValue != null) {
            if (skipState == null) {
                // A null state is replaced by a new PageState so that setHolder has a target.
                skipState = new PageState();
            }
            skipState.setHolder(storedValue);
            startFinalStep(skipPhase,skipState);
        } else {
            if (skipState != null) {
                // Only a hidden state is stored; the early return stops it from also getting an
                // ACTION event.
                if (!skipState.isVisible()) {
                    CacheStore.store(skipPhase,skipState);
                    startPostStep(skipPhase,skipState);
                    return;
                }
            }
            startActionRun(skipPhase,skipState);
        }
    }
    // Works on the phase and state stored by startFinalStep, not on its arguments
    public static void runFinalStep(CacheStore.Phase state, PageState step) {
        // Reset so that an unmapped phase posts no FINAL event.
        finalKind = null;
        switch (finalPhase) {
            case STATE_1:
                finalKind = TaskEvent.Kind.FINAL_1;
                break;
            case STATE_3:
                finalKind =TaskEvent.Kind.FINAL_2;
                break;
            case STATE_2:
                finalKind = TaskEvent.Kind.FINAL_3;
                break;
            case STATE_4:
                finalKind = TaskEvent.Kind.FINAL_4;
                break;
            case STATE_5:
                finalKind = TaskEvent.Kind.FINAL_5;
                break;
            case STATE_6:
                finalKind =TaskEvent.Kind.FINAL_6;
                break;
            default:
                break;
        }
        finalStateCopy = finalState;

        if (finalKind != null) {
            finalBuilder = new TaskEvent.Builder(finalKind);
            finalBuilder.setState(finalStateCopy);
            CleanTaskManager.setListener(finalBuilder.build());
        }
    }
}
