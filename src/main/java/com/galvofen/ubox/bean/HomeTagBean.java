/*
 * Serializable home entrance entry with a name, English name, target, icon and ids, plus a few
 * string constants.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;

/**
 * 首页入口
 */

public class HomeTagBean implements Serializable {


    public static final String PROGRAMME = "https://app.example/#/pages/planCenter/index";
    public static final String ZPROGRAMME = "https://app.example/h5/#/pages/planCenter/index";
    public static final String CPROGRAMME = "https://staging.example/h5/#/pages/planCenter/index";
    public static final String KEY_DOWN ="download" ;//下载中心

    public static final String KEY_MORE ="key_more" ;//更多
    /**
     * Sets only the name; target and the other fields stay null.
     */
    public HomeTagBean(String entranceName) {
        this.entranceName = entranceName;
    }
    /**
     * Takes the English name first, unlike the two-argument form, which starts with the name.
     */
    public HomeTagBean(String entranceNameEn,String entranceName,String target) {
        this.entranceName = entranceName;
        this.target = target;
        this.entranceNameEn = entranceNameEn;
    }
    public HomeTagBean(String entranceName,String target) {
        this.entranceName = entranceName;
        this.target = target;
    }
    /**
     * iconImg, categoryId and entranceId are set by no constructor.
     */
    public String iconImg;
    public String entranceName;
    public String entranceNameEn;
    public String target;
    public String categoryId;
    public String entranceId;
}
