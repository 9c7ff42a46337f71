/*
 * Holds a version check result: a number, a content text and two text flags, all read through
 * getters and null when absent.
 */
package com.galvofen.ubox.bean.vo;

/**
 * isUpdate and isForce are "0" or "1".
 */
public class VersionVo {
    private String number;
    private String content;
    private String isUpdate;
    private String isForce;

    public String getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getIsForce() {
        return isForce;
    }
}
