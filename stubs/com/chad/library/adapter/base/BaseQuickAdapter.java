package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for com.chad.library.adapter.base.BaseQuickAdapter of BaseRecyclerViewAdapterHelper
 * 2.9 (not served by this workplace's registries): an adapter over the list {@link #getData()}
 * that binds each row through {@link #convert}. An expandable item ({@link IExpandable}) shows
 * its sub items as the rows right after it while it is expanded: expanding inserts them into the
 * data, collapsing takes them out again.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> mData;

    /** Keeps the given list itself as the data; null starts an empty one. */
    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    protected abstract K onCreateDefViewHolder(ViewGroup parent, int viewType);

    /** Inflates the row into a plain BaseViewHolder (the holder type of every adapter here). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, getItem(position));
    }

    /** Fills the row of helper with item. */
    protected abstract void convert(K helper, T item);

    // region expanding

    /**
     * Expands the collapsed expandable item at position: its sub items (and theirs, where a sub
     * item is itself expanded) follow it in the data. Returns how many rows were inserted; 0 when
     * the item is not expandable or already expanded.
     */
    public int expand(int position, boolean animate) {
        IExpandable<?> expandable = getExpandableItem(position);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        int count = insertSubItems(position, expandable);
        notifyDataSetChanged();
        return count;
    }

    /**
     * Collapses the expanded expandable item at position, taking its shown sub items (and
     * theirs) out of the data. Returns how many rows were removed.
     */
    public int collapse(int position, boolean animate) {
        IExpandable<?> expandable = getExpandableItem(position);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = removeSubItems(position, expandable);
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return count;
    }

    /** Expands every collapsed expandable item, at all levels. */
    public void expandAll() {
        for (int position = mData.size() - 1; position >= 0; position--) {
            IExpandable<?> expandable = getExpandableItem(position);
            if (expandable != null && !expandable.isExpanded()) {
                markExpanded(expandable);
                insertSubItems(position, expandable);
            }
        }
        notifyDataSetChanged();
    }

    private IExpandable<?> getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    private void markExpanded(IExpandable<?> expandable) {
        expandable.setExpanded(true);
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            if (sub instanceof IExpandable) {
                markExpanded((IExpandable<?>) sub);
            }
        }
    }

    /** Puts the sub items of the item at position after it, and those of expanded sub items. */
    @SuppressWarnings("unchecked")
    private int insertSubItems(int position, IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        mData.addAll(position + 1, (List<T>) subItems);
        int count = subItems.size();
        // From the last to the first, so the positions of the earlier ones stay as they are.
        for (int i = subItems.size() - 1; i >= 0; i--) {
            Object sub = subItems.get(i);
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += insertSubItems(position + 1 + i, (IExpandable<?>) sub);
            }
        }
        return count;
    }

    /** Takes the shown sub items of the item at position (and theirs) out of the data. */
    private int removeSubItems(int position, IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object sub : subItems) {
            int at = position + 1;
            if (at < mData.size() && mData.get(at) == sub) {
                if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                    count += removeSubItems(at, (IExpandable<?>) sub);
                }
                mData.remove(at);
                count++;
            }
        }
        return count;
    }

    // endregion
}
