/*
 * Serializable banner record; the only constructor sets bannerImg and leaves the other public
 * fields null until they are assigned.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public BannerBean(String bannerImg) {
        this.bannerImg = bannerImg;
    }
    public String id;
    public String bannerImg;
    public String targetType;
    public String otherId;
    public String targetCode;
    public String bannerType;
}
