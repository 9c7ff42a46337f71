/*
 * Holds one snCode string; the field is public, so it can be read or changed without the
 * accessors.
 */
package com.galvofen.ubox.bean.form;

public class SnCodeForm {
    public String snCode;
    public SnCodeForm(){}

    public SnCodeForm(String snCode) {
        this.snCode = snCode;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }
}
