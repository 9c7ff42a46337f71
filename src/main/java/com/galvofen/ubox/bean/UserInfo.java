/*
 * Holds the signed-in user's profile, token and flags, all as strings, and is Serializable so it
 * can be passed or stored whole. buildUserInfo copies login response fields into the session's
 * existing UserInfo object rather than creating a new one, so every holder of that object sees the
 * update.
 */
package com.galvofen.ubox.bean;

import com.galvofen.ubox.bean.vo.LoginUserInfoVo;
import com.galvofen.ubox.utils.UserSession;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String id;
    public String nickName;
    public String headImg;
    public String userName;
    public String email;
    public String areaCode;
    public String mobile;
    public String userType;
    public String token;
    public String parentId;
    public String isOfficial;

    public String isInternal;
    public String jobNumber;
    public String isAuth;
    public String companyName;
    public String countryName;

    public String isPush;

    public String level;

    public String isSync;

    public String postNum;
    public String postColNum;
    public String postLikeNum;

    public String countryCode;
    public String classification;
    public String position;
    public String likesNum;
    public String fansNum;
    public String followNum;
    public String sex;
    /**
     * Overwrites only the fields read from userInfoVo. nickName, headImg, sex, countryCode,
     * position, the post, like, fan and follow counters keep whatever the session object already
     * held. If the session returns null, the first assignment throws NullPointerException.
     */
    public static UserInfo buildUserInfo(LoginUserInfoVo userInfoVo) {
        UserInfo dto = UserSession.getInstance().getUserInfo();
        dto.id = userInfoVo.getId();
        dto.userName = userInfoVo.getUserName();
        dto.email = userInfoVo.getEmail();
        dto.areaCode = userInfoVo.getAreaCode();
        dto.mobile = userInfoVo.getMobile();
        dto.userType = userInfoVo.getUserType();
        dto.token = userInfoVo.getToken();
        dto.parentId = userInfoVo.getParentId();
        dto.isOfficial = userInfoVo.getIsOfficial();
        dto.isInternal = userInfoVo.getIsInternal();
        dto.jobNumber = userInfoVo.getJobNumber();
        dto.isAuth = userInfoVo.getIsAuth();
        dto.companyName = userInfoVo.getCompanyName();
        dto.countryName = userInfoVo.getCountryName();
        dto.isPush = userInfoVo.getIsPush();
        dto.level = userInfoVo.getLevel();
        dto.isSync = userInfoVo.getIsSync();
        dto.classification = userInfoVo.getClassification();
        return dto;
    }
}
