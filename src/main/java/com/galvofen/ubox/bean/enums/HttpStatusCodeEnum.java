/*
 * Maps eight HTTP status codes to an English and a Chinese message. The setters change the single
 * shared constant. A call such as NOT_FOUND.setCode(410) changes what every caller reads for the
 * rest of the process.
 */
package com.galvofen.ubox.bean.enums;

public enum HttpStatusCodeEnum {
    /**
     * Ok，请求成功
     */
    OK(200, "OK", "请求成功"),
    /**
     * Created，已成功处理，并创建了资源
     */
    CREATED(201, "Created", "请求已经成功处理，并创建了资源"),
    /**
     * Accepted，请求已经接受，等待执行
     */
    ACCEPTED(202, "Accepted", "请求已经接受，等待执行"),
    /**
     * 登录失效
     */
    UNAUTHORIZED(401, "Unauthorized", "登录失效"),
    /**
     * 请求被理解，但是拒绝执行
     */
    FORBIDDEN(403, "Forbidden", "请求被理解，但是拒绝执行"),
    /**
     * 资源未找到
     */
    NOT_FOUND(404, "Not Found", "资源未找到"),
    /**
     * 请求方法不允许被执行
     */
    METHOD_NOT_ALLOWED(405, "Method Not Allowed", "请求方法不允许被执行"),
    /**
     * 服务器内部错误
     */
    INTERNAL_SERVER_ERROR(500, "Internal Server Error", "服务器内部错误");

    /**
     * Runs once per constant when the enum class loads; the fields are declared below it but are
     * still assigned here.
     */
    HttpStatusCodeEnum(int code, String enMessage, String cnMessage) {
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
     * Mutates the shared constant, not a per-caller copy.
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
