/*
 * Login name, account type and verification code type, all set only by the constructor, with no
 * getters.
 */
package com.galvofen.ubox.bean.form;

public class VerifyCodeForm {
    private String loginName;
    private String accountType;
    private String verifyCodeType;

    public VerifyCodeForm(String loginName, String accountType, String verifyCodeType) {
        this.loginName = loginName;
        this.accountType = accountType;
        this.verifyCodeType = verifyCodeType;
    }
}
