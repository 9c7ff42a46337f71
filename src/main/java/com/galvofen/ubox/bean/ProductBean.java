/*
 * Describes one product record with plain and English name and content, prices, image and counter
 * fields, all kept as strings. It is Serializable, so it can be passed whole between components,
 * and it implements the adapter library's MultiItemEntity so that a multi-type list picks each
 * row's layout from itemType.
 */
package com.galvofen.ubox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ProductBean implements Serializable, MultiItemEntity {

    public String nameEn;
    public String contentEn;
    public String id;
    public String name;
    public String content;
    public String onePrice;
    public String twoPrice;
    public String images;
    /**
     * Layout selector returned by getItemType; it is 0 unless set.
     */
    public int itemType;
    public String description;
    public String surfacePlot;
    public String lookNum;
    public String likeNum;
    public String headImg;
    public String userName;
    public String masterImage;
    public String title;

    @Override
    public String toString() {
        // Log output labels the title value as titile, so searches of logs must use that key.
        return "ProductBean{" +
                "nameEn='" + nameEn + '\'' +
                ", contentEn='" + contentEn + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", onePrice='" + onePrice + '\'' +
                ", twoPrice='" + twoPrice + '\'' +
                ", images='" + images + '\'' +
                ", itemType=" + itemType +
                ", description='" + description + '\'' +
                ", surfacePlot='" + surfacePlot + '\'' +
                ", lookNum='" + lookNum + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", headImg='" + headImg + '\'' +
                ", userName='" + userName + '\'' +
                ", masterImage='" + masterImage + '\'' +
                ", titile='" + title + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
