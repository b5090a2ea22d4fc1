/*
 * Shows the junk collected by the scan. It reads CleanHelper's CleanInfo list, shows the summed
 * size of all items, and fills a RecyclerView with one expandable title per junk type, each
 * holding that type's items. CleanAdapter tracks which items are selected. The clean button, or
 * confirming the back dialog, stores the selected items as pending in CleanHelper and opens
 * CleanResultActivity with their summed size. Cancelling the dialog closes the screen without
 * storing anything.
 */
package com.jalsator.free.cleaner.cacheclean.activity.clean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.adapter.CleanAdapter;
import com.jalsator.free.cleaner.cacheclean.app.BaseActivity;
import com.jalsator.free.cleaner.cacheclean.base.anim.SizeFormatter;
import com.jalsator.free.cleaner.cacheclean.base.base.DebugLog;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.ActivityUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.SmarRecyclerView;
import com.jalsator.free.cleaner.cacheclean.dialog.ConfirmDialog;
import com.jalsator.free.cleaner.cacheclean.helper.CleanHelper;
import com.jalsator.free.cleaner.cacheclean.model.CleanInfo;
import com.jalsator.free.cleaner.cacheclean.model.CleanItemSub;
import com.jalsator.free.cleaner.cacheclean.model.CleanItemTitle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class CleanResultListActivity extends BaseActivity implements View.OnClickListener, CleanAdapter.SizeListener {
   private CleanAdapter adapter;
   private HashMap viewCache;

   /**
    * Finishes this screen, so the result screen does not lead back to the list.
    */
   private final void openResultActivity(long size) {
      ActivityUtils.startActivity(this, new Intent(this, CleanResultActivity.class).putExtra("size", size));
      finish();
   }

   private final void initViews() {
      this.showTotalSize();
      this.setupRecyclerView();
   }

   private final void setupRecyclerView() {
      RecyclerView recyclerView = (SmarRecyclerView) this.findCachedView(R.id.cleanDetailsListView);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.loadGroupedList();
   }

   /**
    * Sorts by type, collects the distinct types, then builds one title per type with every
    * matching item as a sub item. For example, types [Cache, Apk, Cache] sort to [Apk, Cache,
    * Cache] and give two titles: Apk with one item and Cache with two.
    */
   private final void loadGroupedList() {
      ArrayList<CleanInfo> infos = CleanHelper.INSTANCE.getCleanInfoList();
      // The list is sorted in place, and only when it has more than one item.
      if (infos.size() > 1) {
         CollectionsKt.sortWith(infos, new TypeComparator<CleanInfo>());
      }

      Collection types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infos, 10));
      Iterator<CleanInfo> iterator = infos.iterator();

      while (iterator.hasNext()) {
         types.add(iterator.next().getType());
      }

      // Kotlin's toSet keeps first-seen order, so the groups appear in the sorted type order.
      Set typeSet = CollectionsKt.toSet(types);
      ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> items = new ArrayList<>();

      for (String type : (Set<String>) typeSet) {
         CleanItemTitle title = new CleanItemTitle();
         title.setTitle(type);

         // Scans the whole list once per type, so the cost grows with groups times items.
         for (CleanInfo info : infos) {
            if (info.getType().equals(type)) {
               CleanItemSub cleanItem = new CleanItemSub();
               cleanItem.setCleanInfo(info);
               title.addSubItem(cleanItem);
            }
         }

         items.add(title);
      }

      this.adapter = new CleanAdapter(items);
      this.adapter.setSizeListener(this);
      RecyclerView recyclerView = (SmarRecyclerView) this.findCachedView(R.id.cleanDetailsListView);
      recyclerView.setAdapter(this.adapter);
      com.chad.library.adapter.base.BaseQuickAdapter baseAdapter = this.adapter;
      // Expands every group so the items are visible without tapping the titles.
      baseAdapter.expandAll();
   }

   /**
    * Sums the sizes of all collected items, whether selected or not. splitSizeParts returns the
    * number in slot 0, which is formatted before display, and the unit in slot 1.
    */
   private final void showTotalSize() {
      Iterable<CleanInfo> infos = CleanHelper.INSTANCE.getCleanInfoList();
      Collection<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(infos, 10));

      for (CleanInfo it : infos) {
         sizes.add(it.getSize());
      }

      long total = CollectionsKt.sumOfLong(sizes);
      String[] sizeUnits = SizeFormatter.INSTANCE.splitSizeParts(this, total);
      String sizeString = SizeFormatter.INSTANCE.formatNumericString(sizeUnits[0]);
      ((TextView) this.findCachedView(R.id.total)).setText(sizeString);
      ((TextView) this.findCachedView(R.id.totalUnit)).setText(sizeUnits[1]);
   }

   /**
    * The selection is stored in CleanHelper before the result screen opens. An empty selection
    * passes a size of 0.
    */
   private final void cleanSelectedJunk() {
      ArrayList<CleanInfo> selected = this.adapter.getSelectedCleanInfos();
      CleanHelper.INSTANCE.setPendingInfos(selected);
      Collection<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
      Iterator<CleanInfo> iterator = selected.iterator();

      while (iterator.hasNext()) {
         sizes.add(iterator.next().getSize());
      }

      long total = CollectionsKt.sumOfLong(sizes);
      DebugLog.AppLogger.logInfo("cleanInfos", "size:" + total);
      this.openResultActivity(total);
   }

   /**
    * Does not call super, so the screen is left only through one of the dialog's two choices.
    */
   @Override
   public void onBackPressed() {
      new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
         @Override
         public void onConfirm() {
            cleanSelectedJunk();
         }

         @Override
         public void onCancel() {
            CleanResultListActivity.this.finish();
         }
      }).show();
   }

   @Override
   public void onClick(View v) {
      if (Intrinsics.areEqual(v, this.findCachedView(R.id.backBtn))) {
         this.onBackPressed();
      } else if (Intrinsics.areEqual(v, (TextView) this.findCachedView(R.id.cleanBtn))) {
         this.cleanSelectedJunk();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_clean_result_list);
      this.initViews();
   }

   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public void onSelectedSizeChanged(long size) {
   }
}
