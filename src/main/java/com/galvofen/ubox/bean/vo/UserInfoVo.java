/*
 * Holds a user profile as read-only string fields: an id, a name, an image, sex, country code,
 * position and six counters. Every getter returns the raw field and gives null when the value was
 * absent. The counters must pass a null and number-format check before they are used in
 * arithmetic.
 */
package com.galvofen.ubox.bean.vo;

/**
 * Profile of the logged-in user; counts are strings.
 */
public class UserInfoVo {
    private String userId;
    private String nickName;
    private String headImg;
    private String sex;
    private String countryCode;
    private String position;
    private String followNum;
    private String fansNum;
    private String likesNum;
    private String postNum;
    private String postColNum;
    private String postLikeNum;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPosition() {
        return position;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getLikesNum() {
        return likesNum;
    }

    public String getPostNum() {
        return postNum;
    }

    public String getPostColNum() {
        return postColNum;
    }

    public String getPostLikeNum() {
        return postLikeNum;
    }
}
