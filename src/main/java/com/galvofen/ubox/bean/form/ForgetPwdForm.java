/*
 * Groups the five string values of a forgotten-password request: login name, account type, two
 * new-password fields and a new salt code. It does no checking or transformation; each getter
 * returns exactly what the matching constructor argument or setter stored, and fields left unset
 * stay null.
 */
package com.galvofen.ubox.bean.form;

public class ForgetPwdForm {
    private String loginName;
    private String accountType;
    private String newPassword;
    private String ucsNewPassword;
    private String newSaltCode;
    public ForgetPwdForm(){}

    /**
     * Arguments are taken in field order and all five are strings, so swapping two of them at a
     * call site compiles without error.
     */
    public ForgetPwdForm(String loginName, String accountType, String newPassword, String ucsNewPassword, String newSaltCode) {
        this.loginName = loginName;
        this.accountType = accountType;
        this.newPassword = newPassword;
        this.ucsNewPassword = ucsNewPassword;
        this.newSaltCode = newSaltCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getUcsNewPassword() {
        return ucsNewPassword;
    }

    public void setUcsNewPassword(String ucsNewPassword) {
        this.ucsNewPassword = ucsNewPassword;
    }

    public String getNewSaltCode() {
        return newSaltCode;
    }

    public void setNewSaltCode(String newSaltCode) {
        this.newSaltCode = newSaltCode;
    }
}
