/*
 * Shows the process white list held in AppConfig.INSTANCE. Each onResume chooses between the list
 * view and an empty-tip text. When the list has entries it builds a fresh adapter over a copy and
 * registers this activity as the adapter's count listener. When the adapter later reports zero
 * items, the list is swapped for the tip. onClick opens BlackListActivity or finishes, and the
 * refresh on resume picks up whatever the white list holds on return.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.TextHelper;
import com.jalsator.free.cleaner.cacheclean.adapter.WhiteListAdapter;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.FormatUtils;
import com.jalsator.free.cleaner.cacheclean.model.MetricsLogger;

import java.util.HashMap;

public final class WhileListActivity extends BaseActivity implements WhiteListAdapter.OnCountChangedListener {
    /**
     * Map from view id to the View found for it, created on first use.
     */
    private HashMap viewCache;

    public WhileListActivity() {
    }

    /**
     * Returns the View for an id, calling findViewById only when the map has no non-null entry for
     * it.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MetricsLogger.INSTANCE.log("zntmz", "fptsxkhiatz");
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_process_white_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String text = "xghiqxbqcijyzhtnr" + (new TextHelper()).combine("wildoocyl", "grqaqoikuozud", "wobjnjtwvjsvuaopvr");
        // Runs on every resume, not just at creation, so the screen reflects changes made while
        // BlackListActivity was in front.
        this.updateListVisibility();
    }

    /**
     * Exactly one of the list and the empty tip is visible.
     */
    private final void updateListVisibility() {
        String string = "pwcnjmnp" + (new TextHelper()).format("duwrrnxeqwoycqhu", 231);
        // Empty list: hide the list and show the tip; otherwise the reverse, and only then is an
        // adapter attached.
        if (AppConfig.INSTANCE.getProcessWhiteList().isEmpty()) {
            RecyclerView listView = (RecyclerView) this.getCachedView(R.id.whiteListView);
            Intrinsics.checkNotNullExpressionValue(listView, "whiteListView");
            listView.setVisibility(View.GONE);
            TextView emptyTips = (TextView) this.getCachedView(R.id.emptyTips);
            Intrinsics.checkNotNullExpressionValue(emptyTips, "emptyTips");
            emptyTips.setVisibility(View.VISIBLE);
        } else {
            RecyclerView listView = (RecyclerView) this.getCachedView(R.id.whiteListView);
            Intrinsics.checkNotNullExpressionValue(listView, "whiteListView");
            listView.setVisibility(View.VISIBLE);
            TextView emptyTips = (TextView) this.getCachedView(R.id.emptyTips);
            Intrinsics.checkNotNullExpressionValue(emptyTips, "emptyTips");
            emptyTips.setVisibility(View.GONE);
            this.setupRecyclerView();
        }

    }

    /**
     * Attaches a new layout manager and adapter on each call. The adapter gets a mutable copy from
     * toMutableList, so its own removals do not change the list object AppConfig returned.
     */
    private final void setupRecyclerView() {
        FormatUtils.instance.isValidFile("bnddtxvdfpgeqrznww");
        RecyclerView listView = (RecyclerView) this.getCachedView(R.id.whiteListView);
        Intrinsics.checkNotNullExpressionValue(listView, "whiteListView");
        listView.setLayoutManager(new LinearLayoutManager(this));
        WhiteListAdapter adapter = new WhiteListAdapter(CollectionsKt.toMutableList(AppConfig.INSTANCE.getProcessWhiteList()));
        // This activity receives the adapter's count changes, handled in onCountChanged.
        adapter.setListener((WhiteListAdapter.OnCountChangedListener) this);
        listView = (RecyclerView) this.getCachedView(R.id.whiteListView);
        Intrinsics.checkNotNullExpressionValue(listView, "whiteListView");
        listView.setAdapter((RecyclerView.Adapter) adapter);
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The add button opens BlackListActivity; the back button closes this screen; other views
        // are ignored.
        if (Intrinsics.areEqual(view, (TextView) this.getCachedView(R.id.addBtn))) {
            ActivityUtils.startActivity(this, BlackListActivity.class);
        } else if (Intrinsics.areEqual(view, this.getCachedView(R.id.backBtn))) {
            this.finish();
        }

    }

    @Override
    public void onCountChanged(int count) {
        MetricsLogger.INSTANCE.log("zntmz", "fptsxkhiatz");
        if (count == 0) {
            FormatUtils.instance.numberFormat("ludkhfpwavaxxtiy");
            RecyclerView listView = (RecyclerView) this.getCachedView(R.id.whiteListView);
            Intrinsics.checkNotNullExpressionValue(listView, "whiteListView");
            listView.setVisibility(View.GONE);
            TextView emptyTips = (TextView) this.getCachedView(R.id.emptyTips);
            Intrinsics.checkNotNullExpressionValue(emptyTips, "emptyTips");
            emptyTips.setVisibility(View.VISIBLE);
        }

    }
}
