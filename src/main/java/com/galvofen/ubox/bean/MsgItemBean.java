/*
 * Holds a numeric id and its text content, set together by the constructor.
 */
package com.galvofen.ubox.bean;

public class MsgItemBean {
    public int id;
    public String content;

    public MsgItemBean(int id,String content){
        this.id=id;
        this.content=content;
    }
}
