package com.galvofen.ubox.bean.vo;

/**
 * A country: code is its key, shortName the shown name, areaCode the dialling prefix ("+1").
 */
public class CountryVo {
    private String id;
    private String code;
    private String name;
    private String shortName;
    private String areaCode;

    /**
     * All five arguments are strings, in the order id, code, name, shortName, areaCode. A swapped
     * pair still compiles.
     */
    public CountryVo(String id, String code, String name, String shortName, String areaCode) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.shortName = shortName;
        this.areaCode = areaCode;
    }

    public String getCode() {
        return code;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
