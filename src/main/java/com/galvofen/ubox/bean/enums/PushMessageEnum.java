package com.galvofen.ubox.bean.enums;

/**
 * Maps a push message type string to a constant.
 */
public enum PushMessageEnum {
    /**
     * 消息类型
     */
    MESSAGE("MESSAGE");
    private String messageType;

    PushMessageEnum(String type){
        this.messageType = type;
    }

    public String getMessageType() {
        return messageType;
    }
    /**
     * Matches messageType exactly and case-sensitively. Unlike the other lookups here, it returns
     * null for unknown or null input, so callers must check the result before use.
     */
    public static PushMessageEnum getMessage(String type) {
        PushMessageEnum[] messageEnums = PushMessageEnum.values();
        for (PushMessageEnum messageEnum : messageEnums) {
            if (messageEnum.getMessageType().equals(type)){
                return messageEnum;
            }
        }
        return null;
    }
}
