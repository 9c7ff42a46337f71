package com.galvofen.ubox.bean;

/**
 * A scanned SN code in the batch list; number is its 1-based place in the list.
 */
public class ProductSNCode {
    private final String code;
    /**
     * Mutable so places can be renumbered when the list changes. code and time are fixed.
     */
    private int number;
    private final String time;

    public ProductSNCode(String code, int number, String time) {
        this.code = code;
        this.number = number;
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }
}
