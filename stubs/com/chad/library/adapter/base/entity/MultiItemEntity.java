package com.chad.library.adapter.base.entity;

/**
 * Stands in for com.chad.library.adapter.base.entity.MultiItemEntity of
 * BaseRecyclerViewAdapterHelper 2.9 (not served by this workplace's registries): an item that
 * names its row type, which picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
