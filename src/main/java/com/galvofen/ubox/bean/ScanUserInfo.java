/*
 * Holds five strings set together by the constructor; code, event and target can be changed later
 * through setters, while type and path keep their constructed values.
 */
package com.galvofen.ubox.bean;

/**
 * Content of a user QR code and the body of the scan-target request. type "SKIP" opens path.
 */
public class ScanUserInfo {
    private String code;
    private String event;
    private String target;
    private String type;
    private String path;

    /**
     * No value is checked, so null or empty strings are stored as given.
     */
    public ScanUserInfo(String code, String event, String target, String type, String path) {
        this.code = code;
        this.event = event;
        this.target = target;
        this.type = type;
        this.path = path;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
