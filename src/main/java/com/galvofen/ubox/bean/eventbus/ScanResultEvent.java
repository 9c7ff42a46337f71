package com.galvofen.ubox.bean.eventbus;

/**
 * A scan result handed back to the web page; type is the ScanTypeEnum scan type.
 */
public class ScanResultEvent {
    private final String type;
    private final String code;

    /**
     * type has no getter here, so readers of this event see only the code.
     */
    public ScanResultEvent(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
