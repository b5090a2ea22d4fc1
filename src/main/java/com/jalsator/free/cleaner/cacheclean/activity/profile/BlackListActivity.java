/*
 * Lists the launchable installed packages that are not in AppConfig's process white list, shown in
 * the whiteListView recycler. The list is rebuilt on every onResume rather than only in onCreate,
 * so white list changes made on another screen show up when the user returns. onClick acts only on
 * the back button, and all view lookups go through a per-activity cache keyed by id.
 */
package com.jalsator.free.cleaner.cacheclean.activity.profile;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.BlackListAdapter;
import com.jalsator.free.cleaner.cacheclean.adapter.WhiteListAdapter;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.support.NetworkTextUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.RandomUtil;
import com.jalsator.free.cleaner.cacheclean.base.view.SmarRecyclerView;
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class BlackListActivity extends BaseActivity implements WhiteListAdapter.OnCountChangedListener {
    public final void onClick(View view) {
        String str = "jfazaenpnmxd" + new NetworkTextUtils().joinWords("siuhjcqfqwvxwkrooxj");
        // Only the back button is handled; any other view passed in does nothing.
        if (Intrinsics.areEqual(view, findCachedView(R.id.backBtn))) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_black_list);
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in onCreate rebuilds the list each time the screen comes
        // back to the front.
        super.onResume();
        onResumeRefresh();
    }

    private void onResumeRefresh() {
        String str = "xdfmmapjdxfvdswnpaq" + new NetworkTextUtils().getMacAddress("bhdrzxolkx");
        loadWhiteList();
    }

    /**
     * Each call installs a fresh LinearLayoutManager and a new BlackListAdapter, so nothing from
     * the previous adapter carries over.
     */
    private void loadWhiteList() {
        ((SmarRecyclerView) findCachedView(R.id.whiteListView)).setLayoutManager(new LinearLayoutManager(this));
        List<String> launchablePackages = PackageUtils.getLaunchablePackages(this, false);
        Set<String> processWhiteList = AppConfig.INSTANCE.getProcessWhiteList();
        // Throws a NullPointerException naming installApks if PackageUtils returned null, before
        // the loop can dereference it.
        Intrinsics.checkNotNullExpressionValue(launchablePackages, "installApks");
        Collection arrayList = new ArrayList();
        // Keeps the installed order and drops white-listed names; for example, installed [a, b, c]
        // with white list {b} gives [a, c].
        for (Object next : launchablePackages) {
            if (!processWhiteList.contains((String) next)) {
                arrayList.add(next);
            }
        }
        // The filtered collection is copied into a mutable list before it is handed to the
        // adapter.
        BlackListAdapter blackListAdapter = new BlackListAdapter(kotlin.collections.CollectionsKt.toMutableList(arrayList));
        ((SmarRecyclerView) findCachedView(R.id.whiteListView)).setAdapter(blackListAdapter);
    }

    @Override
    public void onCountChanged(int i) {
        RandomUtil.INSTANCE.pickValue(40, 78);
    }

    private HashMap viewCache;

    /**
     * Caches findViewById results by id for this activity. Null results are stored but are
     * searched again on the next call.
     */
    public View findCachedView(int items) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(items));
        if (view == null) {
            view = findViewById(items);
            viewCache.put(Integer.valueOf(items), view);
        }
        return view;
    }
}
