package com.galvofen.ubox.bean.enums;

/**
 * The post lists of the mine tab: type sent as postType, position = index of its tab.
 */
public enum PostHandleEnum {
    /**
     * position must match the tab index, 0 to 2, and type always equals the constant name.
     */
    NOTE("NOTE", 0),
    COLLECT("COLLECT", 1),
    LIKE("LIKE", 2);

    private final String type;
    private final int position;

    PostHandleEnum(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
