package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a list's scroll state, so that work can wait while the list moves.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final Context context;
    private boolean scrolling;

    public RecyclerScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
    }
}
