/*
 * Public text fields for one category record; orderIndex and the times are strings, not numbers.
 */
package com.galvofen.ubox.bean;

/**
 * 经销商等级
 */

public class CategoryBean {
    public String id;
    public String status;
    public String dealerCategoryName;
    public String orderIndex;
    public String createTime;
    public String createUserId;
    public String updateTime;
}
