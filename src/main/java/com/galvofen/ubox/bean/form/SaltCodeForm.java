/*
 * Four strings, a type plus the login name, account type and area code that LoginForm also
 * carries, all set only by the constructor.
 */
package com.galvofen.ubox.bean.form;

public class SaltCodeForm {
    private String type;
    private String loginName;
    private String accountType;
    private String areaCode;

    public SaltCodeForm(String type, String loginName, String accountType, String areaCode) {
        this.type = type;
        this.loginName = loginName;
        this.accountType = accountType;
        this.areaCode = areaCode;
    }
}
