package com.galvofen.ubox.bean.vo;

/**
 * isList "1" shows the banner on the home tab; orderIndex orders them.
 */
public class BannerVo {
    private String bannerUrl;
    private String isList;
    private Integer orderIndex;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getIsList() {
        return isList;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }
}
