/*
 * Message entry for an expandable, multi-type list. getItemType and getLevel both return itemType,
 * so the view type also serves as the expansion level. Children are stored through the base class.
 */
package com.galvofen.ubox.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageBean extends AbstractExpandableItem<MessageBean> implements MultiItemEntity, Serializable {
    public String id;
    public String title;
    public String content;
    public String brief;
    public String isRead;
    public String type;
    public String pushTime;


    int itemType = 1;


    public MessageBean(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    /**
     * Changing itemType also changes the result of getLevel.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return itemType;
    }

    @Override
    public void setSubItems(List<MessageBean> subItems) {
        super.setSubItems(subItems);
    }

    /**
     * Replaces any existing children with a new list holding just this item.
     */
    public void setSubItem(MessageBean subItem) {
        List<MessageBean> subItems = new ArrayList<>();
        subItems.add(subItem);
        super.setSubItems(subItems);
    }
}
