/*
 * Serializable category of home entrances that holds its names and the list of entries.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页入口分类
 */

public class HomeTypeBean implements Serializable {
    public String id;
    public String entranceCategoryName;
    public String entranceCategoryNameEn;
    public List<HomeTagBean> entranceVOList;

    /**
     * The English name comes first and id stays null; the list is stored as given, not copied.
     */
    public HomeTypeBean(String entranceCategoryNameEn, String entranceCategoryName, List<HomeTagBean> entranceVOList) {
        this.entranceCategoryName = entranceCategoryName;
        this.entranceCategoryNameEn = entranceCategoryNameEn;
        this.entranceVOList = entranceVOList;
    }
}
