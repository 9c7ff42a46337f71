/*
 * Read-only post data: there are no constructor arguments or setters, so only reflection can fill
 * its private fields. likeNum is text, not a number.
 */
package com.galvofen.ubox.bean;

/**
 * A selected post on the home tab.
 */
public class HomeCardBean {
    private String postId;
    private String title;
    private String nickName;
    private String likeNum;
    private String masterImage;

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getMasterImage() {
        return masterImage;
    }
}
