/*
 * Code, login name and verification code type, all set only by the constructor; only the login
 * name can be read back.
 */
package com.galvofen.ubox.bean.form;

public class ValidCodeForm {
    private String code;
    private String loginName;
    private String verifyCodeType;

    public ValidCodeForm(String code, String loginName, String verifyCodeType) {
        this.code = code;
        this.loginName = loginName;
        this.verifyCodeType = verifyCodeType;
    }

    public String getLoginName() {
        return loginName;
    }
}
