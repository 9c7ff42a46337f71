package com.galvofen.ubox.bean.vo;

/**
 * isList "1" shows the banner on the home tab; orderIndex orders them; linkUrl is the page a tap opens.
 */
public class BannerVo {
    private String bannerUrl;
    private String linkUrl;
    private String isList;
    private Integer orderIndex;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * isList is a string, so compare it with "1" rather than treating it as a boolean.
     */
    public String getIsList() {
        return isList;
    }

    /**
     * orderIndex is boxed and can be null, so unboxing it without a check throws.
     */
    public Integer getOrderIndex() {
        return orderIndex;
    }
}
