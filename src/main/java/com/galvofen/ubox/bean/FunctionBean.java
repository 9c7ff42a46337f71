/*
 * Value object for one home grid tile, built either directly through the constructor or copied
 * from a server FunctionVo; it has no setters, so a tile keeps its values once created.
 */
package com.galvofen.ubox.bean;

import com.galvofen.ubox.bean.vo.FunctionVo;

/**
 * One tile of the home function grid: a built-in one with a local image, or one from the server.
 */
public class FunctionBean {
    private String name;
    /**
     * A resource id, meaningful only when isLocal is true; server tiles carry 0 here.
     */
    private int localImage;
    private String imageUrl;
    private boolean isLocal;
    private String url;
    private String code;

    public FunctionBean(String name, int localImage, String imageUrl, boolean isLocal, String url, String code) {
        this.name = name;
        this.localImage = localImage;
        this.imageUrl = imageUrl;
        this.isLocal = isLocal;
        this.url = url;
        this.code = code;
    }

    /**
     * Server tiles get localImage 0 and isLocal false, so their picture comes from imageUrl.
     */
    public static FunctionBean of(FunctionVo vo) {
        return new FunctionBean(vo.getName(), 0, vo.getImageUrl(), false, vo.getUrl(), vo.getCode());
    }

    public String getName() {
        return name;
    }

    public int getLocalImage() {
        return localImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }
}
