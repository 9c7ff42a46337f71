/*
 * Gives each verification-code purpose its lowercase type string, such as login or forget.
 * setVerifyCodeType changes the shared constant for all callers.
 */
package com.galvofen.ubox.bean.enums;

public enum VerifyCodeTypeEnum {
    /** 登录发送验证码 */
    LOGIN("login"),
    /** 注册发送验证码 */
    REGISTER("register"),
    /** 注销 */
    LOGOFF("logoff"),
    /** 忘记密码 */
    FORGET("forget"),
    /** 更改手机号 */
    UPDATE("update");
    private String verifyCodeType;
    VerifyCodeTypeEnum(String type){
        this.verifyCodeType = type;
    }
    public String getVerifyCodeType() {
        return verifyCodeType;
    }

    public void setVerifyCodeType(String verifyCodeType) {
        this.verifyCodeType = verifyCodeType;
    }
}
