/*
 * Carries an integer code plus an optional payload object as one event value; the int constants
 * name codes for identity-verification states and for showing or hiding a floating window. The
 * fields are private with no setters, so values are fixed by the constructors and read back
 * through the two getters.
 */
package com.galvofen.ubox.bean.eventbus;

import java.io.Serializable;

public class MessageEvent implements Serializable {


    /**
     *  身份验证录入异常,需要修改关键信息信息
     */
        public static final int IDENTIFY_INPUT = 0;
    /**
     * 身份信息已提交等待审核中
     */
    public static final int IDENTIFY_UPLOAD = 1;
    /**
     * 身份验证通过成为经销商
     */
    public static final int IDENTIFY_SUCCESS = 2;

    /**
     * 身份验证录入成功但信息有误,需要上传其他信息
     */
    public static final int IDENTIFY =3;
    /**
     * 显示悬浮窗
     */
        public static final int  SERVICE_SHOW = 4;
    /**
     * 隐藏悬浮窗
     */
        public static final int SERVICE_HIDE = 5;
    private  int index;
    private  Object message;

    public MessageEvent(int index, Object message) {
        this.index = index;
        this.message = message;
    }
    /**
     * This constructor leaves message null, so getMessage returns null for events built with a
     * code alone.
     */
    public MessageEvent( int msg) {
        this.index = msg;
    }

    public Object getMessage() {
        return message;
    }

    public int getIndex() {
        return index;
    }
}
