/*
 * Mutable holder with one field per registration value; every field starts null and is set one at
 * a time as each value becomes known. Only registerType and email have getters, so they are the
 * only two values code can read back from the object itself.
 */
package com.galvofen.ubox.bean.form;

/**
 * Registration data, filled over the register steps and passed between them as JSON.
 */
public class SignUpForm {
    /**
     * Setters do no validation, so null or empty values are stored as given.
     */
    private String registerType;
    private String email;
    private String userName;
    private String newPassword;
    private String newSaltCode;
    private String ucsNewPassword;
    private String registrationId;
    private String nickName;
    private String sex;
    private String avatar;
    private String companyName;
    private String firstName;
    private String lastName;
    private String countryName;
    private String mobile;
    private String areaCode;

    /**
     * Both getters return null for a value that no step has set yet.
     */
    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewSaltCode(String newSaltCode) {
        this.newSaltCode = newSaltCode;
    }

    public void setUcsNewPassword(String ucsNewPassword) {
        this.ucsNewPassword = ucsNewPassword;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
