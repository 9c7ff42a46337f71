/*
 * Login name, account type and area code for a duplicate-account query, all set only by the
 * constructor.
 */
package com.galvofen.ubox.bean.form;

public class DuplicateAccountForm {
    private String loginName;
    private String accountType;
    private String areaCode;

    public DuplicateAccountForm(String loginName, String accountType, String areaCode) {
        this.loginName = loginName;
        this.accountType = accountType;
        this.areaCode = areaCode;
    }
}
