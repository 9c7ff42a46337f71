/*
 * Carries one code string, null when absent, read through its getter.
 */
package com.galvofen.ubox.bean.vo;

public class UserCodeVo {
    private String code;

    public String getCode() {
        return code;
    }
}
