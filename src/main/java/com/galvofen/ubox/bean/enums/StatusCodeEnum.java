/*
 * Lists response codes, each with an English and a Chinese message. BIND and UNBIND reuse the 201
 * and 202 messages, and ACCOUNT_LOCK uses 601, outside the standard HTTP range. As in
 * HttpStatusCodeEnum, the setters mutate the shared constants.
 */
package com.galvofen.ubox.bean.enums;

public enum StatusCodeEnum {
    OK(200, "OK", "请求成功"),
    BIND(201, "Created", "请求已经成功处理，并创建了资源"),
    UNBIND(202, "Accepted", "请求已经接受，等待执行"),
    UNAUTHORIZED(401, "Unauthorized", "登录失效"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error", "服务器内部错误"),
    ACCOUNT_LOCK(601,"Account Lock","账号锁定"),
    ;
    StatusCodeEnum(int code, String enMessage, String cnMessage) {
        this.code = code;
        this.enMessage = enMessage;
        this.cnMessage = cnMessage;
    }
    /**
     * 返回码
     */
    private int code;
    /**
     * 英文信息
     */
    private String enMessage;
    /**
     * 中文信息
     */
    private String cnMessage;

    public int getCode() {
        return code;
    }

    /**
     * Changes the code seen by every reader of this constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getEnMessage() {
        return enMessage;
    }

    public void setEnMessage(String enMessage) {
        this.enMessage = enMessage;
    }

    public String getCnMessage() {
        return cnMessage;
    }

    public void setCnMessage(String cnMessage) {
        this.cnMessage = cnMessage;
    }
}
