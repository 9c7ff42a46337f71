/*
 * Gives each post kind a type string, IMAGE or VIDEO, equal to its constant name.
 */
package com.galvofen.ubox.bean.enums;

/**
 * 类型码
 */
public enum PostTypeEnum {
    /**
     * 图片
     */
    IMAGE("IMAGE"),
    /**
     * 视频
     */
    VIDEO("VIDEO");
    private String postType;

    PostTypeEnum(String postType){
        this.postType = postType;
    }

    public String getPostType() {
        return postType;
    }
}
