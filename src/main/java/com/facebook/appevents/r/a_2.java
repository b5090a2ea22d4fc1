package com.facebook.appevents.r;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.g;

import java.lang.ref.WeakReference;

public class a_2 {

    /**
     * Chains a view's previous click listener: that listener runs first, then a codeless event is
     * logged.
     */
    public static class b_2 implements View.OnClickListener {
        private boolean e = false;
        private View.OnClickListener d;
        private com.facebook.appevents.r.g.a_2 a;
        /**
         * Weak references keep this listener from holding the views alive; if either view has been
         * collected, logging is skipped.
         */
        private WeakReference<View> b;
        private WeakReference<View> c;

        /**
         * True only when the mapping, root view and host view were all non-null at construction.
         */
        public boolean a() {
            return e;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            if (d != null) {
                d.onClick(v);
            }
            if (c.get() != null && b.get() != null) {
                a_2.d(a, c.get(), b.get());
            }
        }

        private b_2(com.facebook.appevents.r.g.a_2 mapping, View rootView, View hostView) {
            if (mapping != null && rootView != null && hostView != null) {
                // Captures the listener currently on the host so it can still be called after this
                // one takes its place.
                this.d = com.facebook.appevents.r.g.f_2.f(hostView);
                this.a = mapping;
                this.b = new WeakReference<>(hostView);
                this.c = new WeakReference<>(rootView);
                this.e = true;
            }
        }
    }

    public static class c_2 implements AdapterView.OnItemClickListener {
        private boolean e = false;
        private AdapterView.OnItemClickListener d;
        private com.facebook.appevents.r.g.a_2 a;
        private WeakReference<AdapterView> b;
        private WeakReference<View> c;

        public boolean a() {
            return e;
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (d != null) {
                d.onItemClick(adapterView, view, i, j);
            }
            if (c.get() != null && b.get() != null) {
                a_2.d(a, c.get(), b.get());
            }
        }

        private c_2(com.facebook.appevents.r.g.a_2 mapping, View rootView, AdapterView hostView) {
            if (mapping != null && rootView != null && hostView != null) {
                // Captures the existing item listener so it is still called after replacement.
                this.d = hostView.getOnItemClickListener();
                this.a = mapping;
                this.b = new WeakReference<>(hostView);
                this.c = new WeakReference<>(rootView);
                this.e = true;
            }
        }
    }

    public static b_2 b(com.facebook.appevents.r.g.a_2 mapping, View rootView, View hostView) {
        return new b_2(mapping, rootView, hostView);
    }

    public static c_2 c(com.facebook.appevents.r.g.a_2 mapping, View rootView, AdapterView hostView) {
        return new c_2(mapping, rootView, hostView);
    }

    /**
     * The bundle is built from the live views on the calling thread; only the logging call runs on
     * the SDK executor.
     */
    private static void d(com.facebook.appevents.r.g.a_2 mapping, View rootView, View hostView) {
        final String str = mapping.b();
        final Bundle bundle = com.facebook.appevents.r.c_2.f(mapping, rootView, hostView);
        if (bundle.containsKey("_valueToSum")) {
            // The string stored under _valueToSum is replaced by the double returned from t.b_2.f.
            bundle.putDouble("_valueToSum", com.facebook.appevents.t.b_2.f(bundle.getString("_valueToSum")));
        }
        // Marks the event as codeless.
        bundle.putString("_is_fb_codeless", "1");
        FacebookSdk.getExecutor().execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                g.h(FacebookSdk.getApplicationContext()).g(str, bundle);
            }
        });
    }
}
