/*
 * Read-only share payload of title, subtitle and web URL; with no setters or constructor
 * arguments, only reflection fills the fields.
 */
package com.galvofen.ubox.bean;

public class ShareData {
    private String title;
    private String subTitle;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
