/*
 * A RecyclerView that attaches a RecyclerScrollListener built from its context when created, so
 * every instance inflated from XML gets one.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class SmarRecyclerView extends RecyclerView {

    public SmarRecyclerView(Context context, AttributeSet atts) {
        super(context, atts);
        addOnScrollListener(new RecyclerScrollListener(context));
    }
}
