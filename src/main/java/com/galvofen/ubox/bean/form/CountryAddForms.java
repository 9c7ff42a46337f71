/*
 * Wraps a list of CountryAddForm entries in one object; the list is stored and returned as given,
 * and stays null when the no-argument constructor is used.
 */
package com.galvofen.ubox.bean.form;

import java.util.List;

public class CountryAddForms {
    private List<CountryAddForm> countryList;
    public CountryAddForms(){}

    public CountryAddForms(List<CountryAddForm> countryList) {
        this.countryList = countryList;
    }

    public List<CountryAddForm> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryAddForm> countryList) {
        this.countryList = countryList;
    }
}
