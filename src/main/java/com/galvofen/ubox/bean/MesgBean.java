/*
 * Message list entry with sender, latest text, time and unread count, all stored as strings.
 */
package com.galvofen.ubox.bean;

public class MesgBean {

    public String id;
    public String msgType;
    public String time;
    public String lastMesg;
    public String name;
    public String avatar;
    public String unreadMesg;

    /**
     * Sets every field except id, which stays null.
     */
    public MesgBean(String msgType, String time, String lastMesg, String name, String avatar, String unreadMesg) {
        this.msgType = msgType;
        this.time = time;
        this.lastMesg = lastMesg;
        this.name = name;
        this.avatar = avatar;
        this.unreadMesg = unreadMesg;
    }
}
