/*
 * A country name with its city names; nothing here assigns the fields, and getCityList returns the
 * stored list itself.
 */
package com.galvofen.ubox.bean.vo;

import java.util.List;

public class CountryCityVo {
    private String countryName;
    private List<String> cityList;

    public String getCountryName() {
        return countryName;
    }

    public List<String> getCityList() {
        return cityList;
    }
}
