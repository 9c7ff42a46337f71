/*
 * Holds one advertisement record as twelve text fields with getters, setters and a readable
 * toString. It also sorts lists of such records: sortByOrderIndex orders a list in place, highest
 * orderIndex first, parsing that field as an int on every comparison.
 */
package com.galvofen.ubox.bean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 首页广告-弹窗-通知
 */
public class AdvertisementBean {
    private String isListing;
    private String adName;
    private String adType;
    private String otherId;
    private String targetCode;
    private String adUrl;
    /**
     * Stored as text; sortByOrderIndex needs it to be a decimal integer string such as "7".
     */
    private String orderIndex;
    private String targetType;
    private String updateTime;
    private String id;
    private String type;
    private String fileUrl;

    /**
     * Leaves every field null.
     */
    public AdvertisementBean() {
    }

    /**
     * Arguments follow the field declaration order.
     */
    public AdvertisementBean(String isListing, String adName, String adType, String otherId, String targetCode, String adUrl, String orderIndex, String targetType, String updateTime, String id, String type, String fileUrl) {
        this.isListing = isListing;
        this.adName = adName;
        this.adType = adType;
        this.otherId = otherId;
        this.targetCode = targetCode;
        this.adUrl = adUrl;
        this.orderIndex = orderIndex;
        this.targetType = targetType;
        this.updateTime = updateTime;
        this.id = id;
        this.type = type;
        this.fileUrl = fileUrl;
    }

    public String getIsListing() {
        return isListing;
    }

    public void setIsListing(String isListing) {
        this.isListing = isListing;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, and a null field prints as 'null'.
        return "AdvertisementBean{" +
                "isListing='" + isListing + '\'' +
                ", adName='" + adName + '\'' +
                ", adType='" + adType + '\'' +
                ", otherId='" + otherId + '\'' +
                ", targetCode='" + targetCode + '\'' +
                ", adUrl='" + adUrl + '\'' +
                ", orderIndex='" + orderIndex + '\'' +
                ", targetType='" + targetType + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                '}';
    }

    /**
     * 按照orderIndex属性降序排列代码实现
     *
     * @param advertisementBeanList 待排序的列表
     */
    public static void sortByOrderIndex(List<AdvertisementBean> advertisementBeanList) {
        Comparator<AdvertisementBean> comp = new Comparator<AdvertisementBean>() {

            @Override
            public int compare(AdvertisementBean s1, AdvertisementBean s2) {
                // s2 minus s1 is positive when s2's index is larger, so larger indexes come first:
                // orderIndex "3", "10", "1" sort to 10, 3, 1. A null, empty or non-numeric value
                // such as "2.5" makes parseInt throw NumberFormatException, which ends the sort
                // and reaches the caller.
                return Integer.parseInt(s2.getOrderIndex()) - Integer.parseInt(s1.getOrderIndex());
            }
        };
        // Sorts the given list in place, so the list must be modifiable. The sort is stable, so
        // records with equal orderIndex keep their relative order. An empty or single-element list
        // is left as it is without parsing anything.
        Collections.sort(advertisementBeanList, comp);
    }
}
