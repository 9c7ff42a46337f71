/*
 * Login data: the name, account type and area code are set only by the constructor, the password
 * can be replaced later, and the salt code stays null until setSaltCode runs, because the
 * constructor never sets it.
 */
package com.galvofen.ubox.bean.form;

public class LoginForm {
    private String loginName;
    private String accountType;
    private String areaCode;
    private String password;
    private String saltCode;

    public LoginForm(String loginName, String accountType, String areaCode, String password) {
        this.loginName = loginName;
        this.accountType = accountType;
        this.areaCode = areaCode;
        this.password = password;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Overwrites the password given to the constructor, so getPassword returns whichever value was
     * set last.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setSaltCode(String saltCode) {
        this.saltCode = saltCode;
    }
}
