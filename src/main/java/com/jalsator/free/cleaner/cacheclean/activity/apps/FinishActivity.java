/*
 * Shows the message handed in by the caller, plus up to three cards that sum up what CacheRegistry
 * holds: total app cache size, number of cached packages and number of APK paths. Launcher.launch
 * is the way in and puts the message in the tips extra, which bindCacheStats reads back. A card
 * appears only when its registry list is non-empty. Tapping a card opens the matching list screen
 * and closes this one. A banner is requested for adWrapper, which is made visible through the
 * callback given to AdHelper.
 */
package com.jalsator.free.cleaner.cacheclean.activity.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.RFrameLayout;
import com.jalsator.free.cleaner.cacheclean.helper.AdHelper;
import com.jalsator.free.cleaner.cacheclean.helper.CacheRegistry;
import com.jalsator.free.cleaner.cacheclean.lib.util.StartupTask;
import com.jalsator.free.cleaner.cacheclean.model.AppCacheInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FinishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The single Launcher, used by FileListActivity as FinishActivity.launcher.launch.
     */
    public static final Launcher launcher = new Launcher(null);
    private HashMap _$_findViewCache;

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Both arguments are checked for null, and the message travels under the key tips.
         */
        public final void launch(BaseActivity baseActivity, String str) {
            Intrinsics.checkNotNullParameter(baseActivity, "activity");
            Intrinsics.checkNotNullParameter(str, "tips");
            Intent intent = new Intent(baseActivity, FinishActivity.class);
            intent.putExtra("tips", str);
            baseActivity.startActivity(intent);
        }

        /**
         * Takes a marker it ignores and delegates to the private constructor; the launcher field
         * is created through it.
         */
        public Launcher(DefaultConstructorMarker d2) {
            this();
        }
    }

    /**
     * A card whose registry list is empty is set GONE, so the screen reflects the registry as it
     * stood when onCreate ran.
     */
    private final void bindCacheStats() {
        TextView textView = (TextView) findCachedView(R.id.tipsTv);
        Intrinsics.checkNotNullExpressionValue(textView, "tipsTv");
        textView.setText(getIntent().getStringExtra("tips"));
        if (CacheRegistry.INSTANCE.getCachedInfos().size() > 0) {
            RFrameLayout rFrameLayout = (RFrameLayout) findCachedView(R.id.appCacheRoot);
            Intrinsics.checkNotNullExpressionValue(rFrameLayout, "appCacheRoot");
            rFrameLayout.setVisibility(View.VISIBLE);
            TextView textView2 = (TextView) findCachedView(R.id.cacheSizeTv);
            Intrinsics.checkNotNullExpressionValue(textView2, "cacheSizeTv");
            List<AppCacheInfo> cachedInfos = CacheRegistry.INSTANCE.getCachedInfos();
            // The cache size is a sum of sums. For example, one app with files of 100 and 200
            // bytes and another with 50 bytes give 350, which is then formatted; a missing file
            // adds 0.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cachedInfos, 10));
            for (AppCacheInfo appCacheInfo : cachedInfos) {
                List<String> cacheFiles = appCacheInfo.getCacheFiles();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(cacheFiles, 10));
                for (String str : cacheFiles) {
                    arrayList2.add(Long.valueOf(new File(str).length()));
                }
                arrayList.add(Long.valueOf(CollectionsKt.sumOfLong(arrayList2)));
            }
            textView2.setText(FileSizeUtils.formatSize(CollectionsKt.sumOfLong(arrayList)));
        } else {
            RFrameLayout rFrameLayout2 = (RFrameLayout) findCachedView(R.id.appCacheRoot);
            Intrinsics.checkNotNullExpressionValue(rFrameLayout2, "appCacheRoot");
            rFrameLayout2.setVisibility(View.GONE);
        }
        if (CacheRegistry.INSTANCE.getCachedPackages().size() > 0) {
            RFrameLayout rFrameLayout3 = (RFrameLayout) findCachedView(R.id.installedRoot);
            Intrinsics.checkNotNullExpressionValue(rFrameLayout3, "installedRoot");
            rFrameLayout3.setVisibility(View.VISIBLE);
            TextView textView3 = (TextView) findCachedView(R.id.installedAppCountTv);
            Intrinsics.checkNotNullExpressionValue(textView3, "installedAppCountTv");
            // The installed card shows a count of cached packages, not a size.
            textView3.setText(String.valueOf(CacheRegistry.INSTANCE.getCachedPackages().size()));
        } else {
            RFrameLayout rFrameLayout4 = (RFrameLayout) findCachedView(R.id.installedRoot);
            Intrinsics.checkNotNullExpressionValue(rFrameLayout4, "installedRoot");
            rFrameLayout4.setVisibility(View.GONE);
        }
        if (CacheRegistry.INSTANCE.getCachedPaths().size() > 0) {
            RFrameLayout rFrameLayout5 = (RFrameLayout) findCachedView(R.id.apkFilesRoot);
            Intrinsics.checkNotNullExpressionValue(rFrameLayout5, "apkFilesRoot");
            rFrameLayout5.setVisibility(View.VISIBLE);
            TextView textView4 = (TextView) findCachedView(R.id.apkFileCountTv);
            Intrinsics.checkNotNullExpressionValue(textView4, "apkFileCountTv");
            textView4.setText(String.valueOf(CacheRegistry.INSTANCE.getCachedPaths().size()));
            return;
        }
        RFrameLayout rFrameLayout6 = (RFrameLayout) findCachedView(R.id.apkFilesRoot);
        Intrinsics.checkNotNullExpressionValue(rFrameLayout6, "apkFilesRoot");
        rFrameLayout6.setVisibility(View.GONE);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, (RFrameLayout) findCachedView(R.id.appCacheRoot))) {
            startActivity(new Intent(this, CacheListActivity.class));
        } else if (Intrinsics.areEqual(view, (RFrameLayout) findCachedView(R.id.installedRoot))) {
            startActivity(new Intent(this, InstalledAppListActivity.class));
        } else {
            if (Intrinsics.areEqual(view, (RFrameLayout) findCachedView(R.id.apkFilesRoot))) {
                startActivity(new Intent(this, FileListActivity.class));
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_finish);
        findCachedView(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FinishActivity.this.onBackPressed();
            }
        });
        // Runs after setContentView, since it looks views up by id, and decides which cards are
        // visible before their listeners are attached.
        bindCacheStats();
        ((RFrameLayout) findCachedView(R.id.appCacheRoot)).setOnClickListener(this);
        ((RFrameLayout) findCachedView(R.id.installedRoot)).setOnClickListener(this);
        ((RFrameLayout) findCachedView(R.id.apkFilesRoot)).setOnClickListener(this);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.adWrapper);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adWrapper");
        // adWrapper is set VISIBLE only inside this callback, whenever AdHelper runs it.
        AdHelper.INSTANCE.showBanner(frameLayout, new StartupTask() {
            @Override
            public void run() {
                FrameLayout frameLayout = (FrameLayout) FinishActivity.this.findCachedView(R.id.adWrapper);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "adWrapper");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The same id-to-view cache as in FileListActivity, where a stored null counts as a miss.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
