package com.galvofen.ubox.bean.form;

import java.util.Map;

/**
 * Scan request from the web page: type is a ScanTypeEnum scan type, params may carry target and event.
 */
public class ScanForm {
    private String type;
    private Map<String, Object> params;

    public String getType() {
        return type;
    }

    /**
     * The map is returned as held, not copied, so changing it changes this form.
     */
    public Map<String, Object> getParams() {
        return params;
    }
}
