/*
 * A single listener takes event messages, maps each one to a CacheStore.Phase and routes it to
 * CleanActionDispatcher. setListener is the posting side that the dispatcher uses. init must run
 * first: it registers the CleanTask, CleanAction and RequestBuilder classes, together with the
 * singleton, with EventDispatcher. CleanTask steps 1 to 4 and CleanAction results 2 and 4 go to
 * dispatchStart; steps 5 to 8 and results 1 and 3 go to dispatchSkip; RequestBuilder types go to
 * runState. The routing state is kept in static fields that every call overwrites.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache.clean;

import android.content.Intent;
import android.os.Bundle;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.CleanAction;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.device.IntentHelper;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.RequestBuilder;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.MessageListener;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.SessionState;
import com.jalsator.free.cleaner.cacheclean.lib.task.clean.CleanTask;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.TextChecker;

import java.util.ArrayList;
import java.util.List;

public class CleanTaskManager implements MessageListener {
    private static EventMessage listener;
    private static List<Class<?>> taskClasses;
    private static EventMessage currentTask;
    private static RequestBuilder.EventType pendingPreStep;
    private static CleanAction.Result pendingStyStep;
    private static CacheStore.Phase pendingState;
    private static CleanTask.Step pendingStep;
    private static boolean isCleanPending;
    private static boolean isSkipPending;
    private static volatile CleanTaskManager instance;

    public CleanTaskManager() {
        AppInitializer.getApp();
        AppInitializer.getApp();
        new Intent();
        AppInitializer.getApp();
        StringDecoder.decode("");
        new Bundle();
        AppInitializer.getApp();
        StringDecoder.decode("");
        AppInitializer.getApp();
    }

    /**
     * Double-checked locking. The volatile field lets other threads see the instance only once it
     * is fully built.
     */
    private static CleanTaskManager getInstance() {
        if (instance == null) {
            synchronized (CleanTaskManager.class) {
                if (instance == null) {
                    instance = new CleanTaskManager();
                }
            }
        }
        return instance;
    }
    /**
     * Each call makes a new list and registers again with EventDispatcher.
     */
    public static void init() {
        taskClasses = new ArrayList<>();
        registerTasks(taskClasses);
    }
    /**
     * Adds to the static taskClasses, not to the taskTypes argument, so init must have created the
     * list first.
     */
    protected static void registerTasks(List<Class<?>> taskTypes) {
        taskClasses.add(CleanTask.class);
        taskClasses.add(CleanAction.class);
        taskClasses.add(RequestBuilder.class);
        EventDispatcher.init(getInstance(), taskClasses);
    }
    /**
     * Keeps the last posted message in a field and posts it to EventDispatcher as a sticky event.
     */
    public static void setListener(EventMessage msg) {
        listener = msg;
        EventDispatcher.postSticky(msg);
    }
    @Override
    public void onEvent(EventMessage msg) {
        // dispatchTask reads currentTask rather than its argument, so the field must be set before
        // the call.
        currentTask = msg;
        IntentHelper.INSTANCE.readFileNumber(AppInitializer.getApp());
        dispatchTask(currentTask);
        new TextChecker().computeCurve(198.0F);
    }
    // Maps the current task's step to a cache phase and forwards it to the dispatcher
    public static void dispatchTask(EventMessage msg) {
        // Every call clears both flags and starts from STATE_7, which no dispatcher switch maps.
        // An unlisted CleanTask step therefore dispatches nothing.
        isCleanPending = false;
        isSkipPending = false;
        pendingState = CacheStore.Phase.STATE_7;
        if (currentTask instanceof CleanTask) {
            pendingStep = ((CleanTask) currentTask).getStep();
            // STEP_2 maps to STATE_3 and STEP_3 to STATE_2. Together with the dispatcher's crossed
            // switches, STEP_2 ends up as START_2 or PRE_2, for example.
            if (pendingStep ==CleanTask.Step.STEP_1) {
                isCleanPending = true;
                pendingState = CacheStore.Phase.STATE_1;
            } else if (pendingStep == CleanTask.Step.STEP_2) {
                isCleanPending = true;
                pendingState = CacheStore.Phase.STATE_3;
            } else if (pendingStep ==CleanTask.Step.STEP_3) {
                isCleanPending = true;
                pendingState = CacheStore.Phase.STATE_2;
            } else if (pendingStep == CleanTask.Step.STEP_4) {
                isCleanPending = true;
                pendingState = CacheStore.Phase.STATE_4;
            } else if (pendingStep ==CleanTask.Step.STEP_5) {
                isSkipPending = true;
                pendingState = CacheStore.Phase.STATE_1;
            } else if (pendingStep == CleanTask.Step.STEP_6) {
                isSkipPending = true;
                pendingState = CacheStore.Phase.STATE_3;
            } else if (pendingStep == CleanTask.Step.STEP_7) {
                isSkipPending = true;
                pendingState =CacheStore.Phase.STATE_2;
            }else if (pendingStep == CleanTask.Step.STEP_8){
                isSkipPending = true;
                pendingState =CacheStore.Phase.STATE_4;
            }
            // getData is cast to PageState, so any other payload type throws ClassCastException.
            if(isCleanPending){
                CleanActionDispatcher.dispatchStart(pendingState,(PageState) currentTask.getData());
            } else if(isSkipPending){
                CleanActionDispatcher.dispatchSkip(pendingState,(PageState) currentTask.getData());
            }
        }
        // TYPE_2 maps to STATE_1 and TYPE_1 to STATE_3. An unlisted type still reaches runState,
        // with STATE_7.
        if(currentTask instanceof RequestBuilder){
            pendingPreStep = ((RequestBuilder) currentTask).getEventType();
            if(pendingPreStep ==RequestBuilder.EventType.TYPE_2){
                pendingState = CacheStore.Phase.STATE_1;
            }else if(pendingPreStep ==RequestBuilder.EventType.TYPE_1){
                pendingState = CacheStore.Phase.STATE_3;
            }else if(pendingPreStep == RequestBuilder.EventType.TYPE_3){
                pendingState = CacheStore.Phase.STATE_2;
            }else if(pendingPreStep == RequestBuilder.EventType.TYPE_4){
                pendingState = CacheStore.Phase.STATE_4;
            }else if(pendingPreStep == RequestBuilder.EventType.TYPE_6){
                pendingState = CacheStore.Phase.STATE_5;
            } else if (pendingPreStep == RequestBuilder.EventType.TYPE_5){
                pendingState = CacheStore.Phase.STATE_6;
            }
            CleanActionDispatcher.runState(pendingState,(SessionState) currentTask.getData());
        }
        // RESULT_1 and RESULT_3 skip for STATE_5 and STATE_6; RESULT_2 and RESULT_4 start for the
        // same two phases.
        if(currentTask instanceof CleanAction){
            pendingStyStep =((CleanAction) currentTask).getResult();
            if(pendingStyStep == CleanAction.Result.RESULT_1){
                isSkipPending =true;
                pendingState = CacheStore.Phase.STATE_5;
            }else if (pendingStyStep == CleanAction.Result.RESULT_3){
                isSkipPending = true;
                pendingState =CacheStore.Phase.STATE_6;
            }else if(pendingStyStep ==CleanAction.Result.RESULT_2){
                isCleanPending =true;
                pendingState =CacheStore.Phase.STATE_5;
            }else if(pendingStyStep == CleanAction.Result.RESULT_4){
                isCleanPending =true;
                pendingState =CacheStore.Phase.STATE_6;
            }
            if(isCleanPending){
                CleanActionDispatcher.dispatchStart(pendingState,(PageState) currentTask.getData());
            } else if(isSkipPending){
                CleanActionDispatcher.dispatchSkip(pendingState,(PageState) currentTask.getData());
            }

        }

    }
}
