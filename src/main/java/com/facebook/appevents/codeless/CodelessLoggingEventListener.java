/*
 * Wraps the click and item-click handlers of views so that a tap on a view matched by an
 * EventBinding first runs the handler the view already had and then logs an app event. The two
 * factory methods build these wrappers. Each wrapper holds the root and host views only through
 * weak references, so a view that has been collected stops being logged. logEvent collects
 * parameters from the view tree through CodelessMatcher, marks the event as codeless and passes
 * the logging to the SDK's executor.
 */
package com.facebook.appevents.codeless;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.codeless.internal.EventBinding;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.internal.AppEventUtility;

import java.lang.ref.WeakReference;

public class CodelessLoggingEventListener {

    /**
     * Takes the place of a view's click handler but keeps the old one, so the app behaves as
     * before and the tap is also logged.
     */
    public static class AutoLoggingOnClickListener implements View.OnClickListener {
        /**
         * Stays false when any constructor argument is null, and then no other field is set
         * either.
         */
        private boolean supportCodelessLogging = false;
        private View.OnClickListener existingOnClickListener;
        private EventBinding mapping;
        private WeakReference<View> hostView;
        private WeakReference<View> rootView;

        public boolean getSupportCodelessLogging() {
            return supportCodelessLogging;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Runs the app's own handler before logging; it is null when the view had no handler.
            if (existingOnClickListener != null) {
                existingOnClickListener.onClick(v);
            }
            // Either view may have been garbage collected since the wrapper was built, and then
            // the tap is not logged.
            if (rootView.get() != null && hostView.get() != null) {
                logEvent(mapping, rootView.get(), hostView.get());
            }
        }

        private AutoLoggingOnClickListener(EventBinding mapping, View rootView, View hostView) {
            if (mapping != null && rootView != null && hostView != null) {
                // Takes the handler the view holds when the wrapper is built, so a handler set on
                // the view later is not chained.
                this.existingOnClickListener = ViewHierarchy.getExistingOnClickListener(hostView);
                this.mapping = mapping;
                this.hostView = new WeakReference<>(hostView);
                this.rootView = new WeakReference<>(rootView);
                this.supportCodelessLogging = true;
            }
        }
    }

    public static class AutoLoggingOnItemClickListener implements AdapterView.OnItemClickListener {
        private boolean supportCodelessLogging = false;
        private AdapterView.OnItemClickListener existingOnItemClickListener;
        private EventBinding mapping;
        private WeakReference<AdapterView> hostView;
        private WeakReference<View> rootView;

        public boolean getSupportCodelessLogging() {
            return supportCodelessLogging;
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (existingOnItemClickListener != null) {
                existingOnItemClickListener.onItemClick(adapterView, view, i, j);
            }
            if (rootView.get() != null && hostView.get() != null) {
                logEvent(mapping, rootView.get(), hostView.get());
            }
        }

        private AutoLoggingOnItemClickListener(EventBinding mapping, View rootView, AdapterView hostView) {
            if (mapping != null && rootView != null && hostView != null) {
                // The adapter view's current item handler is kept in the same way as for plain
                // clicks.
                this.existingOnItemClickListener = hostView.getOnItemClickListener();
                this.mapping = mapping;
                this.hostView = new WeakReference<>(hostView);
                this.rootView = new WeakReference<>(rootView);
                this.supportCodelessLogging = true;
            }
        }
    }

    public static AutoLoggingOnClickListener getOnClickListener(EventBinding mapping, View rootView, View hostView) {
        return new AutoLoggingOnClickListener(mapping, rootView, hostView);
    }

    public static AutoLoggingOnItemClickListener getOnItemClickListener(EventBinding mapping, View rootView, AdapterView hostView) {
        return new AutoLoggingOnItemClickListener(mapping, rootView, hostView);
    }

    private static void logEvent(EventBinding mapping, View rootView, View hostView) {
        // These are final because the Runnable captures them, and the bundle is complete before it
        // is handed over.
        final String str = mapping.getEventName();
        final Bundle bundle = CodelessMatcher.getParameters(mapping, rootView, hostView);
        if (bundle.containsKey("_valueToSum")) {
            // The string stored under _valueToSum is replaced by the double from normalizePrice.
            bundle.putDouble("_valueToSum", AppEventUtility.normalizePrice(bundle.getString("_valueToSum")));
        }
        // Marks every event sent from here as coming from codeless logging.
        bundle.putString("_is_fb_codeless", "1");
        FacebookSdk.getExecutor().execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Builds the logger from the application context rather than from a view's
                // context, so the queued task keeps no view alive.
                AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(str, bundle);
            }
        });
    }
}
