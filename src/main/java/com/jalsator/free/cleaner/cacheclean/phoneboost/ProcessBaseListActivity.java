/*
 * Base screen that lists cleanable apps in groups with per-app selection and hands the choice to a
 * subclass. On create it wires the back and action buttons, sets the subclass's texts and loads
 * the list through ListLoadTask. That task builds the groups in the background and installs a
 * ProcessAdapter on the UI thread. Confirming saves the selected packages through
 * InstalledAppFinder.setWhitelist and passes a count to onCleanFinished before the screen closes.
 * BoostActivity later reads InstalledAppFinder.getWhitelist for the packages it handles.
 */
package com.jalsator.free.cleaner.cacheclean.phoneboost;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.ProcessAdapter;
import com.jalsator.free.cleaner.cacheclean.app.AppConfig;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.anim.PermissionChecker;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ThreadUtils;
import com.jalsator.free.cleaner.cacheclean.dialog.ConfirmDialog;
import com.jalsator.free.cleaner.cacheclean.dialog.StatusDialog;
import com.jalsator.free.cleaner.cacheclean.helper.InstalledAppFinder;
import com.jalsator.free.cleaner.cacheclean.model.ProcessSub;
import com.jalsator.free.cleaner.cacheclean.model.ProcessTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ProcessBaseListActivity extends BaseActivity {
    /**
     * Null until ListLoadTask's UI step runs; each action that reads the selection checks it
     * first.
     */
    private ProcessAdapter adapter;
    /**
     * Used only when a subclass does not override getViewCached.
     */
    private HashMap viewCache6;
    /**
     * Number of cleanable apps in both groups, set by buildProcessList on the background thread
     * and shown in totalTv afterwards.
     */
    private int totalCount;

    public abstract String getButtonText();

    public abstract String getTitleText();

    /**
     * Receives the number of selected packages, or 0 when accessibility access is still missing
     * after the dialog.
     */
    public abstract void onCleanFinished(int i);

    /**
     * Builds the list off the UI thread, then posts the view setup; totalCount is already set when
     * the posted part reads it, because buildProcessList runs first.
     */
    private final class ListLoadTask implements Runnable {
        ListLoadTask() {
        }

        @Override
        public final void run() {
            List buildProcessList = ProcessBaseListActivity.this.buildProcessList();
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    RecyclerView listView = (RecyclerView) ProcessBaseListActivity.this.getViewCached(R.id.listView);
                    Intrinsics.checkNotNullExpressionValue(listView, "listView");
                    listView.setLayoutManager(new LinearLayoutManager(ProcessBaseListActivity.this));
                    ProcessBaseListActivity processBaseListActivity = ProcessBaseListActivity.this;
                    // A new adapter replaces any earlier one, so the selection always starts from
                    // the defaults set in buildProcessList.
                    processBaseListActivity.adapter = new ProcessAdapter(buildProcessList);
                    RecyclerView listView2 = (RecyclerView) ProcessBaseListActivity.this.getViewCached(R.id.listView);
                    Intrinsics.checkNotNullExpressionValue(listView2, "listView");
                    listView2.setAdapter(ProcessBaseListActivity.this.adapter);
                    TextView totalTv = (TextView) ProcessBaseListActivity.this.getViewCached(R.id.totalTv);
                    Intrinsics.checkNotNullExpressionValue(totalTv, "totalTv");
                    totalTv.setText(String.valueOf(ProcessBaseListActivity.this.totalCount));
                    BaseQuickAdapter listAdapter = ProcessBaseListActivity.this.adapter;
                    if (listAdapter != null) {
                        // Expands every group so each package row is visible when the screen
                        // opens.
                        listAdapter.expandAll();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_clean);
        getViewCached(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ProcessBaseListActivity.this.onBackPressed();
            }
        });
        ((TextView) getViewCached(R.id.cleanBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Without accessibility permission the dialog is shown, and the selection is
                // applied when it is dismissed, however the user closed it.
                if (!PermissionChecker.INSTANCE.hasPermission(PermissionChecker.PermissionType.Accessibility, ProcessBaseListActivity.this)) {
                    ProcessBaseListActivity.this.showAccessibilityDialog();
                } else if (ProcessBaseListActivity.this.adapter != null) {
                    BaseQuickAdapter currentAdapter = ProcessBaseListActivity.this.adapter;
                    if (currentAdapter != null) {
                        InstalledAppFinder.setWhitelist(((ProcessAdapter) currentAdapter).getSelectedPackages());
                        ProcessBaseListActivity processBaseListActivity = ProcessBaseListActivity.this;
                        BaseQuickAdapter currentAdapter2 = processBaseListActivity.adapter;
                        if (currentAdapter2 != null) {
                            // The count passed is the size of the selection just saved; the screen
                            // closes right after the subclass acts on it.
                            processBaseListActivity.onCleanFinished(((ProcessAdapter) currentAdapter2).getSelectedPackages().size());
                            ProcessBaseListActivity.this.finish();
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        });
        TextView cleanBtn = (TextView) getViewCached(R.id.cleanBtn);
        Intrinsics.checkNotNullExpressionValue(cleanBtn, "cleanBtn");
        cleanBtn.setText(getButtonText());
        TextView titleTv = (TextView) getViewCached(R.id.titleTv);
        Intrinsics.checkNotNullExpressionValue(titleTv, "titleTv");
        titleTv.setText(getTitleText());
        // Loading starts last, after the button and title texts are set.
        populateList();
    }

    private final void populateList() {
        ThreadUtils.runInBackground(new ListLoadTask());
    }

    // Without accessibility access no selected apps are counted
    private final void applySelection() {
        ProcessAdapter currentAdapter = this.adapter;
        // A null adapter returns without saving or closing the screen.
        if (currentAdapter == null) {
            return;
        }
        // The selection is saved even when the count passed on is 0.
        InstalledAppFinder.setWhitelist(currentAdapter.getSelectedPackages());
        if (PermissionChecker.INSTANCE.hasPermission(PermissionChecker.PermissionType.Accessibility, this)) {
            onCleanFinished(this.adapter.getSelectedPackages().size());
        } else {
            onCleanFinished(0);
        }
        finish();
    }

    // Apps from the recommended list go into a second group that starts unselected
    private final List<MultiItemEntity> buildProcessList() {
        int i;
        // The set depends on AppConfig's process whitelist; its size is the total shown and counts
        // both groups.
        Set<String> findCleanableApps = InstalledAppFinder.findCleanableApps(AppConfig.INSTANCE.getProcessWhiteList());
        this.totalCount = findCleanableApps.size();
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        String[] strArr = InstalledAppFinder.messengerPackages;
        // Example: cleanable a, b and m, with only m in messengerPackages, give a first group [a,
        // b] with both selected, a second group [m], and totalCount 3.
        for (String str : findCleanableApps) {
            Intrinsics.checkNotNullExpressionValue(strArr, "allRecList");
            if (kotlin.collections.ArraysKt.contains(strArr, str)) {
                Intrinsics.checkNotNullExpressionValue(str, "pkg");
                arrayList2.add(str);
            } else {
                Intrinsics.checkNotNullExpressionValue(str, "pkg");
                arrayList.add(str);
            }
        }
        List<MultiItemEntity> arrayList3 = new ArrayList<>();
        ProcessTitle processTitle = new ProcessTitle();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ProcessSub processSub = new ProcessSub();
            processSub.setSelected(true);
            processSub.setPkg((String) it.next());
            processTitle.addSubItem(processSub);
        }
        // A group with no entries is left out, so the result holds zero, one or two titles.
        if (processTitle.getSubItems().size() > 0) {
            arrayList3.add(processTitle);
        }
        ProcessTitle processTitle2 = new ProcessTitle();
        Iterator it2 = arrayList2.iterator();
        while (true) {
            i = 0;
            if (!it2.hasNext()) {
                break;
            }
            ProcessSub processSub2 = new ProcessSub();
            processSub2.setSelected(false);
            processSub2.setPkg((String) it2.next());
            processTitle2.addSubItem(processSub2);
        }
        // i only flags whether the second group has entries.
        if (processTitle2.getSubItems().size() > 0) {
            i = 1;
        }
        if (i != 0) {
            arrayList3.add(processTitle2);
        }
        return arrayList3;
    }

    private final void showAccessibilityDialog() {
        // Any dismissal runs applySelection, which checks the permission again before choosing the
        // count.
        new StatusDialog(this, PermissionChecker.PermissionType.Accessibility, new StatusDialog.StatusCallback() {
            @Override
            public void onDismiss() {
                ProcessBaseListActivity.this.applySelection();
            }
        }).show();
    }

    /**
     * Id cache for lookups made while no subclass override is in place; a stored null reads as a
     * miss and is searched again.
     */
    public View getViewCached(int cacheId) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        View view = (View) this.viewCache6.get(cacheId);
        if (view == null) {
            view = findViewById(cacheId);
            this.viewCache6.put(cacheId, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: confirming applies the selection and closes, while
        // cancelling closes without saving it.
        new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ProcessBaseListActivity.this.applySelection();
            }

            @Override
            public void onCancel() {
                ProcessBaseListActivity.this.finish();
            }
        }).show();
    }
}
