/*
 * Routes EventBus messages to MessageListener callbacks by exact event class, and starts a chain
 * of module initializers. start registers one lazily built dispatcher with the default EventBus
 * and then runs the init steps. init records one listener with the event classes it accepts in a
 * static map. postSticky schedules a post of an event; EventBus hands it to onMessageEvent on the
 * main thread, which calls onEvent on each listener whose class list holds the event's runtime
 * class. All state is static, so one set of subscriptions is shared across the process.
 */
package com.jalsator.free.cleaner.cacheclean.lib.event;

import android.content.Intent;

import com.jalsator.free.cleaner.cacheclean.lib.StringDecoder;
import com.jalsator.free.cleaner.cacheclean.lib.action.clean.CleanManager;
import com.jalsator.free.cleaner.cacheclean.lib.cache.CleanTaskDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.network.CacheLoader;
import com.jalsator.free.cleaner.cacheclean.lib.device.DelayedTask;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.IntentFactory;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.ModuleLoader;
import com.jalsator.free.cleaner.cacheclean.lib.doing.ads.PreloadDispatcher;
import com.jalsator.free.cleaner.cacheclean.lib.cache.clean.CleanTaskManager;
import com.jalsator.free.cleaner.cacheclean.lib.util.AppInitializer;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.CaseChecker;
import com.jalsator.free.cleaner.cacheclean.lib.ui.helper.act.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDispatcher {
    private static MessageListener listener;
    private static List<Class<?>> subscriberClasses;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile EventDispatcher instance = null;
    /**
     * Maps each listener to the event classes it accepts; because it is keyed by listener, a
     * second init with the same listener replaces that listener's list.
     */
    private static HashMap<MessageListener, List<Class<?>>> subscriptions = new HashMap<>();
    private static EventMessage lastEvent = null;
    private static List<Class<?>> registeredClasses;
    private static List<Class<?>> currentEventClasses;
    /**
     * Latest event passed to postSticky; the scheduled Runnable copies it when the Runnable is
     * created.
     */
    private static EventMessage stickyEvent = null;

    private EventDispatcher() {
        new Intent();
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Intent();
        new Intent();
        StringDecoder.decode("");
        new Intent();
        AppInitializer.getApp();
        new Intent();
        AppInitializer.getApp();
    }

    /**
     * Meant to run once, because greenrobot EventBus throws if the same subscriber object is
     * registered a second time.
     */
    public static void start() {
        registerSelf();
    }

    private static void registerSelf() {
        // Registration happens before the init chain, so any event posted during those steps
        // already reaches onMessageEvent.
        EventBus.getDefault().register(getInstance());
        initAll();
    }

    /**
     * Reads the static fields that init has just assigned, not its parameters: it appends the
     * stored classes to registeredClasses and maps the stored listener to that list, so init must
     * set listener, subscriberClasses and registeredClasses first.
     */
    protected static void subscribe(MessageListener messageListener, List<Class<?>> messageClasses, List<Class<?>> callBackClasses) {
        registeredClasses.addAll(subscriberClasses);
        subscriptions.put(listener, registeredClasses);
    }

    private static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a fresh registeredClasses list, so init(a, [X]) then init(b, [Y]) leaves a
     * mapped to [X] and b to [Y]; calling again with a replaces a's list. A null classes list
     * makes addAll throw.
     */
    public static void init(MessageListener messageListener, List<Class<?>> classes) {
        listener = messageListener;
        subscriberClasses = classes;
        registeredClasses = new ArrayList();
        subscribe(listener, subscriberClasses, registeredClasses);
    }

    private static void initAll() {
        CleanTaskManager.init();
        ModuleLoader.initModules();
        initModules();
        initBase();
    }

    private static void initBase() {
        CacheLoader.loadDefault();
    }

    protected static void initModules() {
        PreloadDispatcher.init();
        CleanTaskDispatcher.initTasks();
        CleanManager.resetRegistry();
    }

    /**
     * synchronized on the class, so setting stickyEvent and building the Runnable that copies it
     * happen with no other postSticky in between; each scheduled Runnable posts its own event even
     * if a later call overwrites the field.
     */
    public static synchronized void postSticky(final EventMessage event) {
        stickyEvent = event;
        DelayedTask.schedule(new Runnable() {
            private final EventMessage event;

            {
                // Instance initializer runs when the Runnable is created, still inside the
                // synchronized method, and takes a snapshot of the event.
                this.event = EventDispatcher.stickyEvent;
            }

            @Override
            public void run() {
                // A plain post, so the event is delivered through onMessageEvent like any other
                // post.
                EventBus.getDefault().post(this.event);
            }
        }, 5L);
    }

    /**
     * With MAIN thread mode, EventBus calls this on the Android main thread, so every listener's
     * onEvent also runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        lastEvent = event;
        String matched = MathUtil.instance.substringBeforeMatch(StringDecoder.decode(""), StringDecoder.decode(""));
        String label = StringDecoder.decode("") + matched;
        for (MessageListener subscriber : subscriptions.keySet()) {
            List<Class<?>> list = subscriptions.get(subscriber);
            IntentFactory.INSTANCE.ratio(238, 239);
            currentEventClasses = list;
            new CaseChecker().isAllUpperCase(StringDecoder.decode(""));
            // Only deliver to listeners registered for this event's class
            if (currentEventClasses != null && currentEventClasses.contains(lastEvent.getClass())) {
                // A subclass of a registered class does not match, because contains compares Class
                // objects by equality; a listener registered for EventMessage gets no instance of
                // a subclass.
                subscriber.onEvent(lastEvent);
            }
        }
    }
}
