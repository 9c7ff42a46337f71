/*
 * App type and version strings, both set only by the constructor.
 */
package com.galvofen.ubox.bean.form;

public class VersionForm {
    private String appType;
    private String version;

    public VersionForm(String appType, String version) {
        this.appType = appType;
        this.version = version;
    }
}
