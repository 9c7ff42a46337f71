package com.galvofen.ubox.bean.enums;

/**
 * Upload kind; its value fills the "XXXX" slot of the OSS object key.
 */
public enum FileTypeEnum {
    IMAGE("image"),
    /**
     * name() is "File" but getFiletype() gives "file"; only the latter fills the key slot.
     */
    File("file");

    private final String filetype;

    FileTypeEnum(String filetype) {
        this.filetype = filetype;
    }

    public String getFiletype() {
        return filetype;
    }
}
