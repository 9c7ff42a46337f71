/*
 * Its four fields are package-private, so only code in this package reads them directly.
 */
package com.galvofen.ubox.bean;

public class WechatUserInfoBean {
    String openId;
    String unionId;
    String nickName;
    String headImg;
}
