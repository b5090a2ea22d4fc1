/*
 * Listens on the event bus for two message types. FINAL TaskEvents become AdShowEvents handed to
 * PreloadDispatcher. PreloadTasks carry the showers' answers, and a ready NavigationState lets
 * this class run the current page's item. initTasks registers the single instance with
 * EventDispatcher for both classes, so no event reaches it before that call.
 */
package com.jalsator.free.cleaner.cacheclean.lib.cache;

import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.AdShowEvent;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.TaskEvent;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.PreloadDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.PreloadTask;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.MessageListener;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.NavigationState;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.PageState;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a slot's FINAL to its shower (slot 1 interstitial, 2 pending interstitial, 3 ad view,
 * 4 page ad, 5 full-screen native, 6 native in the page) and, once a shower reports an ad shown
 * in a page, runs that page's task.
 */
public class CleanTaskDispatcher implements MessageListener {
    /**
     * This array is indexed by slot minus one, so slot 1 maps to INTERSTITIAL and slot 6 to
     * NATIVE; its order must match the slot numbers of TaskEvent.
     */
    private static final AdShowEvent.ShowType[] SHOW_TYPES = {
            AdShowEvent.ShowType.INTERSTITIAL, AdShowEvent.ShowType.PENDING, AdShowEvent.ShowType.AD_VIEW,
            AdShowEvent.ShowType.PAGE, AdShowEvent.ShowType.FULL_SCREEN, AdShowEvent.ShowType.NATIVE};

    private static volatile CleanTaskDispatcher instance;

    /**
     * Lazy and synchronized, so two first calls on different threads cannot create two listeners.
     */
    private static synchronized CleanTaskDispatcher getInstance() {
        if (instance == null) {
            instance = new CleanTaskDispatcher();
        }
        return instance;
    }

    public static void initTasks() {
        List<Class<?>> classes = new ArrayList<>();
        classes.add(TaskEvent.class);
        classes.add(PreloadTask.class);
        EventDispatcher.init(getInstance(), classes);
    }

    @Override
    public void onEvent(EventMessage msg) {
        if (msg instanceof TaskEvent) {
            TaskEvent event = (TaskEvent) msg;
            // Only FINAL kinds are handled here. PRE, START, STEP and ACTION go to other listeners
            // such as ModuleLoader. FINAL_3 has slot 3, so it is shown as AD_VIEW.
            if (event.getKind().name().startsWith("FINAL_")) {
                PreloadDispatcher.setRequest(
                        new AdShowEvent(SHOW_TYPES[event.getSlot() - 1], (PageState) event.getData()));
            }
        } else if (msg instanceof PreloadTask) {
            NavigationState result = (NavigationState) msg.getData();
            // Nothing runs without a result, or while the result is not ready.
            if (result == null || !result.isReady()) {
                return;
            }
            PageState page = result.getCurrentState();
            // The page's item runs inside onEvent, on whatever thread delivers the event.
            if (page != null && page.currentItem != null) {
                page.currentItem.run();
            }
        }
    }
}
