/*
 * Country form with a settable code and name; only the name can be read back, through
 * getCountryName.
 */
package com.galvofen.ubox.bean.form;

public class CountryAddForm {
    private String countryCode;
    private String countryName;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
