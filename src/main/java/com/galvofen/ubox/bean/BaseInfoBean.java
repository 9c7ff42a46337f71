/*
 * Plain holder of a user's basic profile fields, all public strings; the isBound flags are text,
 * not booleans.
 */
package com.galvofen.ubox.bean;

public class BaseInfoBean {

    public String name;
    public String companyName;
    public String mobile;
    public String headImg;
    public String userLabelId;
    public String userLabelName;
    public String userLabelNameEn;
    public String regionSecName;
    public String isBoundWechat;
    public String dealerLevel;
    public String applyTime;
    public String isBoundApple;
    public String isBoundAlipay;


}
