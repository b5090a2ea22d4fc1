/*
 * Adapter that shows installed apps as selectable 64dp rows with icon, label, install date and
 * formatted size, each read per package through PackageUtils at bind time. The infos list is the
 * shared state. onBindViewHolder reads it, and the row click handler toggles an entry's select
 * flag and hands the whole list to the OnAppSelectListener. removeUninstalled replaces it with a
 * filtered new list and rebinds every row. infos must be non-null, since getItemCount and binding
 * read it directly.
 */
package com.jalsator.free.cleaner.cacheclean.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.app.VApp;
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil;
import com.jalsator.free.cleaner.cacheclean.base.helper.ImageLoader;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.FileSizeUtils;
import com.jalsator.free.cleaner.cacheclean.base.view.RFrameLayout;
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils;
import com.jalsator.free.cleaner.cacheclean.model.InstallAppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AppListAdapter
    extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
  /**
   * Held as given by the constructor until removeUninstalled swaps in a new mutable list; the
   * click handler writes into whichever list is current.
   */
  private List<InstallAppInfo> infos;
  /**
   * Optional; while it is null, taps still toggle selection but notify nobody.
   */
  private AppListAdapter.OnAppSelectListener callback;

  private final void applyItemMargins(final AppListAdapter.ViewHolder holder,
      final int position) {
    // Rows get 16dp side margins and a 1dp bottom margin, giving a 1dp gap between rows. The first
    // row adds a 16dp top margin and the last a 16dp bottom margin.
    final int sideMargin = DensityUtil.INSTANCE.dpToPx(16f);
    final int innerMargin = DensityUtil.INSTANCE.dpToPx(1f);

    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ DensityUtil.INSTANCE.dpToPx(64f)
    );
    // The position-0 test comes first, so a single-item list gets the 16dp top margin but only a
    // 1dp bottom margin.
    if (position == 0) {
      params.setMargins(/* left = */ sideMargin,
          /* top = */ sideMargin,
          /* right = */ sideMargin,
          /* bottom = */ innerMargin
      );
    } else if (position == infos.size() - 1) {
      params.setMargins(/* left = */ sideMargin,
          /* top = */ 0,
          /* right = */ sideMargin,
          /* bottom = */ sideMargin
      );
    } else {
      params.setMargins(/* left = */ sideMargin,
          /* top = */ 0,
          /* right = */ sideMargin,
          /* bottom = */ innerMargin
      );
    }
    final View view = holder.itemView;
    view.setLayoutParams(params);
  }


  /**
   * 更新数据，移除已卸载的应用
   * @param justUninstallPkgs 刚卸载的包
   */
  public final void removeUninstalled(List<String> justUninstallPkgs) {
    // Keeps entries whose package name is not in justUninstallPkgs. contains runs once per entry,
    // so the cost grows with both list sizes.
    Iterable<InstallAppInfo> allInfos = this.infos;
    Collection<InstallAppInfo> remaining = new ArrayList<>();
    Iterator<InstallAppInfo> iterator = allInfos.iterator();

    while(iterator.hasNext()) {
      InstallAppInfo element = iterator.next();
      InstallAppInfo it = element;
      if (!justUninstallPkgs.contains(it.getPkg())) {
        remaining.add(element);
      }
    }

    this.infos = kotlin.collections.CollectionsKt.toMutableList(remaining);
    // A full refresh is used because removals shift positions, and the position tags set in
    // onBindViewHolder must be rebound to match.
    notifyDataSetChanged();
  }

  public final void setCallback(AppListAdapter.OnAppSelectListener callback) {
    this.callback = callback;
  }

  @Override
  public final int getItemCount() {
    return infos.size();
  }


  /**
   * 绑定数据
   */
  @Override
  public final void onBindViewHolder(AppListAdapter.ViewHolder holder, int position) {
    this.applyItemMargins(holder, position);
    final InstallAppInfo info = this.infos.get(position);
    String pkg = info.getPkg();
    ImageLoader tempLoader = ImageLoader.INSTANCE;
    ImageView tempAppIcon = holder.getAppIcon();
    Drawable tempTempAppIcon2 = PackageUtils.getAppIcon(pkg);
    tempLoader.loadDrawable(tempAppIcon, tempTempAppIcon2);
    TextView tempTempAppName1 = holder.getAppName();
    tempTempAppName1.setText(PackageUtils.getAppLabel(pkg));
    TextView tempAppInstallTime = holder.getAppInstallTime();
    tempAppInstallTime.setText(PackageUtils.getInstallDateText(pkg));
    TextView tempAppSize = holder.getAppSize();
    tempAppSize.setText(FileSizeUtils.formatFileSize(info.getSize()));
    RFrameLayout tempRoot = holder.getRoot();

    // The position is stored as the row's tag and read back on click, so each tap uses the
    // position from the row's latest bind.
    tempRoot.setTag(position);
    tempRoot = holder.getRoot();
    tempRoot.setSelected(info.isSelect());
    tempRoot = holder.getRoot();
    View.OnClickListener listener = new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        // The entry is fetched from the current infos at click time, so a tap acts on whatever
        // list removeUninstalled last set.
        int pos = Integer.parseInt(it.getTag().toString());
        InstallAppInfo info = AppListAdapter.this.getInfos().get(pos);
        info.setSelect(info.isSelect() ^ true);
        AppListAdapter.this.getInfos().set(pos, info);
        // Rebinding just this row updates its selected state. The non-null payload lets the
        // default item animator reuse the same holder instead of cross-fading to a new one.
        AppListAdapter.this.notifyItemChanged(pos, Boolean.FALSE);
        AppListAdapter.OnAppSelectListener selectListener = AppListAdapter.this.callback;
        if (selectListener != null) {
          // The listener receives the full list, not only selected entries, so it must filter on
          // isSelect itself.
          selectListener.onSelectionChanged(AppListAdapter.this.getInfos());
        }
      }
    };
    tempRoot.setOnClickListener(listener);

  }

  @Override
  public final AppListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = VApp.Companion.getContext();
    // Inflating with a null parent drops the root's layout_ attributes, which is why
    // applyItemMargins sets width, height and margins on every bind.
    View itemView = View.inflate(context, R.layout.item_app, null);
    return new AppListAdapter.ViewHolder(itemView);
  }

  public final List<InstallAppInfo> getInfos() {
    return this.infos;
  }

  public AppListAdapter(List<InstallAppInfo> infos) {
    super();
    this.infos = infos;
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {
    private final RFrameLayout root;
    private final ImageView appIcon;
    private final TextView appName;
    private final TextView appInstallTime;
    private final TextView appSize;

    public final RFrameLayout getRoot() {
      return this.root;
    }

    public final ImageView getAppIcon() {
      return this.appIcon;
    }

    public final TextView getAppName() {
      return this.appName;
    }

    public final TextView getAppInstallTime() {
      return this.appInstallTime;
    }

    public final TextView getAppSize() {
      return this.appSize;
    }

    public ViewHolder(View view) {
      super(view);
      // Views are looked up once per holder; the casts require item_app to declare these ids with
      // these view types.
      this.root = (RFrameLayout) view.findViewById(R.id.root);
      this.appIcon = (ImageView) view.findViewById(R.id.appIcon);
      this.appName = (TextView) view.findViewById(R.id.appName);
      this.appInstallTime = (TextView) view.findViewById(R.id.appInstallTime);
      this.appSize = (TextView) view.findViewById(R.id.appSize);
    }
  }

  public interface OnAppSelectListener {
    /**
     * Called after every tap with the adapter's current list.
     */
    void onSelectionChanged(List<InstallAppInfo> selectedInfos);
  }
}
