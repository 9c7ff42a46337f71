package com.galvofen.ubox.bean;

/**
 * Answer of the SN code check.
 */
public class CodeResultBean {
    /**
     * There is no setter, so the field stays false unless filled reflectively.
     */
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
