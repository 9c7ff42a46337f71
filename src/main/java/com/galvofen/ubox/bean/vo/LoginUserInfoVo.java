/*
 * Holds the logged-in account's data as eighteen private string fields. Each field is exposed only
 * through a getter and is null when absent. There is no setter or constructor, so the shown code
 * only ever reads these values, and a maintainer must treat every getter result as possibly null.
 */
package com.galvofen.ubox.bean.vo;

/**
 * Account data of the logged-in user; flags are "0" or "1".
 */
public class LoginUserInfoVo {
    private String id;
    private String userName;
    private String email;
    private String areaCode;
    private String mobile;
    private String userType;
    private String token;
    private String parentId;
    /**
     * The is-flags are text, so test them with "1".equals(...), which also treats a null flag as
     * not set.
     */
    private String isOfficial;
    private String isInternal;
    private String jobNumber;
    private String isAuth;
    private String companyName;
    private String countryName;
    private String isPush;
    /**
     * level and userType are strings, not numbers, so compare them as text.
     */
    private String level;
    private String isSync;
    private String classification;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    public String getToken() {
        return token;
    }

    public String getParentId() {
        return parentId;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public String getIsInternal() {
        return isInternal;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIsPush() {
        return isPush;
    }

    public String getLevel() {
        return level;
    }

    public String getIsSync() {
        return isSync;
    }

    public String getClassification() {
        return classification;
    }
}
