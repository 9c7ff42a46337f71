// Stands in for BaseRecyclerViewAdapterHelper 2.x (entity.AbstractExpandableItem): an item with a level and sub items.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private List<T> mSubItems;

    public abstract int getLevel();

    public void setSubItems(List<T> subItems) {
        mSubItems = subItems;
    }
}
