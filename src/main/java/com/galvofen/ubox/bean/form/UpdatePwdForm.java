/*
 * Groups the four string values of a password change: account type, two new-password fields and a
 * new salt code. It has the same fields as ForgetPwdForm minus the login name, and keeps values
 * exactly as supplied.
 */
package com.galvofen.ubox.bean.form;

public class UpdatePwdForm {
    private String accountType;
    private String newPassword;
    private String ucsNewPassword;
    private String newSaltCode;
    public UpdatePwdForm(){}
    /**
     * Argument order matches field order; all four are strings, so a swapped pair at a call site
     * is not caught at compile time.
     */
    public UpdatePwdForm(String accountType, String newPassword, String ucsNewPassword, String newSaltCode) {
        this.accountType = accountType;
        this.newPassword = newPassword;
        this.ucsNewPassword = ucsNewPassword;
        this.newSaltCode = newSaltCode;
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
