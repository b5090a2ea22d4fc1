package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Stands in for com.chad.library.adapter.base.entity.IExpandable of
 * BaseRecyclerViewAdapterHelper 2.9 (not served by this workplace's registries): an item whose
 * sub items are shown right after it while it is expanded.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
