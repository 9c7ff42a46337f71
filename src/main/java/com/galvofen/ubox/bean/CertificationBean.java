/*
 * Plain record of company and user certification details as public strings, with no behaviour or
 * validation.
 */
package com.galvofen.ubox.bean;

public class CertificationBean {

    public String id;
    public String companyName;
    public String username;
    public String country;
    public String area;
    public String companyAddress;
    public String bindMerchant;
    public String userCategory;
    public String bindMerchantStatus;
    public String dealerCategoryId;

}
