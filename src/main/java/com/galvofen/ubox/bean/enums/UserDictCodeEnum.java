/*
 * Names the four document keys: user agreement, privacy policy, help and about us. Each optionName
 * equals its constant name.
 */
package com.galvofen.ubox.bean.enums;

/**
 * 用户协议code
 */
public enum UserDictCodeEnum {
    /** 用户协议 */
    USER_AGREEMENT("USER_AGREEMENT"),
    /** 隐私政策 */
    PRIVACY_POLICY("PRIVACY_POLICY"),
    /** 帮助信息 */
    HELP("HELP"),
    /** 关于我们 */
    ABOUT_US("ABOUT_US");
    private String optionName;

    UserDictCodeEnum(String optionName){
        this.optionName = optionName;
    }

    public String getOptionName() {
        return optionName;
    }
}
