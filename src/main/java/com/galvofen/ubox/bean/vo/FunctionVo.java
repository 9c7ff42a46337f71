/*
 * Holds one function tile as read-only fields. MoreFunctionActivity shows its name and image
 * through FunctionBean and saves the chosen tiles by id. homeOrderIndex is a boxed Integer that
 * may be null.
 */
package com.galvofen.ubox.bean.vo;

/**
 * A function tile from the server; homeOrderIndex orders the home grid.
 */
public class FunctionVo {
    private String id;
    private String name;
    private String imageUrl;
    private String url;
    private String code;
    private Integer homeOrderIndex;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public Integer getHomeOrderIndex() {
        return homeOrderIndex;
    }
}
