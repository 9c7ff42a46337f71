/*
 * Account summary of a user as public strings; flags such as isVisitor, isChild and isBind are
 * text rather than booleans, and nothing here parses them.
 */
package com.galvofen.ubox.bean;

public class MinBean {

    public String authStatus;
    public String id;
    public String userType;
    public String userLabelName;
    public String isVisitor;
    public String mobile;
    public String type;
    public String headImg;
    public String companyName;
    public String isChild;
    public String isBind;
    public String level;
    public String parentUserDealerNo;
    public String jobNumber;
    public String dealerNo;
    public String name;
    public String email;
    public String userDealerName;
    public String userDealerNameEn;
    public String userLabelNameEn;
    public String userLabelId;
    public String parentCompanyName;
}
