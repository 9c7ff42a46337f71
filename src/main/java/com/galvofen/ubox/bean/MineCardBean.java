/*
 * Post row data for a multi-type list adapter; most fields are read-only, but likeNum and isLike
 * have setters, so a row can be updated in place after its like state changes.
 */
package com.galvofen.ubox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A post in the user's own lists; isLike is "1" when the user likes it, "0" otherwise.
 */
public class MineCardBean implements MultiItemEntity {
    private String postId;
    private String postType;
    private String title;
    private String nickName;
    private String headImg;
    private String masterImage;
    private String likeNum;
    private String isLike;

    /**
     * MineFrm has a single row layout, type 0.
     */
    @Override
    public int getItemType() {
        // Always 0, so every item maps to that single row layout.
        return 0;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostType() {
        return postType;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMasterImage() {
        return masterImage;
    }

    /**
     * Kept as text, so any count arithmetic has to parse it first.
     */
    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
